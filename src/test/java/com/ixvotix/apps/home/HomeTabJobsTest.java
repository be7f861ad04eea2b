package com.ixvotix.apps.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.paging.PagingDataAdapter;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.api2.ApiClient;
import app.notification.ReadFilter;
import app.notification.repository.NotificationPagingSource;
import app.session.UserManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.model.notification.NotificationUpdateItemDao;
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao;
import com.ixvotix.apps.discover.Screen;
import com.ixvotix.apps.data.api.AppApiClient;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.host.ServerCall;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.ui.featured.FeaturedWebViewViewModel;
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Triple;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 4-8: the home tabs, each reached by its page link as DeepLinkActivity routes it (logged out), the top chart's
 * category filter and collection sheet (job 35) and the read rule of job 8. */
@RunWith(HostRunner.class)
public class HomeTabJobsTest {
    private static final String MAIN = "com.ixvotix.apps.ui.home.MainActivity";
    private static final String COVER = "com.ixvotix.apps.ui.cover.NovelCoverContentActivity";
    private static final String NOVEL_ID = "com.ixvotix.apps.EXTRA_NOVEL_ID";
    private final String origin = System.getProperty("api.origin");

    @Before
    public void noSession() {
        UserManager.getInstance().logout(); // the UserManager singleton outlives each test's Application
    }

    /** Job 4: a featured link naming a page opens the featured tab on that page of the app's origin. */
    @Test
    public void job4FeaturedLinkOpensThePageItNames() {
        Activity main = open(ProgramHost.deepLinkIntent(ProgramHost.appSchemes().get(1) + "://page/featured/weekly"));
        FeaturedWebViewViewModel featured = new ViewModelProvider((ViewModelStoreOwner) main).get(FeaturedWebViewViewModel.class);
        assertEquals(origin + "/writer/featured/weekly/", featured.getUrl());
        assertTrue(ProgramHost.texts(main).contains("Featured"));
    }

    /** Job 5: the top-chart tab's list holds the server's novels, in its order. */
    @Test
    public void job5TopLinkListsTheServersNovels() {
        RecyclerView list = open(ProgramHost.appLink("page/top")).findViewById(R.id.recycleView);
        assertEquals(List.of("The Glass Orchard", "Harbor Lights", "The Ninth Key"), titles(list));
    }

    /** Job 5's category bar: a category picked in its dialog reloads the chart with that category's novels only. */
    @Test
    public void job5CategoryBarFiltersTheTopChart() {
        Activity main = open(ProgramHost.appLink("page/top"));
        main.findViewById(R.id.componentFilterBarView).performClick();
        AppSession.until("the category dialog", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ShadowDialog.getLatestDialog() != null && Screen.rows(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Detective");
        });
        assertTrue(Screen.tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Detective"));
        RecyclerView list = main.findViewById(R.id.recycleView);
        AppSession.until("the chart of the category", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return titles(list).equals(List.of("The Ninth Key"));
        });
    }

    /** Job 35 from the top chart: a row's more options open the collection sheet, whose row saves the novel there. */
    @Test
    public void topChartRowSavesIntoACollection() throws Exception {
        Activity main = open(ProgramHost.appLink("page/top"));
        assertTrue(AppSession.login("carol", "carol-pass").ok); // after the start-up device check, which logs out here
        Screen.rowView(main.findViewById(R.id.recycleView), R.id.viewOptionMore).performClick();
        assertTrue(Screen.tapRow(Screen.waitForDialog("Save to collection"), "Save to collection"));
        assertTrue(Screen.tapRow(Screen.waitForDialog("Locked rooms"), "Locked rooms"));
        Screen.waitFor(main, "Saved to collection");
        String c2 = ServerCall.fetch("GET", origin + "/api/v2.0/novel/collection/c2/novel?page=1", null, null);
        assertTrue(c2, c2.contains("The Glass Orchard"));
    }

    /** Job 5 with a finger: a tap on a top-chart row, where the list lays it out, opens that novel's cover. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, where the row's title lies whole above the bottom bar
    public void topChartRowTapOpensItsCover() {
        ProgramHost host = new ProgramHost();
        Screen.touch(open(host, ProgramHost.appLink("page/top")), "The Glass Orchard");
        assertEquals(101, Screen.started(host, COVER).getIntent().getIntExtra(NOVEL_ID, 0));
    }

    /** The latest list with a finger: its tab tapped, a tap on a row opens that novel's cover. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void latestRowTapOpensItsCover() {
        ProgramHost host = new ProgramHost();
        Activity main = open(host, ProgramHost.appLink("page/latest"));
        Screen.touch(main, "Latest"); // the lists tab opens on its top page
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.touch(main, "The Ninth Key");
        assertEquals(103, Screen.started(host, COVER).getIntent().getIntExtra(NOVEL_ID, 0));
    }

    /** Top and latest lists on a phone: each row reads its title first, the writer under it, and three rows show at once. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void topAndLatestRowsReadTitleFirstThreeToAScreen() {
        Activity main = open(ProgramHost.appLink("page/latest"));
        assertRowsTitleFirst(main);
        Screen.touch(main, "Latest");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertRowsTitleFirst(main);
    }

    /** The shown rows' titles: at least three on screen, none with a text of its row above it, its writer below it. */
    private static void assertRowsTitleFirst(Activity main) {
        List<TextView> shown = new ArrayList<>();
        collectTexts(main.getWindow().getDecorView(), shown);
        int rows = 0;
        for (TextView title : shown) {
            if (title.getId() != R.id.tvTitleNovel) continue;
            rows++;
            for (TextView other : shown) {
                if (other.getParent() == title.getParent() && other != title) {
                    assertTrue(other.getText() + " above " + title.getText(), Screen.onScreen(other).top >= Screen.onScreen(title).top);
                }
            }
            View writer = ((View) title.getParent()).findViewById(R.id.tvWriterName);
            assertTrue(title.getText() + "'s writer", writer.isShown() && Screen.onScreen(writer).top >= Screen.onScreen(title).bottom);
        }
        assertTrue(rows + " rows on screen", rows >= 3);
    }

    /** The novels the top chart's list holds, in its order. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (RecyclerView.Adapter<?> part : ((ConcatAdapter) list.getAdapter()).getAdapters()) {
            if (!(part instanceof PagingDataAdapter)) continue;
            for (Object item : ((PagingDataAdapter<?, ?>) part).snapshot().getItems()) {
                titles.add(((BaseNovelPromoteListItemDao) item).getNovel().getTitle());
            }
        }
        return titles;
    }

    /** Job 6: the store tab loads the web store from the app's origin. */
    @Test
    public void job6StoreLinkLoadsTheWebStore() {
        WebView store = find(open(ProgramHost.appLink("page/store")).getWindow().getDecorView(), WebView.class);
        assertEquals(origin + "/store/", shadowOf(store).getLastLoadedUrl());
    }

    /** Job 7: the bookshelf tab shows its seven shelves and, logged out, asks to log in. */
    @Test
    public void job7BookshelfShowsItsShelvesAndAsksToLogIn() {
        List<String> texts = ProgramHost.texts(open(ProgramHost.appLink("page/bookshelf")));
        assertTrue(texts.toString(), texts.containsAll(List.of("Following", "Bookmarks", "History", "Purchased", "E-books",
                "Samples", "Collections")));
        assertTrue(texts.toString(), texts.contains("Log in to see this page."));
    }

    /** Job 8: the notification tab opens on its updates page, which asks a logged-out user to log in. */
    @Test
    public void job8NotificationTabOpensOnItsUpdatesPage() {
        List<String> texts = ProgramHost.texts(open(ProgramHost.appLink("page/notification")));
        assertTrue(texts.toString(), texts.containsAll(List.of("Notifications", "Updates", "News")));
        assertTrue(texts.toString(), texts.contains("Log in to see this page."));
    }

    /** The bottom bar lies below the tabs' content, and a tap on its bookshelf item switches to the bookshelf tab. */
    @Test
    public void bottomBarTapSwitchesTheTab() {
        Activity main = open(ProgramHost.appLink("page/top"));
        View bar = main.findViewById(R.id.bottomNavigationView);
        assertTrue(bar.getHeight() > 0 && main.findViewById(R.id.navHostFragment).getBottom() <= bar.getTop());
        ProgramHost.tap(main.getWindow().getDecorView(), main.findViewById(R.id.bookshelfFragment));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> texts = ProgramHost.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("Following", "Collections")));
    }

    /** The bottom bar on a phone: each of the five tabs shows its word whole, and each its own shape. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a cut word shows as cut
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void bottomBarShowsEachTabsWordWholeAndItsOwnShape() {
        Activity main = open(ProgramHost.appLink("page/top"));
        Menu tabs = ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).getMenu();
        List<Bitmap> icons = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            View tab = main.findViewById(tabs.getItem(i).getItemId());
            TextView word = ProgramHost.textView(tab, tabs.getItem(i).getTitle().toString());
            assertTrue(tabs.getItem(i).getTitle() + " not shown whole", word != null && word.isShown() && word.getLayout().getEllipsisCount(0) == 0);
            View icon = tab.findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view);
            Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
            icon.draw(new Canvas(drawn));
            for (Bitmap other : icons) assertFalse(tabs.getItem(i).getTitle() + "'s icon", drawn.sameAs(other));
            icons.add(drawn);
        }
    }

    /** Job 8, logged in, with a finger: the notification tab (tapped on the bottom bar) lists the reader's unread
     * updates; a tap on one opens its novel and reads that update, leaving the other unread. */
    @Test
    public void updateRowTapOpensItsNovelAndLeavesTheOtherUnread() throws Exception {
        ProgramHost host = new ProgramHost();
        Activity main = open(host, ProgramHost.appLink("page/top"));
        assertTrue(AppSession.login("alice", "alice-pass").ok); // after the start-up device check, which logs out here
        List<Integer> unread = unreadNovels(); // another test may read 101's update first
        assertTrue(unread.toString(), unread.remove(Integer.valueOf(103)));
        ProgramHost.tap(main.getWindow().getDecorView(), main.findViewById(R.id.mainNotiFragment));
        Screen.waitFor(main, "The Ninth Key");
        Rect word = Screen.onScreen(main.findViewById(R.id.tvTotalUnreadNotification)), knob = Screen.onScreen(main.findViewById(R.id.switchNotificationReadingState));
        assertTrue(word + " " + knob, word.right <= knob.left && knob.top < word.centerY() && word.centerY() < knob.bottom); // the switch's word beside it
        Screen.touch(main, "The Ninth Key");
        assertEquals(103, Screen.started(host, COVER).getIntent().getIntExtra(NOVEL_ID, 0));
        assertEquals(unread, unreadNovels());
    }

    /** Job 8 with recent reading: after a chapter of a followed novel is read, tapping its update offers that chapter. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void updateOfANovelReadOffersTheRecentChapter() {
        Activity reader = new ProgramHost().run(NovelReaderActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 101, 1002, 0), 15_000);
        AppSession.until("the chapter's page", () -> shadowOf((WebView) reader.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        Activity main = open(ProgramHost.appLink("page/notification"));
        assertTrue(AppSession.login("alice", "alice-pass").ok); // after the start-up device check, which logs out here
        View window = main.getWindow().getDecorView();
        ProgramHost.tap(window, main.findViewById(R.id.bookshelfFragment));
        ProgramHost.tap(window, main.findViewById(R.id.mainNotiFragment)); // the updates page, loaded again as alice
        Screen.waitFor(main, "Harvest");
        View title = ProgramHost.textView(window, "The Glass Orchard"); // the update row: its title above its chapter
        assertTrue(title.getBottom() <= ((View) title.getParent()).findViewById(R.id.tvChapterName).getTop());
        Screen.touch(main, "The Glass Orchard");
        Screen.waitForDialog(main.getString(R.string.read_from_recent));
    }

    /** Each home tab shows its texts apart: no shown text covers another. */
    @Test
    public void homeTabsShowTheirTextsApart() {
        for (Intent tab : List.of(ProgramHost.activityIntent(MAIN), ProgramHost.appLink("page/top"),
                ProgramHost.appLink("page/store"), ProgramHost.appLink("page/bookshelf"), ProgramHost.appLink("page/notification"))) {
            List<TextView> shown = new ArrayList<>();
            collectTexts(open(tab).getWindow().getDecorView(), shown);
            for (int i = 0; i < shown.size(); i++) {
                for (int j = i + 1; j < shown.size(); j++) {
                    assertFalse(tab + ": \"" + shown.get(i).getText() + "\" covers \"" + shown.get(j).getText() + "\"",
                            Rect.intersects(Screen.onScreen(shown.get(i)), Screen.onScreen(shown.get(j))));
                }
            }
        }
    }

    private static void collectTexts(View view, List<TextView> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().trim().length() > 0
                && view.getGlobalVisibleRect(new Rect())) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The novels of the unread updates, in their order. */
    private static List<Integer> unreadNovels() throws InterruptedException {
        List<Integer> novels = new ArrayList<>();
        for (Triple<NotificationUpdateItemDao, Integer, Integer> update : unreadUpdates()) novels.add(update.getFirst().getNovel().getId());
        return novels;
    }

    /** The first page of unread updates as the updates page's paging source loads it. */
    @SuppressWarnings("unchecked")
    private static List<Triple<NotificationUpdateItemDao, Integer, Integer>> unreadUpdates() throws InterruptedException {
        PagingSource<Integer, ?> source = new NotificationPagingSource(
                new AppApiClient(ApiClient.INSTANCE.defaultV20()).getNotificationService(), ReadFilter.UNREAD, null);
        Object page = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                source.load(new PagingSource.LoadParams.Refresh<>(null, 20, false), continuation));
        assertTrue(String.valueOf(page), page instanceof PagingSource.LoadResult.Page);
        return (List<Triple<NotificationUpdateItemDao, Integer, Integer>>) ((PagingSource.LoadResult.Page<?, ?>) page).getData();
    }

    private static Activity open(Intent link) {
        return open(new ProgramHost(), link);
    }

    private static Activity open(ProgramHost host, Intent link) {
        Activity top = host.run(link, 10_000);
        assertEquals(host.history().toString(), MAIN, top.getClass().getName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets the lists lay out what came in
        return top;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
