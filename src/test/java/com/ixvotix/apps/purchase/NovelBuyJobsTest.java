package com.ixvotix.apps.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.api2.ApiClient;
import app.daldalio.DaldaLioRepository;
import app.http.body.RequestBodyKt;
import app.session.UserManager;
import com.google.android.material.tabs.TabLayout;
import com.ixvotix.apps.core.model.novel.chapter.ChapterCommerceItemViewState;
import com.ixvotix.apps.core.model.purchase.PurchaseReceiptItemDao;
import com.ixvotix.apps.dao.purchase.PurchaseSummaryItemDao;
import com.ixvotix.apps.data.api.WalletService;
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao;
import com.ixvotix.apps.discover.Screen;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity;
import com.ixvotix.apps.ui.daldaLio.DaldaLioSummaryViewModel;
import com.ixvotix.apps.ui.daldaLio.model.PurchaseInfo;
import com.ixvotix.apps.ui.pack.NovelPackageFragment;
import com.ixvotix.apps.ui.pack.NovelPackageViewModel;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import kotlin.Pair;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import purchase.PurchaseProductDialog;
import purchase.PurchaseProductDialogHandler;
import purchase.PurchaseProductDialogItem;
import purchase.PurchaseViewModel;

/**
 * Jobs 23-25 (buy a chapter with coins, buy several chapters at once, buy a chapter pack) with alice's coins (24 with
 * bob's), in this order (the pack holds the chapter the first buys), and the refusals they rest on. The server stand-in
 * keeps its purchases for the JVM, so this class runs in its own (ChapterPaywallTest buys in the same novel).
 */
@RunWith(HostRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NovelBuyJobsTest {
    private static final String SUMMARY_PAGE = "com.ixvotix.apps.ui.daldaLio.DaldaLioSummaryActivity";
    private static final String PACK_PAGE = "com.ixvotix.apps.ui.pack.NovelPackageActivity";
    private static final String LIST_PAGE = "com.ixvotix.apps.ui.daldaLio.DaldaLioActivity";

    /** Job 23: the confirm dialog's buy button, handled as the cover does, pays the chapter's price and opens it. */
    @Test
    public void job23ConfirmDialogBuysTheLockedChapter() throws Exception {
        login("alice", "alice-pass");
        int coins = AppSession.coins();
        ChapterCommerceItemViewState offer = AppSession.chapter(101, 1004).getChapterCommerceItemViewState();
        PurchaseViewModel purchase = new PurchaseViewModel(RuntimeEnvironment.getApplication());
        purchase.setDataPurchaseProduct(101, 1004, offer.getProductId(), offer.getProductType(), offer.getPrice(), 0, 0);
        List<PurchaseReceiptItemDao> receipts = AppSession.record(purchase.getEventPurchaseProduct());
        PurchaseProductDialogHandler cover = new PurchaseProductDialogHandler() {
            @Override public void clickPositivePurchaseProductDialog(int amount) {
                purchase.purchaseProduct(purchase.getProductType(), purchase.getProductId(), null, amount);
            }
            @Override public void clickNegativePurchaseProductDialog() {}
            @Override public void cancelPurchaseProductDialog() {}
        };
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PurchaseProductDialog dialog = new PurchaseProductDialog(cover, new PurchaseProductDialogItem(1004, 0, offer.getPrice(), "Buy", 0));
        dialog.show(screen.getSupportFragmentManager(), "dialog_confirm_purchase");
        AppSession.until("the dialog", () -> dialog.getDialog() != null && dialog.getDialog().isShowing());

        click(dialog.getDialog(), "Buy");
        AppSession.until("the receipt", () -> !receipts.isEmpty());

        assertTrue(receipts.get(0).getAcknowledge());
        assertEquals(coins - offer.getPrice(), AppSession.coins());
        assertTrue(AppSession.chapter(101, 1004).getAccessible());
    }

    /**
     * Job 24: the cover's bulk-buy row opens the bulk-buy sheet with the price of everything left to buy (the pack, not
     * again the chapters it holds); its button opens the summary, which lists what is bought, how many and the total
     * before Pay; Pay charges that price, and the chapters open. Bob, topped up with a code, buys in 101 before alice's pack.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen: the sheet opens whole, its button shown without a drag
    public void job24CoverRowBuysEveryChapterLeft() throws Exception {
        login("bob", "bob-pass");
        assertTrue(ApiClient.INSTANCE.defaultV20().create(WalletService.class).redeemCoupon(RequestBodyKt.toTextRequestBody("ORCHARD25"))
                .execute().isSuccessful());
        int coins = AppSession.coins();
        assertFalse(AppSession.chapter(101, 1006).getAccessible());
        ProgramHost host = new ProgramHost();
        Activity cover = host.run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 101), 15_000);
        View row = Screen.scrollTo(cover, com.ixvotix.apps.R.id.tvBuyAllNovel);
        ProgramHost.tap(cover.getWindow().getDecorView(), row);
        View sheet = Screen.waitForDialog("15"); // the pack's price: 33 counted its chapters too
        ProgramHost.tap(sheet, sheet.findViewById(com.ixvotix.apps.R.id.daldaLioButtonComponent));
        host.settle(5_000);
        FragmentActivity summary = (FragmentActivity) host.top();
        assertEquals(host.history().toString(), SUMMARY_PAGE, summary.getClass().getName());
        TextView total = summary.findViewById(com.ixvotix.apps.R.id.tvTotalAmount);
        assertEquals("15", total.getText().toString());
        View confirm = summary.findViewById(com.ixvotix.apps.R.id.buttonDaldaLioConfirm);
        assertTrue(confirm.isShown()); // bob's coins cover it, so the top-up button stays hidden
        assertFalse(summary.findViewById(com.ixvotix.apps.R.id.buttonAddCoin).isShown());
        List<String> shown = ProgramHost.texts(summary); // laid out on screen, not only held by the list's adapter
        assertTrue(shown.toString(), shown.containsAll(List.of("Total for 1 items")));

        ProgramHost.tap(summary.getWindow().getDecorView(), confirm);
        AppSession.until("the success dialog", () -> latestDialogShows("1 item(s) bought for 15 coins."));

        assertEquals(coins - 15, AppSession.coins());
        assertTrue(AppSession.chapter(101, 1006).getAccessible());
    }

    /**
     * Job 25: the pack page, opened as the cover opens it, loads the pack's title and price and its chapter rows (number,
     * then title); its buy action and the confirm dialog's button pay for it, and the page reloads it as owned.
     */
    @Test
    public void job25PackPageShowsThePackAndBuysIt() throws Exception {
        login("alice", "alice-pass");
        int coins = AppSession.coins();
        FragmentActivity page = (FragmentActivity) new ProgramHost().run(ProgramHost.activityIntent(PACK_PAGE)
                .putExtra("com.ixvotix.apps.EXTRA_PACK_ID", 5001).putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", 101), 10_000);
        NovelPackageViewModel pack = new ViewModelProvider(page).get(NovelPackageViewModel.class);
        AppSession.until("the pack header", () -> pack.getHeader() != null);
        assertEquals("Orchard, part two", pack.getHeader().getTitle());
        assertFalse(pack.getHeader().getAccessibility());
        int price = pack.getHeader().getPrice().getCoin();
        assertEquals(15, price);
        View window = page.getWindow().getDecorView(); // its chapter rows: the number, then the title beside it
        AppSession.until("the pack's chapter rows", () -> ProgramHost.textView(window, "Frost") != null);
        View chapter = ProgramHost.textView(window, "Frost");
        assertTrue(chapter.getLeft() >= ((View) chapter.getParent()).findViewById(com.ixvotix.apps.R.id.tvOrder).getRight());

        NovelPackageFragment screen = (NovelPackageFragment) page.getSupportFragmentManager().findFragmentByTag("NovelPackageFragment");
        screen.onClickPurchasePackage(); // the header's buy button
        AppSession.until("the confirm dialog", () -> confirmDialog(page) != null);
        click(confirmDialog(page), page.getString(com.ixvotix.apps.R.string.confirm));
        AppSession.until("the pack to be owned", () -> pack.getHeader().getAccessibility());

        assertEquals(coins - price, AppSession.coins());
    }

    /** A bulk purchase the coins don't cover is refused with the server's words, and nothing is bought. */
    @Test
    public void bulkPurchaseWithTooFewCoinsIsRefused() throws Exception {
        login("bob", "bob-pass");
        int coins = AppSession.coins();
        DaldaLioSummaryViewModel bulk = new DaldaLioSummaryViewModel(RuntimeEnvironment.getApplication(), new DaldaLioRepository());
        bulk.setPurchaseInfo(new PurchaseInfo(101, new Pair<>(true, null), null, null));
        List<Pair<String, String>> failed = AppSession.record(bulk.getEventDaldaLioFailed());
        List<DefaultAcknowledgeItemDao> bought = AppSession.record(bulk.getEventDaldaLioSuccess());

        bulk.daldaLio(15);
        AppSession.until("the refusal", () -> !failed.isEmpty());

        assertTrue(bought.isEmpty());
        assertEquals("You need " + (15 - coins) + " more coins.", failed.get(0).getSecond());
        assertEquals(coins, AppSession.coins());
    }

    /** The bulk-buy sheet's "Choose by type", tapped on the cover's sheet, opens the list of what can still be bought, with its price. */
    @Test
    public void bulkSelectByTypeListShowsWhatCanBeBought() {
        login("bob", "bob-pass");
        ProgramHost host = new ProgramHost();
        Activity list = chooseByType(host);
        List<String> shown = Screen.waitFor(list, "Orchard, part two");
        assertTrue(shown.toString(), shown.contains("15"));
        View type = list.findViewById(com.ixvotix.apps.R.id.imageViewProductType); // a small square beside the texts, not a smear
        assertTrue(type.getWidth() + "x" + type.getHeight(), type.getWidth() == type.getHeight() && type.getWidth() < 48 * type.getResources().getDisplayMetrics().density);
        View title = ProgramHost.textView(list.getWindow().getDecorView(), "Orchard, part two"); // one row: picture, title, price
        View row = (View) title.getParent(), price = row.findViewById(com.ixvotix.apps.R.id.textViewPrice);
        assertTrue(title.getLeft() >= row.findViewById(com.ixvotix.apps.R.id.imageViewProductType).getRight() && price.getLeft() >= title.getRight());
        View all = list.findViewById(com.ixvotix.apps.R.id.selectAllCheckBox), count = list.findViewById(com.ixvotix.apps.R.id.tvProductSelectedCount); // header: check box, then its words
        assertTrue(all.getRight() <= count.getLeft() && count.getTop() < all.getBottom() && all.getTop() < count.getBottom());
    }

    /** The bulk-buy list's header box, tapped by finger, unselects every item of the type (the rows' boxes too), and selects them all again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void bulkHeaderBoxSelectsAndUnselectsAll() {
        login("bob", "bob-pass");
        ProgramHost host = new ProgramHost();
        Activity list = chooseByType(host);
        Screen.waitFor(list, "Orchard, part two"); // novel 101 sells bob one pack
        View window = list.getWindow().getDecorView(), all = list.findViewById(com.ixvotix.apps.R.id.selectAllCheckBox);
        TextView count = list.findViewById(com.ixvotix.apps.R.id.tvProductSelectedCount);
        ViewGroup rows = ((View) all.getParent().getParent().getParent()).findViewById(com.ixvotix.apps.R.id.recycleViewProduct);
        assertTrue(count.getText().toString(), count.getText().toString().endsWith("(1/1)"));

        ProgramHost.tap(window, all);
        Screen.waitFor(list, "(0/1)");
        assertFalse(((Checkable) all).isChecked());
        assertFalse(((Checkable) rows.getChildAt(0).findViewById(com.ixvotix.apps.R.id.checkbox)).isChecked());

        ProgramHost.tap(window, all);
        Screen.waitFor(list, "(1/1)");
        assertTrue(((Checkable) all).isChecked());
        assertTrue(((Checkable) rows.getChildAt(0).findViewById(com.ixvotix.apps.R.id.checkbox)).isChecked());
    }

    /**
     * On that list a finger on a row's check box unticks the row as a tap on the row does: the pack and the chapter Frost,
     * unticked by their boxes, drop out of the count, the summary and the charge. Alice, before job 23 buys Frost.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void bulkRowBoxUntickedLeavesTheItemUnbought() throws Exception {
        login("alice", "alice-pass");
        int coins = AppSession.coins();
        ProgramHost host = new ProgramHost();
        Activity list = chooseByType(host);
        View window = list.getWindow().getDecorView();
        Function<String, View> box = title -> { // the box at the end of the row titled so, once the row shows whole
            AppSession.until(title + " on screen", () -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                View shown = ProgramHost.textView(window, title);
                return shown != null && Screen.onScreen(shown).width() == shown.getWidth();
            });
            return ((View) ProgramHost.textView(window, title).getParent()).findViewById(com.ixvotix.apps.R.id.checkbox);
        };
        Screen.waitFor(list, "(1/1)");
        ProgramHost.tap(window, box.apply("Orchard, part two"));
        Screen.waitFor(list, "(0/1)"); // the pack's count; 1/1 before
        ProgramHost.tap(window, ((TabLayout) list.findViewById(com.ixvotix.apps.R.id.contentTabLayoutDaldaLio)).getTabAt(1).view);
        ProgramHost.tap(window, box.apply("Frost"));
        Screen.waitFor(list, "(1/2)"); // the locked chapters' count

        ProgramHost.tap(window, list.findViewById(com.ixvotix.apps.R.id.buttonProductConfirm));
        FragmentActivity summary = (FragmentActivity) Screen.started(host, SUMMARY_PAGE);
        Screen.waitFor(summary, "Total for 2 items");
        assertEquals("13", ((TextView) summary.findViewById(com.ixvotix.apps.R.id.tvTotalAmount)).getText().toString());
        ProgramHost.tap(summary.getWindow().getDecorView(), summary.findViewById(com.ixvotix.apps.R.id.buttonDaldaLioConfirm));
        AppSession.until("the success dialog", () -> latestDialogShows("2 item(s) bought for 13 coins."));

        assertEquals(coins - 13, AppSession.coins()); // What the Trees Kept and Harvest; neither the pack's 15 nor Frost's 5
        assertFalse(AppSession.chapter(101, 1004).getAccessible());
    }

    /** The cover of novel 101, its bulk-buy row, and "Choose by type" on the sheet, by finger: the list page. */
    private static Activity chooseByType(ProgramHost host) {
        Activity cover = host.run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 101), 15_000);
        Screen.touch(cover, cover.getString(com.ixvotix.apps.R.string.purchase_all_row_title)); // scrolled whole into view
        View sheet = Screen.waitForDialog("Choose by type");
        ProgramHost.tap(sheet, ProgramHost.textView(sheet, "Choose by type"));
        return Screen.started(host, LIST_PAGE);
    }

    private static boolean latestDialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && ProgramHost.textView(dialog.getWindow().getDecorView(), text) != null;
    }

    private static Dialog confirmDialog(FragmentActivity page) {
        PurchaseProductDialog dialog = (PurchaseProductDialog) page.getSupportFragmentManager().findFragmentByTag("dialog_confirm_purchase");
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing() ? null : dialog.getDialog();
    }

    /** Taps the dialog's button by finger; it is a button a finger can hit (48dp high at least). */
    private static void click(Dialog dialog, String text) {
        View window = dialog.getWindow().getDecorView(), view = ProgramHost.textView(window, text);
        assertTrue("no \"" + text + "\" in the dialog", view != null);
        assertTrue(view.getHeight() + "px", view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density);
        ProgramHost.tap(window, view);
    }

    private static void login(String user, String password) {
        UserManager.getInstance().logout();
        assertTrue(AppSession.login(user, password).ok);
    }

}
