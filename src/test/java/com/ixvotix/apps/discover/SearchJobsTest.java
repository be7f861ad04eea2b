package com.ixvotix.apps.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.ixvotix.apps.R;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs 11-18 (discover and search) as the app starts them: search, its results, trending keywords, a promoted
 * section's list, similar novels, novels recommended from a novel, and a writer's page (job 14's filter is held back). Each screen is started with the intent its
 * callers build, or reached by finger from the search screen as a user does (the promoted section's list), and the test reads the novels it shows
 * (the server stand-in's seed data).
 */
@RunWith(HostRunner.class)
public class SearchJobsTest {
    private static final String APP = "com.ixvotix.apps.";
    private static final String COVER = APP + "ui.cover.NovelCoverContentActivity";

    /** Job 11: a keyword typed into the search box and sent shows the matching novels, and only those. */
    @Test
    public void keywordSearchShowsTheMatchingNovels() {
        Activity search = search("orchard");
        assertEquals(R.id.fragmentSearchResultList, destination(search));
        List<String> shown = Screen.waitFor(search, "The Glass Orchard");
        assertFalse(shown.toString(), shown.contains("Harbor Lights"));
    }

    /** Job 11's rule: sending an empty search box searches nothing and stays on the search history. */
    @Test
    public void emptyKeywordIsIgnored() {
        Activity search = search("");
        assertEquals(R.id.fragmentSearchHistory, destination(search));
        assertNull("the search went somewhere", navigation(search).getPreviousBackStackEntry());
    }

    /** Job 12: a tag tapped on a card (SearchHistoryFragment's intent) lists the novels with that tag. */
    @Test
    public void tagResultsListTheTaggedNovels() {
        Intent tag = ProgramHost.activityIntent(APP + "ui.searchResult.SearchResultActivity").putExtra(APP + "EXTRA_SEARCH_TAG", "sea");
        List<String> shown = Screen.waitFor(new ProgramHost().run(tag, 10_000), "Harbor Lights");
        assertTrue(shown.toString(), shown.contains("#sea"));
        assertFalse(shown.toString(), shown.contains("The Glass Orchard"));
    }

    /** Job 12 with a finger: a tap on a tag result's row, where the list lays it out, opens that novel's cover. */
    @Test
    public void tagResultRowTapOpensItsCover() {
        ProgramHost host = new ProgramHost();
        Screen.touch(host.run(ProgramHost.activityIntent(APP + "ui.searchResult.SearchResultActivity")
                .putExtra(APP + "EXTRA_SEARCH_TAG", "sea"), 10_000), "Harbor Lights");
        assertEquals(102, Screen.started(host, COVER).getIntent().getIntExtra(APP + "EXTRA_NOVEL_ID", 0));
    }

    /** Job 12's filter sheet (for novels, with no e-book price row): a category picked from the sheet's category list and applied leaves only its novels. */
    @Test
    public void filterSheetLeavesTheCategoryPicked() {
        Activity search = search("the");
        Screen.waitFor(search, "The Glass Orchard");
        search.findViewById(R.id.btnFilter).performClick();
        View sheet = Screen.waitForDialog(search.getString(R.string.filter));
        assertNull("the e-book price row shows for novels", ProgramHost.textView(sheet, search.getString(R.string.filter_title_price)));
        sheet.findViewById(R.id.layoutCategorySelect).performClick();
        Screen.waitForDialog("Detective");

        assertTrue(Screen.tapRow(sheet, "Detective"));
        AppSession.until("the sheet's choices again", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return sheet.findViewById(R.id.buttonUse) != null;
        });
        sheet.findViewById(R.id.buttonUse).performClick();
        AppSession.until("the filtered results", () -> {
            List<String> shown = Screen.waitFor(search, "The Ninth Key");
            return !shown.contains("The Glass Orchard");
        });
    }

    /** Job 11: a typed letter brings the search bar's clear control, a shape at the box's end, and leaves the box where it was; a finger on it empties the box and it goes. */
    @Test
    public void clearControlEmptiesTheSearchBox() {
        ProgramHost host = new ProgramHost();
        Activity search = host.run(ProgramHost.activityIntent(APP + "ui.search.SearchActivity"), 10_000);
        MaterialButton clear = search.findViewById(R.id.buttonClearText);
        assertFalse("a clear control for an empty box", clear.isShown());
        EditText box = search.findViewById(R.id.editTextSearch);
        Rect before = Screen.onScreen(box);
        box.setText("o");
        host.settle(1_000);
        Rect after = Screen.onScreen(box), control = Screen.onScreen(clear);
        assertTrue(clear.isShown() && clear.getIcon() != null);
        assertEquals("the box moved", before, after);
        assertTrue("clear " + control + " not at the end of the box " + after, control.centerY() > after.top && control.centerY() < after.bottom
                && control.right <= after.right && control.left > after.centerX());
        ProgramHost.tap(search.getWindow().getDecorView(), clear);
        assertEquals("", box.getText().toString());
        assertFalse(clear.isShown());
    }

    /** Job 11's history: a row a keyword, type icon at its start and bin at its end, level; a finger on a keyword searches it again, on a bin deletes only its row. */
    @Test
    public void searchHistoryRowSearchesAgainAndItsBinDeletesOnlyIt() {
        Activity search = historyScreen("orchard", "harbor");
        View window = search.getWindow().getDecorView();
        float dp = search.getResources().getDisplayMetrics().density;
        int above = 0;
        for (String keyword : new String[] {"harbor", "orchard"}) { // the latest first, a row each
            View row = (View) ProgramHost.textView(window, keyword).getParent(), bin = row.findViewById(R.id.btnDelete);
            Rect icon = Screen.onScreen(row.findViewById(R.id.ivType)), text = Screen.onScreen(row.findViewById(R.id.tvKeyword)), end = Screen.onScreen(bin);
            assertTrue(keyword + ": icon " + icon + ", keyword " + text + ", bin " + end, icon.top >= above && icon.right <= text.left
                    && text.right <= end.left && end.right >= window.getWidth() - 16 * dp && bin.getWidth() >= 48 * dp && bin.getHeight() >= 48 * dp
                    && Math.abs(icon.centerY() - text.centerY()) <= 2 * dp && Math.abs(end.centerY() - text.centerY()) <= 2 * dp);
            above = Screen.onScreen(row).bottom;
        }
        ProgramHost.tap(window, ProgramHost.textView(window, "orchard"));
        AppSession.until("orchard's results", () -> destination(search) == R.id.fragmentSearchResultList);
        assertFalse(Screen.waitFor(search, "The Glass Orchard").contains("Harbor Lights"));

        ProgramHost.tap(window, search.findViewById(R.id.buttonClearText));
        Screen.waitFor(search, "harbor");
        ProgramHost.tap(window, ((View) ProgramHost.textView(window, "harbor").getParent()).findViewById(R.id.btnDelete));
        AppSession.until("harbor's row gone", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ProgramHost.textView(window, "harbor") == null;
        });
        assertTrue(ProgramHost.textView(window, "orchard") != null);
    }

    /** Job 11 for ebooks: the search bar's type word, tapped, opens the type menu; "E-books" picked there makes a search list ebooks, whose filter holds e-books' choices. */
    @Test
    public void searchTypeMenuSwitchesToEbooks() {
        ProgramHost host = new ProgramHost();
        Activity search = host.run(ProgramHost.activityIntent(APP + "ui.search.SearchActivity"), 10_000);
        View window = search.getWindow().getDecorView();
        ProgramHost.tap(window, ProgramHost.textView(window, search.getString(R.string.episodic_novel)));
        View menu = Screen.waitForDialog(search.getString(R.string.search_type));
        ProgramHost.tap(menu, ProgramHost.textView(menu, search.getString(R.string.title_ebook)));
        ProgramHost.tap(menu, ProgramHost.textView(menu, search.getString(R.string.confirm)));
        host.settle(2_000);
        assertEquals(search.getString(R.string.title_ebook), ((TextView) search.findViewById(R.id.tvSearchType)).getText().toString());

        EditText box = search.findViewById(R.id.editTextSearch);
        touchMode(search);
        box.setText("orchard");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle(3_000);
        Screen.waitFor(search, "The Glass Orchard, Volume 1");
        ProgramHost.tap(window, search.findViewById(R.id.btnFilter)); // an e-book's filter: price, and no novel's status or length
        View sheet = Screen.waitForDialog(search.getString(R.string.filter_title_price));
        assertNull(ProgramHost.textView(sheet, search.getString(R.string.filter_title_status)));
        assertNull(ProgramHost.textView(sheet, search.getString(R.string.filter_title_length)));
    }

    /** Job 13: a trending keyword tapped on search's first page opens its trend's page, which lists the trend's novels. */
    @Test
    public void trendingKeywordListsItsNovels() {
        ProgramHost host = new ProgramHost();
        Activity search = host.run(ProgramHost.activityIntent(APP + "ui.search.SearchActivity"), 10_000);
        Screen.waitFor(search, "Detectives");
        assertTrue(Screen.tapRow(search.getWindow().getDecorView(), "Detectives"));
        host.settle(3_000);
        assertEquals(host.history().toString(), APP + "ui.search.ResultRecommendTrendActivity", host.top().getClass().getName());
        List<String> shown = Screen.waitFor(host.top(), "The Ninth Key");
        assertFalse(shown.toString(), shown.contains("Harbor Lights"));
    }

    /** Job 15: a finger on "See more" of the search screen's promoted section opens its page, which lists its novels in the server's order. */
    @Test
    public void campaignListsTheSectionsNovelsInOrder() {
        Activity page = campaign(new ProgramHost());
        List<String> shown = Screen.waitFor(page, "The Ninth Key");
        assertTrue(shown.toString(), shown.indexOf("The Glass Orchard") < shown.indexOf("Harbor Lights")
                && shown.indexOf("Harbor Lights") < shown.indexOf("The Ninth Key"));
        View row = (View) ProgramHost.textView(page.getWindow().getDecorView(), "The Glass Orchard").getParent();
        Rect cover = Screen.onScreen(row.findViewById(R.id.ivNovelThumbCard)), title = Screen.onScreen(row.findViewById(R.id.tvTitleNovel));
        assertTrue("cover " + cover + " not before the title " + title, cover.right <= title.left);
        for (int id : new int[] {R.id.tvWriterName, R.id.tvCategory, R.id.tvDescription}) {
            Rect text = Screen.onScreen(row.findViewById(id));
            assertTrue(id + " above the title or over the cover", text.top >= title.bottom && text.left >= cover.right);
        }
        assertTrue("more not at the row's end", Screen.onScreen(row.findViewById(R.id.ivOptionMore)).right >= title.right);
    }

    /** Job 15 with a finger: on the page the promoted section's See more opens, a tap on a row opens that novel's cover. */
    @Test
    public void campaignRowTapOpensItsCover() {
        ProgramHost host = new ProgramHost();
        Screen.touch(campaign(host), "The Ninth Key");
        assertEquals(103, Screen.started(host, COVER).getIntent().getIntExtra(APP + "EXTRA_NOVEL_ID", 0));
    }

    /** Job 16: "similar novels" (MoreOptionDialog's intent) lists the novels like the given one, titled after it. */
    @Test
    public void similarNovelsListsNovelsLikeTheGivenOne() {
        Intent similar = ProgramHost.activityIntent(APP + "ui.similarity.SimilarNovelActivity").putExtra(APP + "EXTRA_TITLE", "The Glass Orchard")
                .putExtra(APP + "EXTRA_NOVEL_ID", 101).putExtra(APP + "EXTRA_CARD_TYPE_INFO", "NOVEL");
        List<String> shown = Screen.waitFor(new ProgramHost().run(similar, 10_000), "Harbor Lights");
        assertTrue(shown.toString(), shown.contains("Novels like The Glass Orchard") && shown.contains("The Ninth Key"));
        assertFalse(shown.toString(), shown.contains("The Glass Orchard"));
    }

    /** Job 17: the cover's "recommended" link lists other novels, not the novel itself. */
    @Test
    public void recommendedFromANovelListsOtherNovels() {
        Intent recommend = ProgramHost.activityIntent(APP + "ui.recommend.recommendlist.NovelRecommendActivity").putExtra(APP + "EXTRA_NOVEL_ID", 101);
        List<String> shown = Screen.waitFor(new ProgramHost().run(recommend, 10_000), "Harbor Lights");
        assertFalse(shown.toString(), shown.contains("The Glass Orchard"));
    }

    /** Job 18: a writer's page (DeepLinkActivity's intent for ?userId=) lists that writer's novels only. */
    @Test
    public void writerPageListsTheirNovels() {
        Intent writer = ProgramHost.activityIntent(APP + "ui.writernovel.WriterNovelListActivity").putExtra(APP + "EXTRA_USER_ID", 3);
        List<String> shown = Screen.waitFor(new ProgramHost().run(writer, 10_000), "Harbor Lights");
        assertTrue(shown.toString(), shown.contains("The Glass Orchard"));
        assertFalse(shown.toString(), shown.contains("The Ninth Key"));
    }

    /** Job 18: a finger on the writer page's E-books tab shows that writer's ebooks. */
    @Test
    public void writerPageEbooksTabListsTheirEbooks() {
        Intent writer = ProgramHost.activityIntent(APP + "ui.writernovel.WriterNovelListActivity").putExtra(APP + "EXTRA_USER_ID", 3);
        Activity page = new ProgramHost().run(writer, 10_000);
        assertFalse(Screen.waitFor(page, "Harbor Lights").contains("The first six chapters, revised, with an afterword."));
        Rect header = new Rect(), tabs = new Rect();
        page.findViewById(R.id.writerInfo).getGlobalVisibleRect(header);
        page.findViewById(R.id.contentTabLayoutWriterNovel).getGlobalVisibleRect(tabs);
        assertFalse("the header lies over the tabs", Rect.intersects(header, tabs));
        ProgramHost.tap(page.getWindow().getDecorView(), ProgramHost.textView(page.findViewById(R.id.contentTabLayoutWriterNovel), page.getString(R.string.writer_novel_ebook)));
        Screen.waitFor(page, "The first six chapters, revised, with an afterword.");
    }

    /** Job 18 for a writer with more e-books than a page holds: the E-books tab goes on to the next page's e-book (the oldest). */
    @Test
    public void writerPageEbooksTabLoadsTheNextPage() throws Exception {
        List<Runnable> takeAway = new java.util.ArrayList<>();
        try {
            for (int i = 1; i <= 20; i++) takeAway.add(AppSession.copyEbookOnServer(201, 9000 + i, "Copy " + i, i + 1));
            Intent writer = ProgramHost.activityIntent(APP + "ui.writernovel.WriterNovelListActivity").putExtra(APP + "EXTRA_USER_ID", 3);
            Activity page = new ProgramHost().run(writer, 10_000);
            ProgramHost.tap(page.getWindow().getDecorView(), ProgramHost.textView(page.findViewById(R.id.contentTabLayoutWriterNovel), page.getString(R.string.writer_novel_ebook)));
            Screen.waitFor(page, "The complete letters, in one volume.");
        } finally {
            takeAway.forEach(Runnable::run);
        }
    }

    /** Job 18 for a writer without e-books: the E-books tab's empty state reads picture, title, description, then button. */
    @Test
    public void writerWithoutEbooksShowsTheEmptyStateInOrder() {
        Intent writer = ProgramHost.activityIntent(APP + "ui.writernovel.WriterNovelListActivity").putExtra(APP + "EXTRA_USER_ID", 2);
        Activity page = new ProgramHost().run(writer, 10_000);
        ProgramHost.tap(page.getWindow().getDecorView(), ProgramHost.textView(page.findViewById(R.id.contentTabLayoutWriterNovel), page.getString(R.string.writer_novel_ebook)));
        Screen.waitFor(page, "No e-books yet");
        View state = (View) ProgramHost.textView(page.getWindow().getDecorView(), "No e-books yet").getParent();
        int[] ids = {R.id.ivErrorStatus, R.id.tvTitleError, R.id.tvDescriptionError, R.id.btnErrorState};
        for (int i = 1; i < ids.length; i++) {
            assertTrue(state.findViewById(ids[i]).isShown() && state.findViewById(ids[i - 1]).getBottom() <= state.findViewById(ids[i]).getTop());
        }
    }

    /** Job 11's history: back on the search screen, the header reads "Search history" at the start and "Clear history" level with it at the end; a finger on Clear history, confirmed, empties the history. */
    @Test
    public void clearHistoryEmptiesTheSearchHistory() {
        Activity search = historyScreen("orchard");
        View window = search.getWindow().getDecorView();
        String titleText = search.getString(R.string.search_history), clearText = search.getString(R.string.clear_history);
        AppSession.until("the search history", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ProgramHost.textView(window, clearText) != null && ProgramHost.texts(window).contains("orchard");
        });
        TextView clear = ProgramHost.textView(window, clearText);
        Rect title = Screen.onScreen(ProgramHost.textView(window, titleText)), button = Screen.onScreen(clear);
        assertTrue("title " + title + " not left of and level with " + button, title.right <= button.left
                && title.centerY() > button.top && title.centerY() < button.bottom);
        assertTrue("clear history is smaller than a finger", button.height() >= 48 * search.getResources().getDisplayMetrics().density);
        ProgramHost.tap(window, clear);
        View dialog = Screen.waitForDialog(search.getString(R.string.ask_delete_search_history));
        ProgramHost.tap(dialog, ProgramHost.textView(dialog, search.getString(R.string.delete_now)));
        AppSession.until("the history emptied", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !ProgramHost.texts(window).contains("orchard") && !Screen.rows(window).contains("orchard");
        });
    }

    /**
     * Job 15 as a user reaches it: on the search screen, scrolled down to the promoted section, its header reads the
     * title at the start and See more at the end of one row, above its cards; a finger on See more opens the section's
     * page, titled after it.
     */
    private static Activity campaign(ProgramHost host) {
        Activity search = host.run(ProgramHost.activityIntent(APP + "ui.search.SearchActivity"), 10_000);
        View window = search.getWindow().getDecorView();
        Screen.waitFor(search, "Editors' picks");
        View cards = Screen.scrollTo(search, R.id.ebookCardRecyclerView), bar = ((View) cards.getParent()).findViewById(R.id.componentNovelEbookListTitleBar);
        RecyclerView list = search.findViewById(R.id.recycleView);
        AppSession.until("Editors' picks' header on screen", () -> { // the user scrolls on till the whole header shows
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (Screen.onScreen(bar).height() == bar.getHeight()) return true;
            list.scrollBy(0, bar.getHeight());
            return false;
        });
        Rect title = Screen.onScreen(ProgramHost.textView(bar, "Editors' picks")), more = Screen.onScreen(bar.findViewById(R.id.btnSeeMore));
        assertEquals(search.getString(R.string.see_more), ((TextView) bar.findViewById(R.id.btnSeeMore)).getText().toString());
        assertTrue("title " + title + " not at the start of, and level with, See more " + more + " at the end", title.right <= more.left
                && title.centerY() > more.top && title.centerY() < more.bottom && title.centerX() < window.getWidth() / 2 && more.centerX() > window.getWidth() / 2);
        assertTrue("header " + Screen.onScreen(bar) + " not above the cards " + Screen.onScreen(cards), Screen.onScreen(bar).bottom <= Screen.onScreen(cards).top);
        ProgramHost.tap(window, bar.findViewById(R.id.btnSeeMore));
        Activity page = Screen.started(host, APP + "ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignActivity");
        Screen.waitFor(page, "Editors' picks");
        return page;
    }

    /** Opens search as the home screen's toolbar does, taps the box, types the keyword and sends it with the keyboard's search key. */
    private static Activity search(String keyword) {
        ProgramHost host = new ProgramHost();
        Activity search = host.run(ProgramHost.activityIntent(APP + "ui.search.SearchActivity"), 10_000);
        EditText box = search.findViewById(R.id.editTextSearch);
        touchMode(search); // the user taps the box on a touch screen
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle(3_000);
        return search;
    }

    /**
     * Puts the window in touch mode, as a tap on a phone does (Robolectric stays in key mode, where a cleared focus
     * moves on to the next focusable view).
     */
    private static void touchMode(Activity activity) {
        try {
            Object root = View.class.getMethod("getViewRootImpl").invoke(activity.getWindow().getDecorView());
            Method ensure = root.getClass().getDeclaredMethod("ensureTouchModeLocally", boolean.class);
            ensure.setAccessible(true);
            ensure.invoke(root, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int destination(Activity search) {
        return navigation(search).getCurrentDestination().getId();
    }

    private static NavController navigation(Activity search) {
        return ((NavHostFragment) ((FragmentActivity) search).getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).getNavController();
    }

    /** Searches each keyword as a user does (typed, sent), then comes back to the search history with the box's clear control. */
    private static Activity historyScreen(String... keywords) {
        Activity search = null;
        for (String keyword : keywords) {
            if (search == null) {
                search = search(keyword);
            } else {
                EditText box = search.findViewById(R.id.editTextSearch);
                box.setText(keyword);
                box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
            Activity shown = search;
            AppSession.until("results for " + keyword, () -> destination(shown) == R.id.fragmentSearchResultList);
            ProgramHost.tap(search.getWindow().getDecorView(), search.findViewById(R.id.buttonClearText));
        }
        Screen.waitFor(search, keywords[keywords.length - 1]);
        return search;
    }
}
