package com.ixvotix.apps.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.api2.ApiClient;
import app.session.UserManager;
import app.share.ShareBottomSheet;
import app.ui.DeeplinkParser;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvotix.apps.R;
import com.ixvotix.apps.data.api.AppApiClient;
import com.ixvotix.apps.data.api.CollectionService;
import com.ixvotix.apps.data.model.NovelListCollectionDao;
import com.ixvotix.apps.dao.DDResponse;
import com.ixvotix.apps.discover.Screen;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.ui.collection.CollectionViewModel;
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity;
import com.ixvotix.apps.ui.favorite.FavoriteViewModel;
import java.util.List;
import java.util.stream.Collectors;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import ui.novelcommon.more.MoreOptionType;

/** Jobs 33-35 (share a novel, favourite a novel from a card or the cover, save a novel into a collection) and the rules they rest on. */
@RunWith(HostRunner.class)
public class ShareKeepJobsTest {

    /** Job 33: the share sheet, built as the novel cards build it, copies the novel's link and hands it to LINE. */
    @Test
    public void job33ShareSheetCopiesTheLinkAndSendsItToLine() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String url = DeeplinkParser.Companion.getNovelUrl(101);
        String quote = screen.getString(R.string.title_share_default);

        ShareBottomSheet sheet = openSheet(screen, url, quote);
        sheet.onItemClickListener(MoreOptionType.SHARE_COPY_LINK); // what a tap on its row calls
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(sheet.getDialog() != null && sheet.getDialog().isShowing());

        openSheet(screen, url, quote).onItemClickListener(MoreOptionType.SHARE_LINE);
        Intent line = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, line.getAction());
        assertEquals("https://line.me/R/msg/text/?" + Uri.encode(quote + " " + url), line.getData().toString());
    }

    /** Job 34: favouriting as the novel cards do adds the novel, the next status check sees it, and a second tap removes it. */
    @Test
    public void job34FavouriteIsAddedSeenAndRemoved() {
        login("bob", "bob-pass");
        FavoriteViewModel card = new FavoriteViewModel(RuntimeEnvironment.getApplication());
        List<String> said = AppSession.record(card.getEventFavoriteResult());
        List<Boolean> menu = AppSession.record(card.getEventFavoriteMenuChange());

        card.callApiUpdateFavorite(102, onMainThread());
        AppSession.until("the favourite answer", () -> !said.isEmpty());
        assertEquals("Added to favourites.", said.get(0));
        assertEquals(Boolean.TRUE, menu.get(0));
        assertEquals(Boolean.TRUE, favouriteStatus(102));

        card.callApiUpdateFavorite(102, onMainThread());
        AppSession.until("the second answer", () -> said.size() > 1);
        assertEquals("Removed from favourites.", said.get(1));
        assertEquals(Boolean.FALSE, favouriteStatus(102));
    }

    /**
     * Job 34 from the cover, just after logging in: the bar shows the server's state (alice follows 101), and on 102
     * its Follow button follows the novel, says so and opens the sheet of other novels to read next.
     */
    @Test
    public void job34CoverShowsTheServersStateAndFollows() throws Exception {
        login("alice", "alice-pass");
        TextView followed = followButton(101);
        AppSession.until("the bar to say alice follows 101", () -> "Following".contentEquals(followed.getText()));

        TextView follow = followButton(102);
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        AppSession.until("the recommend sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing());
        List<String> shown = Screen.rows(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("The Glass Orchard") && !shown.contains("Harbor Lights"));
        assertEquals("Following", follow.getText().toString());
        assertEquals(Boolean.TRUE, favouriteStatus(102));
    }

    /** A guest's favourite tap sends nothing and asks them to sign in. */
    @Test
    public void guestFavouriteAsksToSignIn() {
        UserManager.getInstance().logout();
        FavoriteViewModel card = new FavoriteViewModel(RuntimeEnvironment.getApplication());
        List<Boolean> signIn = AppSession.record(card.getEventRequireSignIn());
        List<String> said = AppSession.record(card.getEventFavoriteResult());

        card.callApiUpdateFavorite(102, api());
        AppSession.until("the sign-in prompt", () -> !signIn.isEmpty());

        assertTrue(signIn.get(0));
        assertTrue(said.isEmpty());
    }

    /** Job 35: the collection sheet saves the novel into the chosen collection, which then lists it. */
    @Test
    public void job35NovelIsSavedIntoTheCollection() throws Exception {
        login("alice", "alice-pass");
        assertFalse(collectionNovels("c1").contains(103));
        CollectionViewModel sheet = new CollectionViewModel(RuntimeEnvironment.getApplication());
        sheet.setSelectedNovelToSave("103");
        List<Pair<Boolean, String>> saved = AppSession.record(sheet.getEventUpdateNovelToCollection());

        sheet.addNovelCollectionList("c1", sheet.getSelectedNovelToSave(), api());
        AppSession.until("the save answer", () -> !saved.isEmpty());

        assertEquals(new Pair<>(true, "c1"), saved.get(0));
        assertTrue(collectionNovels("c1").contains(103));
    }

    /** Saving into someone else's collection is refused and the collection is unchanged. */
    @Test
    public void savingIntoAnotherUsersCollectionIsRefused() throws Exception {
        login("alice", "alice-pass");
        CollectionViewModel sheet = new CollectionViewModel(RuntimeEnvironment.getApplication());
        List<Pair<Boolean, String>> saved = AppSession.record(sheet.getEventUpdateNovelToCollection());

        sheet.addNovelCollectionList("c2", "102", api());
        AppSession.until("the save answer", () -> !saved.isEmpty());

        assertFalse(saved.get(0).getFirst());
        assertFalse(collectionNovels("c2").contains(102));
    }

    private static ShareBottomSheet openSheet(AppCompatActivity screen, String url, String quote) {
        ShareBottomSheet sheet = new ShareBottomSheet.ShareContentBuilder().setUrlShare(url).setQuoteShare(quote).build();
        sheet.show(screen.getSupportFragmentManager(), "share_dialog");
        AppSession.until("the share sheet", () -> sheet.getDialog() != null && sheet.getDialog().isShowing());
        return sheet;
    }

    /** The Follow button of the novel's cover, opened as the novel cards open it, once the cover has loaded. */
    private static TextView followButton(int novelId) {
        Activity cover = new ProgramHost().run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), novelId), 15_000);
        Screen.waitFor(cover, "Read chapter 1");
        return cover.findViewById(R.id.btnAddToFavourite);
    }

    private static Boolean favouriteStatus(int novelId) {
        FavoriteViewModel card = new FavoriteViewModel(RuntimeEnvironment.getApplication());
        List<Boolean> status = AppSession.record(card.isFavorite());
        card.checkFavoriteStatus(novelId, onMainThread()); // as setting the card's novel id does
        AppSession.until("the favourite status", () -> !status.isEmpty());
        return status.get(0);
    }

    /** The novels of a collection, as the collection page reads them. */
    private static List<Integer> collectionNovels(String collectionId) throws InterruptedException {
        CollectionService service = ApiClient.INSTANCE.defaultV20().create(CollectionService.class);
        DDResponse<NovelListCollectionDao> page = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> service.getNovelCollectionListSortByPushed(collectionId, 1, 1, continuation));
        return page.getData().getList().stream().map(n -> n.getId()).collect(Collectors.toList());
    }

    /**
     * The app's client with Retrofit's callbacks on the main thread, as on a device (on this JVM host Retrofit would
     * call back on its worker threads, where the favourite view model's LiveData.setValue throws).
     */
    private static AppApiClient onMainThread() {
        Handler main = new Handler(Looper.getMainLooper());
        return new AppApiClient(ApiClient.INSTANCE.defaultV20().newBuilder().callbackExecutor(main::post).build());
    }

    private static AppApiClient api() {
        return new AppApiClient(ApiClient.INSTANCE.defaultV20());
    }

    private static void login(String user, String password) {
        UserManager.getInstance().logout();
        assertTrue(AppSession.login(user, password).ok);
    }

    /** Job 33: a quote holding "&" (a title such as "Salt & Stars") reaches Twitter whole, with the novel's link after it. */
    @Test
    public void job33ShareToTwitterKeepsTheWholeQuote() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String url = DeeplinkParser.Companion.getNovelUrl(101);

        openSheet(screen, url, "Salt & Stars").onItemClickListener(MoreOptionType.SHARE_TWITTER);
        Uri tweet = shadowOf(screen).getNextStartedActivity().getData();
        assertEquals("Salt & Stars", tweet.getQueryParameter("text"));
        assertEquals("\n" + url, tweet.getQueryParameter("url"));
    }

    /** Job 33: the share sheet, still open when the screen is rebuilt (turned), still copies the novel's link. */
    @Test
    public void job33ShareSheetKeepsTheLinkWhenTheScreenIsRebuilt() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        String url = DeeplinkParser.Companion.getNovelUrl(101);
        openSheet(controller.get(), url, controller.get().getString(R.string.title_share_default));

        AppCompatActivity screen = controller.recreate().get();
        ShareBottomSheet sheet = (ShareBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("share_dialog");
        sheet.onItemClickListener(MoreOptionType.SHARE_COPY_LINK);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
