/*
 * Buys locked chapters of novel 101 with PurchaseViewModel, as two test accounts, and checks the
 * effect through AppSession's coin balance and the chapter's accessibility and body. Each test
 * logs out first, takes the balance as a baseline, and confirms its chapter is locked. The receipt
 * and top-up events are recorded before buy runs, so no emission is lost. buy sets the product
 * data before purchaseProduct runs.
 */
package com.ixvotix.apps.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.session.UserManager;
import com.ixvotix.apps.core.model.novel.chapter.ChapterCommerceItemViewState;
import com.ixvotix.apps.core.model.novel.chapter.InformationChapterPaginationItemDao;
import com.ixvotix.apps.core.model.purchase.PurchaseReceiptItemDao;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.session.AppSession;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import purchase.PurchaseViewModel;

/**
 * Issue 5, the paywall the reader rests on (job 23): a locked chapter comes without its text, and buying it
 * (PurchaseViewModel, as the reader's purchase button does) takes its price from the coins or, with too few,
 * opens the top-up and leaves both the balance and the lock.
 */
@RunWith(HostRunner.class)
public class ChapterPaywallTest {

    @Test
    public void tooFewCoinsAreRefusedAndTheChapterStaysLocked() throws Exception {
        // UserManager is a singleton shared across tests, so the previous account is logged out
        // before this one logs in.
        UserManager.getInstance().logout();
        assertTrue(AppSession.login("bob", "bob-pass").ok);
        int coins = AppSession.coins();
        InformationChapterPaginationItemDao locked = AppSession.chapter(101, 1004);
        assertFalse(locked.getAccessible());
        assertFalse(locked.getBody().contains("Frost came early"));
        // These three preconditions make sure the refusal path is the one exercised: the chapter
        // is locked, its text is withheld, and its price is above the balance.
        assertTrue(coins < locked.getChapterCommerceItemViewState().getPrice());

        PurchaseViewModel purchase = new PurchaseViewModel(RuntimeEnvironment.getApplication());
        List<PurchaseReceiptItemDao> receipts = AppSession.record(purchase.getEventPurchaseProduct());
        List<Pair<Integer, String>> topUp = AppSession.record(purchase.getEventOpenTopUpCoinLiveData());
        buy(purchase, 101, 1004, locked.getChapterCommerceItemViewState());
        // The wait is for the top-up event, not the receipt; by then a receipt must already be
        // recorded, since the next line reads index 0 without waiting.
        AppSession.until("the top-up prompt", () -> !topUp.isEmpty());

        assertFalse(receipts.get(0).getAcknowledge());
        // Balance and lock are read back after the refusal: with too few coins neither may change.
        assertEquals(coins, AppSession.coins());
        assertFalse(AppSession.chapter(101, 1004).getAccessible());
    }

    @Test
    public void enoughCoinsBuyTheChapterAndOpenIt() throws Exception {
        UserManager.getInstance().logout();
        assertTrue(AppSession.login("alice", "alice-pass").ok);
        int coins = AppSession.coins();
        // A different chapter from the other test, so each test's purchase leaves the other's
        // chapter locked.
        InformationChapterPaginationItemDao locked = AppSession.chapter(101, 1005);
        assertFalse(locked.getAccessible());
        ChapterCommerceItemViewState offer = locked.getChapterCommerceItemViewState();

        PurchaseViewModel purchase = new PurchaseViewModel(RuntimeEnvironment.getApplication());
        List<PurchaseReceiptItemDao> receipts = AppSession.record(purchase.getEventPurchaseProduct());
        buy(purchase, 101, 1005, offer);
        AppSession.until("the receipt", () -> !receipts.isEmpty());

        assertTrue(receipts.get(0).getAcknowledge());
        // Starting from c coins and a price of p, the balance must end at exactly c - p, so a
        // double charge or a missed charge both fail.
        assertEquals(coins - offer.getPrice(), AppSession.coins());
        InformationChapterPaginationItemDao open = AppSession.chapter(101, 1005);
        assertTrue(open.getAccessible());
        // The body is fetched again after the purchase; only now must it contain the chapter's
        // text.
        assertTrue(open.getBody().contains("The oldest tree held the memory"));
    }

    /** What the reader's purchase button does with the chapter's offer. */
    private static void buy(PurchaseViewModel purchase, int novelId, int chapterId, ChapterCommerceItemViewState offer) {
        // The product data must be set on the view model first; purchaseProduct then runs with
        // null for its last two arguments.
        purchase.setDataPurchaseProduct(novelId, chapterId, offer.getProductId(), offer.getProductType(), offer.getPrice(), 0, 0);
        purchase.purchaseProduct(offer.getProductType(), offer.getProductId(), null, null);
    }

}
