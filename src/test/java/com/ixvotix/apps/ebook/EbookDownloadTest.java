package com.ixvotix.apps.ebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkManager;
import app.session.UserManager;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.database.EbookDatabase;
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao;
import com.ixvotix.apps.discover.Screen;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Job 48 (issue 6): the ebook download page, reached from the ebook cover's read buttons and its format dialog,
 * downloads the file through the app's worker and opens the EPUB or PDF reader with it; jobs 49 and 50: those readers.
 */
@RunWith(HostRunner.class)
public class EbookDownloadTest {
    private static final String COVER = "com.ixvotix.apps.ui.ebookcover.EbookCoverActivity";
    private static final String LOADING = "com.ixvotix.apps.ui.ebook.EbookLoadingPageActivity";
    private static final String EPUB_READER = "com.ixvotix.apps.ui.ebookepub.EpubReaderActivity";
    private static final String PDF_PRIMARY = "com.ixvotix.apps.ui.ebookpdf.primaryviewer.EbookPdfReaderPrimaryActivity";
    private static final String PDF_READER = "com.ixvotix.apps.ui.ebookpdf.EbookPdfReaderActivity";
    private static final String CONTENTS = "com.ixvotix.apps.ui.ebookpdf.PdfCollectionContentsActivity";
    private static final String PATH = "com.ixvotix.apps.EXTRA_EBOOK_PATH";
    private static final String ITEM = "com.ixvotix.apps.EXTRA_EBOOK_ITEM";

    private final ProgramHost host = new ProgramHost();

    @Before
    public void freshDevice() throws Exception {
        UserManager.getInstance().logout(); // singletons outlive each test's Application
        EbookDatabase books = EbookDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        Thread clear = new Thread(books::clearAllTables); // as a fresh install: no stored books or format choices
        clear.start();
        clear.join();
        AppSession.remoteConfig().edit().clear().commit();
        online();
        // A download still running from an earlier test would be picked up by the next page.
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        AppSession.until("the last download to end", () -> {
            try {
                return work.getWorkInfosForUniqueWork("EbookDownloadFileWorker").get().stream().allMatch(i -> i.getState().isFinished());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Issue 6: the cover's sample, read as EPUB, is downloaded and opens the EPUB reader with the book. */
    @Test
    public void sampleEpubFromTheCoverOpensTheEpubReader() throws IOException {
        Intent opened = readFromCover(201, false, R.id.buttonEpub);

        assertEquals(EPUB_READER, opened.getComponent().getClassName());
        assertEquals(201, opened.<EbookLoadingItemDao>getParcelableExtra(ITEM).getEbookId());
        assertEquals("PK", head(opened.getStringExtra(PATH), 2)); // an EPUB is a zip
        Activity reader = host.run(opened, 3_000);
        assertEquals(EPUB_READER, reader.getClass().getName());
        assertTrue(ProgramHost.texts(reader).toString(), ProgramHost.texts(reader).contains("Seeds")); // the sample's chapter
        // The sample is one page, so the reader stands at 100%, and draws its seekbar there.
        assertTrue(ProgramHost.texts(reader).toString(), ProgramHost.texts(reader).contains(": 100%"));
        ProgramHost.draw(reader);
    }

    /**
     * The owner's release EPUB: the page asks the server for the path and key, and the reader gets the decrypted book;
     * its page fills the reader's screen below the toolbar, with no purchase box.
     */
    @Test
    public void releaseEpubIsDecryptedForTheReader() throws IOException {
        assertTrue(AppSession.login("carol", "carol-pass").ok);
        Intent reader = readFromCover(202, true, R.id.buttonEpub);

        String path = reader.getStringExtra(PATH);
        assertEquals(EPUB_READER, reader.getComponent().getClassName());
        assertTrue(path, path.endsWith("/202_release.epub"));
        assertEquals("PK", head(path, 2));
        assertFalse(new File(new File(path).getParentFile(), "202_release_encrypt.epub").exists());
        Activity shown = host.run(reader, 3_000);
        int room = shown.findViewById(android.R.id.content).getHeight() - shown.findViewById(R.id.toolbar).getHeight()
                - shown.findViewById(R.id.componentEpubPageSeekbar).getHeight();
        assertEquals(room, shown.findViewById(R.id.activityContainer).getHeight());
        assertFalse(shown.findViewById(R.id.componentPurchaseEbook).isShown());
    }

    /** Job 49: reading the owner's release EPUB again refreshes the time its stored reading position was saved. */
    @Test
    public void releaseEpubReadAgainRefreshesTheSavedPositionTime() {
        assertTrue(AppSession.login("carol", "carol-pass").ok);
        Intent reader = readFromCover(202, true, R.id.buttonEpub);
        host.run(reader, 3_000);
        AppSession.until("the reading position to be saved", () -> positionTime() != null);
        books().getWritableDatabase().execSQL("UPDATE ebook_epub_recent_read SET update_at = 'earlier'");
        host.run(reader, 3_000);
        AppSession.until("the saved time to change", () -> !"earlier".equals(positionTime()));
    }

    private static androidx.sqlite.db.SupportSQLiteOpenHelper books() {
        return EbookDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper();
    }

    private static String positionTime() {
        try (android.database.Cursor c = books().getReadableDatabase().query("SELECT update_at FROM ebook_epub_recent_read")) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * A PDF opens the primary PDF reader, as Remote Config enable_pdf_reader_primary says by default; the next read
     * takes the remembered format and the stored file without downloading again, and the older reader once Remote
     * Config has turned the primary one off.
     */
    @Test
    public void pdfReaderFollowsRemoteConfigAndAStoredBookIsNotDownloadedAgain() throws Exception {
        Intent first = readFromCover(202, false, R.id.buttonPdf);
        String path = first.getStringExtra(PATH);
        assertEquals(PDF_PRIMARY, first.getComponent().getClassName());
        assertTrue(new File(path).setLastModified(1_000_000L));

        // As the manager saves it after a Remote Config fetch that turns the primary reader off.
        AppSession.remoteConfig().edit().putBoolean("enable_pdf_reader_primary", false).commit();
        Intent second = readFromCover(202, false, 0);

        assertEquals(PDF_READER, second.getComponent().getClassName());
        assertEquals(path, second.getStringExtra(PATH));
        assertEquals(1_000_000L, new File(path).lastModified());
    }

    /** A download the server refuses shows the server's reason, and closing it leaves the page without a reader. */
    @Test
    public void refusedDownloadShowsTheServersReason() {
        assertTrue(AppSession.login("bob", "bob-pass").ok);
        EbookLoadingItemDao item = new EbookLoadingItemDao();
        item.setEbookId(201);
        item.setEbookType(app.ebook.EbookType.RELEASE);
        item.setEbookExtension(app.ebook.EbookExtension.EPUB);
        Activity page = host.run(com.ixvotix.apps.ui.ebook.EbookLoadingPageActivity.Launcher.starterIntent(
                RuntimeEnvironment.getApplication(), item), 5_000);
        AppSession.until("the error dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please buy this ebook first.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(LOADING, host.history().get(host.history().size() - 1));
    }

    /**
     * Job 49: the EPUB reader opens the sample at its chapter; its table of contents lists the book's chapters, and
     * picking one closes the contents onto the reader.
     */
    @Test
    public void epubReaderTableOfContentsLeadsBackToTheChapter() {
        FragmentActivity reader = (FragmentActivity) host.run(readFromCover(201, false, R.id.buttonEpub), 5_000);
        shadowOf(reader).clickMenuItem(R.id.actionTableContent);
        host.settle(3_000);
        java.util.List<String> toc = ProgramHost.texts(reader);
        assertTrue(toc.toString(), toc.contains(reader.getString(R.string.table_of_content)) && toc.contains("Seeds"));

        android.view.View chapter = ProgramHost.textView(reader.getSupportFragmentManager().findFragmentByTag("outline").requireView(), "Seeds");
        ProgramHost.tap(reader.getWindow().getDecorView(), chapter);
        host.settle(3_000);
        assertEquals(null, reader.getSupportFragmentManager().findFragmentByTag("outline"));
        assertTrue(ProgramHost.texts(reader).contains("Seeds"));
    }

    /** The EPUB reader's settings sheet, from its menu: a finger on "Larger text" makes the book's text larger. */
    @Test
    public void epubSettingsLargerTextEnlargesTheBook() {
        FragmentActivity reader = (FragmentActivity) host.run(readFromCover(201, false, R.id.buttonEpub), 5_000);
        android.content.SharedPreferences readium = reader.getSharedPreferences("org.readium.r2.settings", Application.MODE_PRIVATE);
        float before = readium.getFloat("fontSize", 100F);
        shadowOf(reader).clickMenuItem(R.id.actionReaderSetting);
        host.settle(3_000);
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ProgramHost.tap(sheet, sheet.findViewById(R.id.btTextSizeUp));
        assertTrue(readium.getFloat("fontSize", 100F) > before);
    }

    /** TH Sarabun New, picked in the EPUB settings sheet a second time, keeps the text size it set the first time. */
    @Test
    public void epubFontPickedAgainKeepsTheTextSize() throws Exception {
        AppSession.remoteConfig().edit().putString("reader_config", "{\"minTextSize\":1,\"maxTextSize\":5,\"font\":["
                + "{\"id\":8,\"fontName\":\"TH Sarabun New\",\"key\":\"th_sarabun_new\"},{\"id\":1,\"fontName\":\"Sarabun\",\"key\":\"sarabun\"}]}").commit();
        FragmentActivity reader = (FragmentActivity) host.run(readFromCover(201, false, R.id.buttonEpub), 5_000);
        android.content.SharedPreferences readium = reader.getSharedPreferences("org.readium.r2.settings", Application.MODE_PRIVATE);
        shadowOf(reader).clickMenuItem(R.id.actionReaderSetting);
        host.settle(3_000);
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        pickFont(sheet, "TH Sarabun New");
        float size = readium.getFloat("fontSize", 0F);
        assertEquals(150F, size, 0F); // the book's 100% in the font's own range
        pickFont(sheet, "TH Sarabun New");
        assertEquals(size, readium.getFloat("fontSize", 0F), 0F);
    }

    /** Opens the sheet's font list with a finger and taps the named font. */
    private void pickFont(android.view.View sheet, String font) {
        ProgramHost.tap(sheet, sheet.findViewById(R.id.btTextStyle));
        host.settle(1_000);
        android.widget.ListView fonts = (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppSession.until("the font row", () -> ProgramHost.textView(fonts, font) != null);
        ProgramHost.tap(fonts.getRootView(), ProgramHost.textView(fonts, font));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS); // the list's click follows the press
        host.settle(1_000);
    }

    /**
     * Job 50: the older PDF reader shows the downloaded book's page count, and each PDF reader's contents button
     * opens the book's contents screen.
     */
    @Test
    public void pdfReadersShowThePagesAndOpenTheContents() throws Exception {
        AppSession.remoteConfig().edit().putBoolean("enable_pdf_reader_primary", false).commit();
        Intent older = readFromCover(202, false, R.id.buttonPdf);
        String pdf = new String(java.nio.file.Files.readAllBytes(new File(older.getStringExtra(PATH)).toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        int pages = pdf.split("/Type /Page /", -1).length - 1;
        Activity reader = host.run(older, 5_000);
        assertEquals(PDF_READER, reader.getClass().getName());
        assertEquals("1 จาก " + pages + " หน้า", ((TextView) reader.findViewById(R.id.tvPage)).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // lets the list lay out its page
        android.view.View page = ((android.view.ViewGroup) reader.findViewById(R.id.recyclerView)).getChildAt(0);
        assertTrue(page != null && page.getHeight() > 0);
        assertContents(reader);

        AppSession.remoteConfig().edit().putBoolean("enable_pdf_reader_primary", true).commit();
        reader = host.run(readFromCover(202, false, 0), 5_000);
        assertEquals(PDF_PRIMARY, reader.getClass().getName());
        assertTrue(reader.findViewById(R.id.pdfView).getHeight() > 0); // fills the screen (Pdfium draws no page on this host)
        assertContents(reader);
    }

    /**
     * Job 50: the older PDF reader's contents list the book's pages once they have loaded, and a finger on the first
     * page closes the contents.
     */
    @Test
    public void pdfContentsListTheBooksPages() throws Exception {
        AppSession.remoteConfig().edit().putBoolean("enable_pdf_reader_primary", false).commit();
        Activity reader = host.run(readFromCover(202, false, R.id.buttonPdf), 5_000);
        shadowOf(reader).clickMenuItem(R.id.actionTableContent);
        host.settle(3_000);
        Activity contents = host.top();
        assertEquals(CONTENTS, contents.getClass().getName());
        android.view.View window = contents.getWindow().getDecorView();
        TextView first = ProgramHost.textView(window, "\u0e2b\u0e19\u0e49\u0e32 1");
        assertNotNull(ProgramHost.texts(contents).toString(), first);
        ProgramHost.tap(window, first);
        assertTrue(contents.isFinishing());
    }

    private void assertContents(Activity reader) {
        shadowOf(reader).clickMenuItem(R.id.actionTableContent);
        host.settle(3_000);
        assertEquals(CONTENTS, host.top().getClass().getName());
        assertTrue(ProgramHost.texts(host.top()).contains(reader.getString(R.string.bookmark)));
        host.top().finish();
    }

    /** Job 48's format dialog outlives its cover being made again (a rotation), and its EPUB, tapped, still opens the download page. */
    @Test
    public void formatDialogOutlivesARecreatedCover() {
        Activity cover = host.run(ProgramHost.activityIntent(COVER).putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", 201), 10_000);
        ProgramHost.tap(cover.getWindow().getDecorView(), Screen.scrollTo(cover, R.id.buttonSampleFile));
        Screen.waitForDialog(cover.getString(R.string.e_book_epub));
        cover.recreate();
        host.settle(3_000);
        android.view.View dialog = Screen.waitForDialog(cover.getString(R.string.e_book_epub));
        ProgramHost.tap(dialog, dialog.findViewById(R.id.buttonEpub));
        assertEquals(LOADING, nextStarted().getComponent().getClassName());
    }

    /**
     * Opens the ebook's cover, taps its read button (the release) or its sample button, picks the format in the
     * dialog if one is given, and gives the intent of the reader that the download page then asks for.
     */
    private Intent readFromCover(int ebookId, boolean release, int format) {
        Activity cover = host.run(ProgramHost.activityIntent(COVER).putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId), 10_000);
        click(cover, release ? readButton(cover) : R.id.buttonSampleFile);
        if (format != 0) chooseFormat(cover, format);
        return downloadAndAwaitReader();
    }

    private static void click(Activity activity, int id) {
        Screen.scrollTo(activity, id).performClick();
    }

    /** The read card of the cover's list, which has no id of its own. */
    private static int readButton(Activity cover) {
        android.view.View card = (android.view.View) Screen.scrollTo(cover, R.id.tvReadNovel).getParent();
        while (!(card instanceof com.google.android.material.card.MaterialCardView)) card = (android.view.View) card.getParent();
        if (card.getId() == android.view.View.NO_ID) card.setId(android.view.View.generateViewId());
        return card.getId();
    }

    /** Picks the file format in the cover's format dialog. */
    private static void chooseFormat(Activity cover, int button) {
        FragmentActivity activity = (FragmentActivity) cover;
        AppSession.until("the format dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog_select_type") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_select_type");
        AppSession.until("the format buttons", () -> dialog.getView() != null);
        dialog.requireView().findViewById(button).performClick();
    }

    /**
     * Lets the host open the download page that the cover asked for, and gives the intent of the reader that the page
     * then asks for (the PDF readers aren't run: their renderer needs the library's font assets, see the report).
     */
    private Intent downloadAndAwaitReader() {
        Intent loading = nextStarted();
        assertEquals(LOADING, loading.getComponent().getClassName());
        host.run(loading, 0);
        return nextStarted();
    }

    /** Runs the main looper until the app asks for an activity, and gives its intent. */
    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        AppSession.until("an activity to start", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String head(String path, int n) throws IOException {
        assertNotNull("no path", path);
        try (FileInputStream in = new FileInputStream(path)) {
            byte[] b = in.readNBytes(n);
            return new String(b, java.nio.charset.StandardCharsets.ISO_8859_1);
        }
    }

    /** Makes the host a device that is online over Wi-Fi, as the download's network constraint needs. */
    private static void online() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
