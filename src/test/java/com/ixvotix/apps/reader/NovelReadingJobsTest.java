package com.ixvotix.apps.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.robolectric.Robolectric;
import java.lang.reflect.Proxy;
import com.ixvotix.apps.databinding.ItemInlineTagBinding;
import com.google.android.material.chip.Chip;
import app.binding.model.PublishedTagItem;
import app.binding.events.NovelActionHandler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.ViewGroup;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.reader.ReaderSettings;
import com.ixvotix.apps.R;
import com.ixvotix.apps.discover.Screen;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.ui.chapter.ChapterListContract;
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity;
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import purchase.PurchaseProductDialog;

/** Jobs 19-22: a novel's cover page, reading a chapter, the reader's display settings and its table of contents. */
@RunWith(HostRunner.class)
public class NovelReadingJobsTest {

    /** Job 19: the novel's link (DeepLinkActivity) opens its cover page with the novel's title, chapters and comments. */
    @Test
    public void novelLinkOpensItsCover() {
        ProgramHost host = new ProgramHost();
        Activity cover = host.run(ProgramHost.appLink("page/novel/101"), 15_000);
        assertEquals("com.ixvotix.apps.ui.cover.NovelCoverContentActivity", cover.getClass().getName());
        List<String> shown = Screen.waitFor(cover, "Seeds");
        assertTrue(shown.toString(), shown.contains("The Glass Orchard"));
        Screen.waitFor(cover, "The bell detail is lovely.");
    }

    /** Job 19's tags: in day mode a chip that showed the "published" badge, bound again to a plain tag, shows it not in white on white. */
    @Test
    public void plainTagAfterTheBadgeIsNotWhiteOnWhite() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ItemInlineTagBinding row = ItemInlineTagBinding.inflate(activity.getLayoutInflater(), null, false);
        row.setEventAction((NovelActionHandler) Proxy.newProxyInstance(NovelActionHandler.class.getClassLoader(),
                new Class<?>[] {NovelActionHandler.class}, (proxy, method, args) -> null));
        PublishedTagItem badge = new PublishedTagItem(), plain = new PublishedTagItem();
        badge.setTag(activity.getString(R.string.title_publish_novel));
        badge.setPublished(true);
        plain.setTag("orchard");
        for (PublishedTagItem tag : new PublishedTagItem[] {badge, plain}) {
            row.setTagItem(tag);
            row.executePendingBindings();
        }
        Chip chip = (Chip) ((ViewGroup) row.getRoot()).getChildAt(0);
        assertEquals("#orchard", chip.getText().toString());
        assertFalse(chip.getCurrentTextColor() == Color.WHITE);
    }

    /** Job 19: the cover's free chapter rows read number, then the title beside it (the update line below); 3 rows fit a phone screen. */
    @Test
    public void coversChapterRowsReadInOrder() {
        Activity cover = new ProgramHost().run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 101), 15_000);
        RecyclerView list = cover.findViewById(R.id.recyclerViewNovelCoverContent);
        AppSession.until("chapter 1's row", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (ProgramHost.textView(list, "Seeds") != null) return true;
            list.scrollBy(0, list.getHeight() / 2);
            return false;
        });
        View title = ProgramHost.textView(list, "Seeds"), row = (View) title.getParent(), number = ProgramHost.textView(row, "1");
        assertTrue(title.getLeft() >= number.getRight() && title.getTop() == number.getTop());
        assertTrue(row.getHeight() + "px", 3 * row.getHeight() < 640 * row.getResources().getDisplayMetrics().density);
        View toc = ProgramHost.textView(list, cover.getString(R.string.table_of_content)); // a header row: the title, its count at the end
        View count = ((View) toc.getParent()).findViewById(R.id.item_novel_section_binding_3);
        assertTrue(count.getLeft() > toc.getLeft() && count.getTop() < toc.getBottom());
    }

    /**
     * Job 20 from the cover: with no reading history (novel 103: the history outlives each test, and no other reads it),
     * "Read chapter 1" opens its first chapter.
     */
    @Test
    public void coversReadChapterOneOpensTheFirstChapter() {
        ProgramHost host = new ProgramHost();
        Activity cover = host.run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 103), 15_000);
        String readFirst = cover.getString(R.string.read_first_chapter);
        Screen.waitFor(cover, readFirst);
        View window = cover.getWindow().getDecorView();
        ProgramHost.tap(window, ProgramHost.textView(window, readFirst));
        host.settle(15_000);
        Activity reader = host.top();
        AppSession.until("the chapter's page", () -> web(reader).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(reader), page(reader).contains("The ring was heavier than eight keys had any right to be."));
    }

    /** Job 19's error path: the link of a novel the server doesn't have shows the error dialog, not an empty cover. */
    @Test
    public void unknownNovelShowsTheErrorDialog() {
        Activity cover = new ProgramHost().run(ProgramHost.appLink("page/novel/999"), 15_000);
        AppSession.until("the error dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<String> shown = ProgramHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(cover.getString(R.string.message_error_connection)));
    }

    /** Job 20: the reader (its starter intent) shows the chapter's text, without the older reader's blank footer buttons. */
    @Test
    public void readerShowsTheChapter() {
        Activity reader = read(101, 1002);
        assertTrue(page(reader), page(reader).contains("The first fruit rang like a bell when she touched it."));
        assertFalse(reader.findViewById(R.id.footer_bar).isShown());
    }

    /**
     * Job 20: once the page has loaded its loading layer goes; the reader's bar holds comment, vote, previous, the
     * chapter's order and next side by side along the screen's bottom; a finger on its "Next chapter" turns to the next
     * chapter's page, and on "Previous chapter" back.
     */
    @Test
    public void nextChapterTurnsThePage() {
        Activity reader = read(101, 1002);
        AppSession.until("the loading layer to go once the page loaded", () -> !reader.findViewById(R.id.layoutLoading).isShown());
        View window = reader.getWindow().getDecorView();
        int left = 0, bottomRow = window.getHeight() - (int) (32 * window.getResources().getDisplayMetrics().density);
        for (int id : new int[] {R.id.btnComment, R.id.btnVote, R.id.btnPrevious, R.id.tvCurrentOrder, R.id.btnNext}) {
            View view = reader.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view.getResources().getResourceEntryName(id), at[0] >= left && at[1] + view.getHeight() / 2 > bottomRow);
            left = at[0] + view.getWidth();
        }
        ProgramHost.tap(window, reader.findViewById(R.id.btnNext));
        AppSession.until("the next chapter", () -> page(reader).contains("A man in a grey coat offered her a fortune for the whole harvest."));
        ProgramHost.tap(window, reader.findViewById(R.id.btnPrevious));
        AppSession.until("the chapter before", () -> page(reader).contains("The first fruit rang like a bell when she touched it."));
    }

    /** Job 23's way in: the buy link on a locked chapter's page opens the buy dialog. */
    @Test
    public void lockedChaptersBuyLinkOpensTheBuyDialog() {
        assertTrue(AppSession.login("bob", "bob-pass").ok);
        FragmentActivity reader = (FragmentActivity) read(101, 1004);
        Matcher link = Pattern.compile("href=\"([^\"]*purchase[^\"]*)\"").matcher(page(reader));
        assertTrue(page(reader), link.find());

        web(reader).getWebViewClient().shouldOverrideUrlLoading(reader.findViewById(R.id.webView), link.group(1).replace("&amp;", "&"));
        AppSession.until("the buy dialog", () -> reader.getSupportFragmentManager().findFragmentByTag("dialog_confirm_purchase") instanceof PurchaseProductDialog);
    }

    /**
     * Job 21: the reader's menu opens the display settings with Remote Config's fonts and sizes; a larger text size
     * (from the smallest), a font picked from the list and the night theme, each tapped on the sheet, go to the
     * chapter's page.
     */
    @Test
    public void largerTextSizeAndPickedFontGoToThePage() {
        FragmentActivity reader = (FragmentActivity) read(101, 1001);
        int size = ReaderSettings.getInstance().getFontSize();
        reader.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_font_size));
        AppSession.until("the settings sheet", () -> sheet(reader) != null && sheet(reader).getView() != null);
        View settings = sheet(reader).getView();
        View window = settings.getRootView();
        TextView font = settings.findViewById(R.id.btTextStyle);
        AppSession.until("the font list", () -> "Sarabun".equals(font.getText().toString()));
        assertFalse(settings.findViewById(R.id.btTextSizeDown).isEnabled());

        ProgramHost.tap(window, settings.findViewById(R.id.btTextSizeUp));
        AppSession.until("the new size", () -> ("javascript:changeTextSize(" + (size + 1) + ")").equals(web(reader).getLastLoadedUrl()));
        assertEquals(size + 1, ReaderSettings.getInstance().getFontSize());
        assertTrue(settings.findViewById(R.id.btTextSizeDown).isEnabled());

        ProgramHost.tap(window, font);
        ListView fonts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(8, fonts.getAdapter().getCount());
        AppSession.until("the font rows", () -> fonts.getChildCount() > 2);
        ProgramHost.tap(fonts.getRootView(), fonts.getChildAt(2));
        AppSession.until("the new font", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the list clicks once the row's press has shown
            return "javascript:fontSwapper.swap(3)".equals(web(reader).getLastLoadedUrl());
        });
        assertEquals("Mali", font.getText().toString());
        assertEquals("mali", ReaderSettings.getInstance().getFontFamily());

        ProgramHost.tap(window, settings.findViewById(R.id.btnNightModeBackground));
        AppSession.until("the night theme", () -> "javascript:theme.night()".equals(web(reader).getLastLoadedUrl()));
    }

    /** Job 21 with Remote Config offering one font, not the reader's: the settings sheet opens and names that font. */
    @Test
    public void oneOtherRemoteFontStillOpensTheSettings() throws Exception {
        FragmentActivity reader = (FragmentActivity) read(101, 1001);
        AppSession.remoteConfig().edit().putString("reader_config",
                "{\"minTextSize\":1,\"maxTextSize\":5,\"font\":[{\"id\":7,\"fontName\":\"Kodchasan\",\"key\":\"kodchasan\"}]}").commit();
        reader.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_font_size));
        AppSession.until("the settings sheet", () -> sheet(reader) != null && sheet(reader).getView() != null);
        TextView font = sheet(reader).getView().findViewById(R.id.btTextStyle);
        AppSession.until("the font's name", () -> "Kodchasan".equals(font.getText().toString()));
    }

    /** Job 21: the brightness row's box reads "Auto" and the rows' icons draw; the box, tapped, hands brightness to the system. */
    @Test
    public void autoBrightnessBoxHasItsWordAndTurnsOn() {
        FragmentActivity reader = (FragmentActivity) read(101, 1001);
        reader.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_font_size));
        AppSession.until("the settings sheet", () -> sheet(reader) != null && sheet(reader).getView() != null);
        View settings = sheet(reader).getView();
        CheckBox auto = settings.findViewById(R.id.ivHighBrightness);
        assertEquals(reader.getString(R.string.auto_brightness), auto.getText().toString());
        for (int icon : new int[] {R.id.ivLowBrightness, R.id.ivLowSpeedAutoScrolling, R.id.ivHighSpeedAutoScrolling}) {
            assertNotNull(((ImageView) settings.findViewById(icon)).getDrawable());
        }

        boolean before = ReaderSettings.getInstance().isUseSystemBrightness();
        ProgramHost.tap(settings.getRootView(), auto);
        assertEquals(!before, auto.isChecked());
        assertEquals(!before, ReaderSettings.getInstance().isUseSystemBrightness());
    }

    /** Job 22: the table of contents lists the novel's chapters, and the chapter tapped goes back to the reader by its id. */
    @Test
    public void tableOfContentsListsAndPicksChapters() {
        ChapterListContract contract = new ChapterListContract();
        Intent contents = contract.createIntent(RuntimeEnvironment.getApplication(), new Pair<>(101, 2));
        Activity list = new ProgramHost().run(contents, 10_000);
        List<String> shown = Screen.waitFor(list, "Harvest");
        assertTrue(shown.toString(), shown.indexOf("Seeds") < shown.indexOf("First Fruit") && shown.contains("Frost"));

        View window = list.getWindow().getDecorView();
        ProgramHost.tap(window, ProgramHost.textView(window, "The Buyer"));
        assertTrue(list.isFinishing());
        assertEquals(Integer.valueOf(1003), contract.parseResult(shadowOf(list).getResultCode(), shadowOf(list).getResultIntent()));
    }

    private static Activity read(int novelId, int chapterId) {
        Activity reader = new ProgramHost().run(NovelReaderActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), novelId, chapterId, 0), 15_000);
        AppSession.until("the chapter's page", () -> web(reader).getLastLoadDataWithBaseURL() != null);
        return reader;
    }

    private static String page(Activity reader) {
        return web(reader).getLastLoadDataWithBaseURL().data;
    }

    private static ShadowWebView web(Activity reader) {
        return shadowOf((WebView) reader.findViewById(R.id.webView));
    }

    private static Fragment sheet(FragmentActivity reader) {
        return reader.getSupportFragmentManager().findFragmentByTag("fragment.setting");
    }
}
