package com.ixvotix.apps.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.di.dao.NovelVisitingHistoryDaoProvider;
import app.history.data.VisitingHistoryRepository;
import app.history.domain.InsertVisitingHistoryUseCase;
import app.novel.history.NovelVisitingHistoryEntity;
import app.session.UserManager;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.NovelVisitingDatabase;
import com.ixvotix.apps.core.model.purchase.PurchaseReceiptItemDao;
import com.ixvotix.apps.discover.Screen;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.host.ServerCall;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.ui.favorite.EditFavoriteNovelListActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import purchase.ProductType;
import purchase.PurchaseViewModel;

/**
 * Jobs 36-41, the bookshelf's tabs, as the home screen joins them (see {@link Bookshelf}), each with what the reader
 * has on the server (or, for the history, on the device), and the favourites' edit screen (as bob, whose one
 * favourite it deletes). Purchases here spend 17 of alice's 40 coins.
 */
@RunWith(HostRunner.class)
public class LibraryTabsTest {

    /** Job 36: the "following" tab lists the reader's favourite novels and no others, below its header (count, Edit). */
    @Test
    public void job36FavouritesTabListsTheReadersFavourites() {
        Fragment page = Bookshelf.page(new ProgramHost(), "alice", "alice-pass", 0);
        List<String> tab = texts(page);
        headerRow(page, R.id.textTotalFavorite, R.id.tvEdit);
        assertTrue(tab.toString(), tab.contains("The Glass Orchard"));
        assertTrue(tab.toString(), tab.contains("The Ninth Key"));
        assertFalse(tab.toString(), tab.contains("Harbor Lights"));
    }

    /** Job 36: a favourite chosen on the edit screen and deleted leaves the reader's list on the server. */
    @Test
    public void job36DeletedFavouriteLeavesTheServersList() throws Exception {
        assertTrue(AppSession.login("bob", "bob-pass").ok);
        ProgramHost host = new ProgramHost();
        Activity edit = host.run(ProgramHost.activityIntent(EditFavoriteNovelListActivity.class.getName()), 10_000);
        Screen.waitFor(edit, "The Glass Orchard");
        assertTrue(Screen.tapRow(edit.getWindow().getDecorView(), "The Glass Orchard"));
        edit.findViewById(R.id.buttonDeleteNovel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppSession.until("the removal on the server", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the removal waits 5 s, for an undo
            return !favourites().contains("The Glass Orchard");
        });
    }

    private static String favourites() {
        try {
            return ServerCall.fetch("GET", System.getProperty("api.origin") + "/api/v2.0/novel/list?type=favorite&page=1",
                    Map.of("Authorization", "Bearer " + UserManager.getInstance().getStoreToken()), null);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Job 37: the bookmarks tab shows the novel and chapter the reader bookmarked on the server, in a row that reads
     * title first, beside its cover, low enough for several rows on a phone screen, below the tab's header (count, Edit);
     * with no old bookmarks on the device there is no Sync bookmarks.
     */
    @Test
    public void job37BookmarksTabShowsTheSavedBookmark() {
        Fragment page = Bookshelf.page(new ProgramHost(), "alice", "alice-pass", 1);
        List<String> tab = texts(page);
        assertTrue(tab.toString(), tab.contains("The Glass Orchard"));
        assertTrue(tab.toString(), tab.stream().anyMatch(t -> t.contains("First Fruit")));
        View title = ProgramHost.textView(page.requireView(), "The Glass Orchard"), row = (View) title.getParent();
        assertTrue(title.getLeft() >= row.findViewById(R.id.ivThumbnail).getRight() && title.getTop() < row.findViewById(R.id.tvChapter).getTop());
        assertTrue(row.getHeight() + "px", 3 * row.getHeight() < 640 * row.getResources().getDisplayMetrics().density);
        headerRow(page, R.id.tvCountBookmark, R.id.btnEdit);
        assertFalse(page.requireView().findViewById(R.id.componentSyncBookmarkState).isShown());
    }

    /**
     * Job 37: bookmarks kept on the device in the bookmark database's version 2, one of them also as the last read
     * (the same chapter with is_last_read 0 and 1), survive the upgrade: the tab opens and offers Sync bookmarks.
     */
    @Test
    public void job37OldDeviceBookmarksSurviveTheUpgrade() throws Exception {
        java.lang.reflect.Field store = app.api3.BookmarkStore.class.getDeclaredField("sInstance");
        store.setAccessible(true);
        store.set(null, null); // a fresh process opens the database anew
        android.database.sqlite.SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("bookmark", 0, null);
        old.execSQL("CREATE TABLE bookmark (story_id INTEGER NOT NULL, chapter_id INTEGER NOT NULL, is_last_read INTEGER NOT NULL DEFAULT 0,"
                + " story_header TEXT NOT NULL, chapter_header TEXT NOT NULL, created_datetime LONG NOT NULL, updated_datetime LONG,"
                + " deleted_datetime LONG, PRIMARY KEY (story_id, chapter_id, is_last_read))");
        for (int lastRead = 0; lastRead < 2; lastRead++)
            old.execSQL("INSERT INTO bookmark VALUES (101, 1002, " + lastRead + ", '{\"id\":101,\"title\":\"The Glass Orchard\"}',"
                    + " '{\"chapter\":1002,\"title\":\"First Fruit\"}', 1706774400000, NULL, NULL)");
        old.setVersion(2);
        old.close();
        try {
            Fragment page = Bookshelf.page(new ProgramHost(), "alice", "alice-pass", 1);
            assertTrue(page.requireView().findViewById(R.id.componentSyncBookmarkState).isShown());
        } finally {
            store.set(null, null);
        }
    }

    /** A tab's header: the count at the start and Edit at the end of one row at the page's top, the list below it. */
    private static void headerRow(Fragment page, int count, int edit) {
        View root = page.requireView();
        Rect top = Screen.onScreen(root), c = Screen.onScreen(root.findViewById(count)), e = Screen.onScreen(root.findViewById(edit));
        float dp = root.getResources().getDisplayMetrics().density;
        assertTrue(root.findViewById(count).isShown() && root.findViewById(edit).isShown());
        assertTrue(c + " " + e + " in " + top, c.left - top.left < 48 * dp && top.right - e.right < 48 * dp
                && c.right <= e.left && c.centerY() > e.top && c.centerY() < e.bottom && e.top - top.top < 48 * dp);
        assertTrue(Screen.onScreen(root.findViewById(R.id.recycleView)).top >= e.bottom);
    }

    /** Job 38: a chapter visit, stored as the reader stores it, shows in the history tab (a local list), below its header. */
    @Test
    public void job38HistoryTabShowsTheVisitedChapter() throws Exception {
        visit(102, "Harbor Lights", 1101, "North Shore");
        Fragment page = Bookshelf.page(new ProgramHost(), "alice", "alice-pass", 2);
        List<String> tab = texts(page);
        headerRow(page, R.id.tvCount, R.id.btnEdit);
        assertTrue(tab.toString(), tab.contains("Harbor Lights"));
        assertFalse(tab.toString(), tab.contains("The Ninth Key"));
    }

    /**
     * Job 39: a novel the reader bought a chapter of is listed in the purchased tab; a free one isn't; the filter
     * sheet's "completed" status asks for ended novels only, which leaves the ongoing one out.
     */
    @Test
    public void job39PurchasedTabListsTheNovelBoughtFromAndFiltersByStatus() {
        AppSession.login("alice", "alice-pass");
        buy(101, 1004, ProductType.CHAPTER_LOCKED, 3001, 5);
        ProgramHost host = new ProgramHost();
        Fragment page = Bookshelf.page(host, "alice", "alice-pass", 3);
        assertTrue(texts(page).toString(), texts(page).contains("The Glass Orchard"));
        assertFalse(texts(page).toString(), texts(page).contains("Harbor Lights"));

        View sheet = filterSheet(host, page, R.id.btnNovelFilter, "purchased_novel_filter_dialog");
        sheet.findViewById(R.id.chipStatusEnding).performClick();
        sheet.findViewById(R.id.buttonConfirm).performClick();
        host.settle(3_000);
        assertTrue(texts(page).toString(), texts(page).contains(page.getString(R.string.state_item_not_found_title)));
        assertFalse(texts(page).toString(), texts(page).contains("The Glass Orchard"));
    }

    /**
     * Job 40: a bought ebook is on the e-books tab, not on the samples tab; its more sheet offers no "Delete sample";
     * the filter sheet's "on this device" leaves it out until it is downloaded.
     */
    @Test
    public void job40EbooksTabListsTheBoughtEbookAndFiltersByDownload() {
        AppSession.login("alice", "alice-pass");
        buy(0, -1, ProductType.EBOOK, 202, 12);
        assertFalse(Bookshelf.tab("alice", "alice-pass", 5).contains("Harbor Lights"));
        ProgramHost host = new ProgramHost();
        Fragment page = Bookshelf.page(host, "alice", "alice-pass", 4);
        assertTrue(texts(page).toString(), texts(page).contains("Harbor Lights"));
        View card = ProgramHost.textView(page.requireView(), "Harbor Lights");
        while (card.findViewById(R.id.ivMoreOption) == null) card = (View) card.getParent();
        ProgramHost.tap(page.requireView().getRootView(), card.findViewById(R.id.ivMoreOption));
        View more = Screen.waitForDialog(page.getString(R.string.share));
        assertFalse(ProgramHost.texts(more).toString(), ProgramHost.texts(more).contains(page.getString(R.string.ebook_delete_sample)));
        ShadowDialog.getLatestDialog().dismiss();
        host.settle(1_000);

        View sheet = filterSheet(host, page, R.id.componentEBookshelfFilterBarView, "e_bookshelf_filter_dialog");
        sheet.findViewById(R.id.chipDownloadFromDevice).performClick();
        sheet.findViewById(R.id.buttonConfirm).performClick();
        host.settle(3_000);
        assertTrue(texts(page).toString(), texts(page).contains(page.getString(R.string.ebook_not_found)));
        assertFalse(texts(page).toString(), texts(page).contains("Harbor Lights"));
    }

    /** Job 41: the collections tab lists the reader's own collections, not another writer's. */
    @Test
    public void job41CollectionsTabListsTheReadersCollections() {
        List<String> tab = Bookshelf.tab("alice", "alice-pass", 6);
        assertTrue(tab.toString(), tab.contains("Weekend reads"));
        assertFalse(tab.toString(), tab.contains("Locked rooms"));
    }

    /** Opens a bookshelf page's filter sheet from its bar and gives the sheet's view. */
    private static View filterSheet(ProgramHost host, Fragment page, int bar, String tag) {
        page.requireView().findViewById(bar).performClick();
        host.settle(2_000);
        return ((DialogFragment) page.getChildFragmentManager().findFragmentByTag(tag)).requireView();
    }

    private static List<String> texts(Fragment page) {
        List<String> out = new ArrayList<>();
        Bookshelf.texts(page.requireView(), out);
        return out;
    }

    /** Buys a product with coins as the purchase dialog's handler does (PurchaseViewModel). */
    private static void buy(int novelId, int chapterId, ProductType type, int productId, int price) {
        PurchaseViewModel purchase = new PurchaseViewModel(RuntimeEnvironment.getApplication());
        List<PurchaseReceiptItemDao> receipts = AppSession.record(purchase.getEventPurchaseProduct());
        purchase.setDataPurchaseProduct(novelId, chapterId, productId, type.getValue(), price, 0, 0);
        purchase.purchaseProduct(type.getValue(), productId, null, price);
        AppSession.until("the receipt", () -> !receipts.isEmpty());
        assertTrue(receipts.get(0).getAcknowledge());
    }

    /** Stores a chapter visit the way the reader's view model does (InsertVisitingHistoryUseCase). */
    @SuppressWarnings("unchecked")
    private static void visit(int novelId, String title, int chapterId, String chapter) throws InterruptedException {
        NovelVisitingDatabase db = new DatabaseModule().provideNovelVisitingDatabase(RuntimeEnvironment.getApplication());
        InsertVisitingHistoryUseCase insert = new InsertVisitingHistoryUseCase(
                new VisitingHistoryRepository(NovelVisitingHistoryDaoProvider.provideNovelVisitingHistoryDao(db)));
        Flow<Boolean> stored = (Flow<Boolean>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> insert.execute(1, novelId, title, "short", chapterId, chapter, 3, "Carol Wynn", "", c));
        assertEquals(List.of(true), AppSession.collect(stored));
    }

    /** Job 38: a visit on an afternoon before today shows its day and its time on the 24-hour clock (15:30, not 03:30). */
    @Test
    public void job38HistoryTabShowsAnAfternoonVisitsTime() throws Exception {
        java.time.OffsetDateTime afternoon = java.time.LocalDate.now().minusDays(1).atTime(15, 30)
                .atZone(java.time.ZoneId.systemDefault()).toOffsetDateTime();
        NovelVisitingDatabase db = new DatabaseModule().provideNovelVisitingDatabase(RuntimeEnvironment.getApplication());
        NovelVisitingHistoryEntity visit = new NovelVisitingHistoryEntity(1, 102, "Harbor Lights", "short", 1101, "North Shore",
                3, "Carol Wynn", org.threeten.bp.OffsetDateTime.parse(afternoon.toString()), "");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> NovelVisitingHistoryDaoProvider.provideNovelVisitingHistoryDao(db).insertHistory(visit, c));
        List<String> tab = texts(Bookshelf.page(new ProgramHost(), "alice", "alice-pass", 2));
        assertTrue(tab.toString(), tab.stream().anyMatch(t -> t.endsWith(" / 15:30 น.")));
    }
}
