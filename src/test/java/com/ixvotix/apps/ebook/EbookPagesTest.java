package com.ixvotix.apps.ebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import app.ebook.EbookType;
import app.session.UserManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.ixvotix.apps.library.Bookshelf;
import com.ixvotix.apps.ui.ebookseries.EbookSeriesViewModel;
import com.ixvotix.apps.ui.ebookseries.model.EbookSeriesViewState;
import ui.ebooksample.EbookSampleAddDialog;
import app.api2.ApiClient;
import app.di.dao.DaoProvider;
import app.ebook.repository.EbookRepository;
import com.ixvotix.apps.core.database.EbookDatabase;
import androidx.activity.ComponentActivity;
import org.robolectric.Robolectric;
import java.util.Collections;
import com.jakewharton.rxrelay3.PublishRelay;
import com.google.gson.Gson;
import com.airbnb.epoxy.SimpleEpoxyController;
import app.ebook.detail.EbookCoverSeriesListModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao;
import com.ixvotix.apps.dao.DDResponse;
import com.ixvotix.apps.data.api.AppApiClient;
import com.ixvotix.apps.data.model.AppScreen;
import com.ixvotix.apps.ui.purchase.ebook.PurchaseEbookSummaryActivity;
import com.ixvotix.apps.ui.purchase.ebook.PurchaseEbookSummaryContract;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.ixvotix.apps.core.model.purchase.PurchaseReceiptItemDao;
import com.ixvotix.apps.core.model.purchase.PurchaseSummaryValidationItemDao;
import com.ixvotix.apps.discover.Screen;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.ui.ebooksample.EbookSampleViewModel;
import com.ixvotix.apps.ui.purchase.ebook.PurchaseEbookSummaryViewModel;
import com.ixvotix.apps.ui.purchase.ebook.model.EbookPurchaseSummaryViewState;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import purchase.ProductType;
import purchase.PurchaseViewModel;

/**
 * Jobs 45-47, 51 and 52: the ebook pages, as the app opens them, and the rules they rest on. Job 46 spends 24 of
 * alice's 40 coins.
 */
@RunWith(HostRunner.class)
public class EbookPagesTest {

    /** Job 45: the ebook page, opened as the app's cards open it, shows the ebook from the server. */
    @Test
    public void job45CoverShowsTheEbook() {
        List<String> texts = Screen.waitFor(cover(201), "Orchard Press");
        assertTrue(texts.toString(), texts.contains("Carol Wynn"));
        assertTrue(texts.toString(), texts.contains("The first six chapters, revised, with an afterword."));
        assertTrue(texts.toString(), texts.contains("30"));
    }

    /** Job 45: a series card built again with another ebook in its place (the same id) shows that ebook's title. */
    @Test
    public void seriesCardShowsTheEbookItIsBuiltAgainWith() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SimpleEpoxyController controller = new SimpleEpoxyController();
        list.setAdapter(controller.getAdapter());
        activity.setContentView(list);
        PublishRelay<EbookCollectionItemDao> relay = PublishRelay.create(); // the cover's one relay
        for (String name : new String[] {"The Glass Orchard, Volume 1", "The Glass Orchard, Volume 2"}) {
            controller.setModels(Collections.singletonList(new EbookCoverSeriesListModel().id("series", "0")
                    .ebookItem(new Gson().fromJson("{\"name\": \"" + name + "\"}", EbookCollectionItemDao.class))
                    .ebookRelay(relay)));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertNotNull(ProgramHost.texts(list).toString(), ProgramHost.textView(list, name));
        }
    }

    /** Job 47: the cover's sample button puts the free sample on the reader's samples shelf and says so. */
    @Test
    public void job47SampleButtonAddsTheSampleToTheShelf() {
        AppSession.login("bob", "bob-pass");
        ProgramHost host = new ProgramHost();
        Activity page = host.run(coverIntent(201), 10_000);
        Screen.scrollTo(page, R.id.buttonSampleFile).performClick();
        host.settle(3_000);
        assertTrue(((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("add_sample_ebook_success") instanceof EbookSampleAddDialog);
        List<String> samples = Bookshelf.tab("bob", "bob-pass", 5);
        assertTrue(samples.toString(), samples.contains("The Glass Orchard, Volume 1"));
    }

    /** Job 47's dialog outlives its screen being made again (a rotation) and still closes on "For later". */
    @Test
    public void sampleAddedDialogShowsAgainWhenTheScreenIsRecreated() {
        AppSession.login("bob", "bob-pass");
        ProgramHost host = new ProgramHost();
        Activity page = host.run(coverIntent(201), 10_000);
        View button = Screen.scrollTo(page, R.id.buttonSampleFile);
        ProgramHost.tap(page.getWindow().getDecorView(), button);
        Screen.waitForDialog(page.getString(R.string.for_later));
        page.recreate();
        host.settle(3_000);
        View dialog = Screen.waitForDialog(page.getString(R.string.for_later));
        ProgramHost.tap(dialog, dialog.findViewById(R.id.buttonNegative));
        host.settle(1_000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The shelf's more-option sheet: a sample's more icon, tapped, opens the sheet, which offers "Delete sample", with
     * an icon on each row, and whose "E-book details" opens its cover.
     */
    @Test
    public void shelfMoreOptionDetailsOpensTheCover() {
        AppSession.login("bob", "bob-pass");
        Application app = RuntimeEnvironment.getApplication();
        EbookDatabase db = EbookDatabase.Companion.getInstance(app);
        EbookSampleViewModel sample = new EbookSampleViewModel(app, new EbookRepository(app, DaoProvider.INSTANCE.provideEbookDao(db),
                DaoProvider.INSTANCE.provideEbookSelectFileTypeDao(db)));
        List<Pair<Boolean, String>> added = AppSession.record(sample.getEventAddSampleToListLiveData());
        sample.addEbookSampleToBookshelf(201);
        AppSession.until("the sample on the shelf", () -> !added.isEmpty() && added.get(0).getFirst());

        ProgramHost host = new ProgramHost();
        View shelf = Bookshelf.page(host, "bob", "bob-pass", 5).requireView();
        AppSession.until("the sample's card", () -> ProgramHost.textView(shelf, "The Glass Orchard, Volume 1") != null);
        View card = ProgramHost.textView(shelf, "The Glass Orchard, Volume 1");
        while (card.findViewById(R.id.ivMoreOption) == null) card = (View) card.getParent();
        ProgramHost.tap(shelf.getRootView(), card.findViewById(R.id.ivMoreOption));
        View sheet = Screen.waitForDialog(app.getString(R.string.e_book_info));
        assertTrue(ProgramHost.texts(sheet).contains(app.getString(R.string.ebook_delete_sample)));
        for (int icon : new int[] {R.id.ivDeleteEBook, R.id.ivDeleteEbookSample, R.id.ivEPUB, R.id.ivInfo, R.id.ivPDF, R.id.ivShare})
            assertNotNull(((ImageView) sheet.findViewById(icon)).getDrawable()); // each row's icon draws a shape
        ProgramHost.tap(sheet, ProgramHost.textView(sheet, app.getString(R.string.e_book_info)));
        host.settle(3_000);
        assertEquals(host.history().toString(), "com.ixvotix.apps.ui.ebookcover.EbookCoverActivity", host.top().getClass().getName());
    }

    /**
     * Job 46: on the purchase summary the cover opens, "Use" on a coupon of the sheet's list takes 20% off the total,
     * and the pay button buys the ebook for that many coins.
     */
    @Test
    public void job46PickedCouponLowersThePriceThatIsPaid() throws Exception {
        AppSession.login("alice", "alice-pass");
        int coins = AppSession.wallet().getData().getWalletCoin();
        ProgramHost host = new ProgramHost();
        Activity screen = summaryScreen(host);
        ViewModelProvider models = new ViewModelProvider((ComponentActivity) screen);
        PurchaseEbookSummaryViewModel summary = models.get(PurchaseEbookSummaryViewModel.class);
        List<PurchaseReceiptItemDao> receipts = AppSession.record(models.get(PurchaseViewModel.class).getEventPurchaseProduct());
        assertTrue(ProgramHost.texts(screen).toString(), ProgramHost.texts(screen).contains("30"));

        View sheet = couponSheet(host, screen);
        AppSession.until("the listed coupon", () -> ProgramHost.textView(sheet, "Orchard launch") != null);
        ProgramHost.tap(sheet.findViewById(R.id.recyclerView), ProgramHost.textView(sheet, screen.getString(R.string.use)));
        host.settle(2_000);
        assertEquals(1, summary.getEbookPurchaseSummaryViewState().getCouponItemDao().getDiscountId());
        assertEquals(null, sheet(((FragmentActivity) screen).getSupportFragmentManager()));
        assertTrue(ProgramHost.texts(screen).toString(), ProgramHost.texts(screen).contains("24"));

        screen.findViewById(R.id.buttonPay).performClick();
        AppSession.until("the receipt", () -> !receipts.isEmpty());
        assertTrue(receipts.get(0).getAcknowledge());
        assertEquals(coins - 24, AppSession.wallet().getData().getWalletCoin());
    }

    /** A code typed in the coupon sheet is sent, and takes 20% off the total. */
    @Test
    public void typedCouponCodeLowersThePrice() {
        AppSession.login("bob", "bob-pass");
        ProgramHost host = new ProgramHost();
        Activity screen = summaryScreen(host);
        PurchaseEbookSummaryViewModel summary = new ViewModelProvider((ComponentActivity) screen).get(PurchaseEbookSummaryViewModel.class);
        View sheet = couponSheet(host, screen);
        ((EditText) sheet.findViewById(R.id.editTextInputCode)).setText("ORCHARD20");
        sheet.findViewById(R.id.buttonConfirm).performClick();
        AppSession.until("the coupon", () -> "ORCHARD20".equals(summary.getCode()));
        host.settle(2_000);
        assertTrue(ProgramHost.texts(screen).toString(), ProgramHost.texts(screen).contains("24"));
    }

    /** The purchase summary of ebook 201, as the cover's buy button opens it. */
    private static Activity summaryScreen(ProgramHost host) {
        Activity screen = host.run(new PurchaseEbookSummaryContract().createIntent(RuntimeEnvironment.getApplication(),
                new EbookPurchaseSummaryViewState(ebook(201), false, null, null, null, null, null, false)), 10_000);
        assertEquals(host.history().toString(), PurchaseEbookSummaryActivity.class, screen.getClass());
        return screen;
    }

    /** Opens the summary's coupon sheet from its coupon row and gives the sheet's view. */
    private static View couponSheet(ProgramHost host, Activity screen) {
        FragmentManager fm = ((FragmentActivity) screen).getSupportFragmentManager();
        screen.findViewById(R.id.buttonCoupon).performClick();
        AppSession.until("the coupon sheet", () -> sheet(fm) != null);
        host.settle(2_000);
        return sheet(fm).requireView();
    }

    /** The coupon sheet, shown by the summary's fragment, or null. */
    private static Fragment sheet(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            Fragment in = "DiscountCouponDialogFragment".equals(f.getTag()) ? f : sheet(f.getChildFragmentManager());
            if (in != null) return in;
        }
        return null;
    }

    /** A coupon code the server refuses is reported with its words, and the summary keeps the full price. */
    @Test
    public void refusedCouponKeepsTheFullPrice() throws Exception {
        AppSession.login("bob", "bob-pass");
        Activity screen = summaryScreen(new ProgramHost());
        PurchaseEbookSummaryViewModel summary = new ViewModelProvider((ComponentActivity) screen).get(PurchaseEbookSummaryViewModel.class);
        List<PurchaseSummaryValidationItemDao> verdicts = AppSession.record(summary.getEventVerifyInputCodeText());
        summary.setInputCodeText(true);
        summary.setDiscountCouponAndCode("SPRING99", null);
        AppSession.until("the verdict", () -> !verdicts.isEmpty());
        assertFalse(verdicts.get(0).getAcknowledged());
        assertEquals("This coupon cannot be used here.", verdicts.get(0).getMessage());
        assertEquals(null, summary.getCode());
        assertEquals(Integer.valueOf(30), summary.getEbookPurchaseSummaryViewState().getTotalCoinPurchaseSummary());
    }

    /** The ebook as the cover reads it (AppApiClient.getEbookInfo). */
    private static EbookCollectionItemDao ebook(int id) {
        List<EbookCollectionItemDao> got = new java.util.concurrent.CopyOnWriteArrayList<>();
        new AppApiClient(ApiClient.INSTANCE.defaultV20()).getEbookInfo(String.valueOf(id), AppScreen.EBOOK_COVER, null,
                new Callback<DDResponse<EbookCollectionItemDao>>() {
                    @Override public void onResponse(Call<DDResponse<EbookCollectionItemDao>> call, Response<DDResponse<EbookCollectionItemDao>> response) {
                        got.add(response.body().getData());
                    }
                    @Override public void onFailure(Call<DDResponse<EbookCollectionItemDao>> call, Throwable t) {}
                });
        AppSession.until("the ebook", () -> !got.isEmpty());
        return got.get(0);
    }

    /**
     * Job 52: a novel's "see more" ebook page, from the app's novel-ebook link, lists that novel's ebooks only (here two
     * volumes) under its own title; a finger opens its order bar, and "By latest update" puts the later volume first.
     */
    @Test
    public void job52SeeMoreListsTheNovelsEbooks() throws Exception {
        Runnable takeAway = AppSession.copyEbookOnServer(201, 299, "The Glass Orchard, Volume 2", 2);
        try {
            ProgramHost host = new ProgramHost();
            host.run(ProgramHost.deepLinkIntent("dekd://page/novel/101/ebook/series"), 10_000);
            Activity page = host.top();
            assertEquals(host.history().toString(), "com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookActivity", page.getClass().getName());
            List<String> texts = Screen.waitFor(page, "The Glass Orchard, Volume 2");
            assertTrue(texts.toString(), texts.contains(page.getString(R.string.ebook_from_novel)));
            assertFalse(texts.toString(), texts.contains("Harbor Lights"));

            View window = page.getWindow().getDecorView();
            ProgramHost.tap(window, ProgramHost.textView(window, page.getString(R.string.order_by_book_number)));
            ListView orders = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            AppSession.until("the order rows", () -> orders.getChildCount() == 2);
            ProgramHost.tap(orders.getRootView(), orders.getChildAt(1));
            View list = page.findViewById(R.id.recycleView);
            AppSession.until("the later volume first", () -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                List<String> rows = Screen.rows(list);
                return rows.contains("The Glass Orchard, Volume 1")
                        && rows.indexOf("The Glass Orchard, Volume 2") < rows.indexOf("The Glass Orchard, Volume 1");
            });
            assertTrue(ProgramHost.texts(page).toString(), ProgramHost.texts(page).contains(page.getString(R.string.order_by_update)));
        } finally {
            takeAway.run();
        }
    }

    /**
     * Job 51: the series page, as the readers open it (ebook id and type), shows the ebook, its novel's other
     * ebooks (none here: the novel has one) and the similar ones; a finger on a similar card's title opens that ebook.
     */
    @Test
    public void job51SeriesPageShowsTheNovelsSeries() {
        UserManager.getInstance().logout(); // a guest gets the similar ebooks (a member, recommendations first)
        ProgramHost host = new ProgramHost();
        Activity page = host.run(ProgramHost.activityIntent("com.ixvotix.apps.ui.ebookseries.EbookSeriesActivity")
                .putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", 201).putExtra("com.ixvotix.apps.EXTRA_EBOOK_TYPE", EbookType.RELEASE.getType()), 10_000);
        List<String> texts = ProgramHost.texts(page);
        assertTrue(texts.toString(), texts.contains("The Glass Orchard, Volume 1"));
        assertTrue(texts.toString(), texts.contains("Carol Wynn"));
        LiveData<EbookSeriesViewState> state = new ViewModelProvider((ComponentActivity) page).get(EbookSeriesViewModel.class)
                .getEbookSeriesViewStateLiveData();
        // The series list brings the ebook type into the state; the similar list comes on its own.
        AppSession.until("the series and similar lists", () -> state.getValue() != null
                && state.getValue().getEbookType() == EbookType.RELEASE && !state.getValue().getEbookListOfSimilarEBook().isEmpty());
        EbookSeriesViewState shown = state.getValue();
        assertEquals(List.of(), names(shown.getEbookSeries()));
        assertEquals(List.of("Harbor Lights"), names(shown.getEbookListOfSimilarEBook()));
        View writer = (View) ProgramHost.textView(page.getWindow().getDecorView(), "Carol Wynn").getParent();
        Screen.assertSquarePicture(writer.findViewById(R.id.ivUserThumb)); // the writer's avatar

        // A finger on the similar card's title opens that ebook (the page hands it to its caller), not the more sheet.
        Screen.touch(page, "Harbor Lights");
        AppSession.until("the page handing on the ebook", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return page.isFinishing();
        });
        assertEquals(202, shadowOf(page).getResultIntent().getIntExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", 0));
    }

    private static List<String> names(List<EbookCollectionItemDao> ebooks) {
        List<String> out = new java.util.ArrayList<>();
        for (EbookCollectionItemDao e : ebooks) out.add(e.getName());
        return out;
    }

    private static Intent coverIntent(int ebookId) {
        return ProgramHost.activityIntent("com.ixvotix.apps.ui.ebookcover.EbookCoverActivity")
                .putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId);
    }

    private static Activity cover(int ebookId) {
        return new ProgramHost().run(coverIntent(ebookId), 10_000);
    }

    /** Adding a sample when the server can't be reached is reported as a failure with the connection message. */
    @Test
    public void sampleAddWithoutAConnectionFails() throws Exception {
        AppSession.login("alice", "alice-pass");
        Application app = RuntimeEnvironment.getApplication();
        String origin = System.getProperty("api.origin");
        EbookSampleViewModel sample;
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.origin", "http://localhost:" + closed.getLocalPort());
        }
        try {
            EbookDatabase db = EbookDatabase.Companion.getInstance(app);
            sample = new EbookSampleViewModel(app, new EbookRepository(app, DaoProvider.INSTANCE.provideEbookDao(db),
                    DaoProvider.INSTANCE.provideEbookSelectFileTypeDao(db)));
        } finally {
            System.setProperty("api.origin", origin);
        }
        List<Pair<Boolean, String>> events = AppSession.record(sample.getEventAddSampleToListLiveData());
        sample.addEbookSampleToBookshelf(201);
        AppSession.until("the answer", () -> !events.isEmpty());
        assertFalse(events.get(0).getFirst());
        assertEquals(app.getString(com.ixvotix.apps.R.string.text_error_connection_internet), events.get(0).getSecond());
    }
}
