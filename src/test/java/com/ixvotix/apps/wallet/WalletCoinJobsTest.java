package com.ixvotix.apps.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import app.session.UserManager;
import coin.CoinPaymentContract;
import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.material.tabs.TabLayout;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.model.wallet.PaymentContractItem;
import com.ixvotix.apps.core.model.wallet.PaymentType;
import com.ixvotix.apps.discover.Screen;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.PlayBillingService;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.host.ServerCall;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.ui.redeem.RedeemCouponContract;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 53-57: the coin screen and its top-up tabs, coupon redeeming and the payment history, as alice. */
@RunWith(HostRunner.class)
public class WalletCoinJobsTest {
    private final ProgramHost host = new ProgramHost();

    @Before
    public void loginAlice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA); // the redeem screen's scanner
        UserManager.getInstance().logout();
        assertTrue(AppSession.login("alice", "alice-pass").ok);
    }

    private Activity openCoins(PaymentType tab) {
        Context app = RuntimeEnvironment.getApplication();
        return host.run(new CoinPaymentContract().createIntent(app, new PaymentContractItem(tab, false, 0)), 10_000);
    }

    /**
     * Job 53: the coin screen shows the balance, Remote Config's default tabs and, on its Google Play tab, the server's
     * coin packages at its prices. Top up on a package goes through Play's purchase flow: cancelled on Play, it adds
     * nothing; paid on Play, the server refuses it until the test has marked it paid, then adds its coins once.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, where the tab shows every package
    public void job53GooglePlayPurchaseAddsItsCoinsOnlyOncePaid() throws Exception {
        int balance = AppSession.coins();
        FragmentActivity coins = (FragmentActivity) openCoins(PaymentType.IN_APP_PURCHASE);
        List<String> texts = ProgramHost.texts(coins);
        assertTrue(texts.toString(), texts.contains(String.valueOf(balance)) && texts.contains("@alice"));
        assertTrue(texts.toString(), texts.containsAll(List.of("Google Play", "TrueMoney", "QR Code", "29 บาท", "99 บาท", "279 บาท")));

        topUp(coins, "30", "29 บาท");
        assertTrue(host.history().toString(), host.history().contains(ProxyBillingActivity.class.getName()));
        assertEquals(balance, AppSession.coins());

        PlayBillingService.payNext("t1");
        topUp(coins, "30", "29 บาท");
        AlertDialog shown = dialog();
        assertTrue(message(shown), message(shown).endsWith("[403]"));
        assertEquals(balance, AppSession.coins());

        PlayBillingService.payNext("t2");
        AppSession.markPaidOnServer("t2");
        topUp(coins, "100", "99 บาท");
        AppSession.until("the top-up dialog", () -> coins.getSupportFragmentManager().findFragmentByTag("dialog_top_up_coin") != null);
        assertEquals(balance + 100, AppSession.coins());
    }

    /** Job 53's top-up dialog outlives the coin screen being made again (a rotation), and its OK, tapped, closes it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void topUpDialogOutlivesARecreatedCoinScreen() throws Exception {
        FragmentActivity coins = (FragmentActivity) openCoins(PaymentType.IN_APP_PURCHASE);
        PlayBillingService.payNext("t9");
        AppSession.markPaidOnServer("t9");
        topUp(coins, "100", "99 บาท");
        Screen.waitForDialog(coins.getString(R.string.top_up_coin_success));
        coins.recreate();
        host.settle(3_000);
        View dialog = Screen.waitForDialog(coins.getString(R.string.top_up_coin_success));
        ProgramHost.tap(dialog, dialog.findViewById(R.id.tvPositive));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Taps Top up on the package of this amount and price, as a finger would, and lets Play's purchase flow run. The
     * button stands in the package's own row, level with its amount and its price.
     */
    private void topUp(Activity coins, String amount, String price) {
        View shown = ProgramHost.textView(coins.getWindow().getDecorView(), price), row = (View) shown.getParent();
        View button = row.findViewById(R.id.btnPurchaseCoin);
        assertTrue(price, level(shown, button) && level(ProgramHost.textView(row, amount), button));
        ProgramHost.tap(coins.getWindow().getDecorView(), button);
        host.settle(5_000);
    }

    /** Whether the text's middle lies within the button's height on screen (a text above or below it is not). */
    private static boolean level(View text, View button) {
        int[] t = new int[2], b = new int[2];
        text.getLocationOnScreen(t);
        button.getLocationOnScreen(b);
        int middle = t[1] + text.getHeight() / 2;
        return middle > b[1] && middle < b[1] + button.getHeight();
    }

    /** Jobs 54 and 55: the tabs Remote Config enables, in its order; each web tab opens its wallet page as alice. */
    @Test
    public void job54and55ConfiguredTabsOpenTheWalletPagesAsTheMember() throws Exception {
        AppSession.remoteConfig().edit()
                .putString("app_config", "{\"paymentConfig\":{\"total\":4,\"list\":["
                        + "{\"order\":3,\"type\":\"qrcode\",\"enable\":true,\"title\":\"QR\"},"
                        + "{\"order\":1,\"type\":\"iap\",\"enable\":true,\"title\":\"Play\"},"
                        + "{\"order\":2,\"type\":\"truemoney\",\"enable\":true,\"title\":\"TrueMoney\",\"badge\":{\"title\":\"new\"}},"
                        + "{\"order\":4,\"type\":\"coupon\",\"enable\":false,\"title\":\"Coupon\"}]}}").commit();

        Activity trueMoney = openCoins(PaymentType.TRUE_MONEY);
        TabLayout tabs = trueMoney.findViewById(R.id.tabLayoutCoinPayments);
        assertEquals(3, tabs.getTabCount());
        assertEquals("TrueMoney", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(1, ((ViewPager) trueMoney.findViewById(R.id.viewPagerCoinPayments)).getCurrentItem());
        assertTopUpPage(trueMoney, R.id.webViewTrueMoney, "/wallet/writerapp/truemoney");

        Activity qr = openCoins(PaymentType.QR_CODE);
        assertEquals(2, ((ViewPager) qr.findViewById(R.id.viewPagerCoinPayments)).getCurrentItem());
        assertTopUpPage(qr, R.id.webViewQRCode, "/wallet/writerapp/qrcode");
    }

    private static void assertTopUpPage(Activity coins, int webViewId, String path) throws Exception {
        WebView web = coins.findViewById(webViewId);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("api.origin") + path + "?"));
        assertTrue(url, url.endsWith("&nightmode=0"));
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertEquals("Bearer " + UserManager.getInstance().getStoreToken(), headers.get("Authorization"));
        assertTrue(ServerCall.fetch("GET", url, headers, null).contains("<h1>Top up</h1>"));
    }

    /**
     * Job 56: through the contract the coin screen's redeem action launches, a typed code adds its coins and the
     * screen returns OK; the same code again is refused with the server's words.
     */
    @Test
    public void job56TypedCodeRedeemsOnce() throws Exception {
        int balance = AppSession.coins();
        RedeemCouponContract contract = new RedeemCouponContract();
        Activity redeem = host.run(contract.createIntent(RuntimeEnvironment.getApplication(), 0), 10_000);
        send(redeem, "ORCHARD25", "alice");
        AppSession.until("the redeem screen to close", redeem::isFinishing);
        assertTrue(contract.parseResult(shadowOf(redeem).getResultCode(), shadowOf(redeem).getResultIntent()));
        assertEquals(balance + 25, AppSession.coins());

        Activity again = host.run(contract.createIntent(RuntimeEnvironment.getApplication(), 0), 10_000);
        assertEquals("This code was already used.", answer(send(again, "ORCHARD25", "alice")));
        assertFalse(again.isFinishing());
        assertEquals(balance + 25, AppSession.coins());
    }

    /** A guest's code is not sent: the login prompt shows instead. */
    @Test
    public void guestCouponCodeAsksForALogin() {
        UserManager.getInstance().logout();
        Activity redeem = host.run(new RedeemCouponContract().createIntent(RuntimeEnvironment.getApplication(), 0), 10_000);
        assertEquals(redeem.getString(R.string.require_login_redeem), answer(send(redeem, "ORCHARD25", null)));
    }

    /** A guest's coin screen shows a balance of 0 once opened, not a balance that keeps loading. */
    @Test
    public void guestCoinScreenShowsZeroCoinsInsteadOfLoading() {
        UserManager.getInstance().logout();
        Activity coins = openCoins(PaymentType.IN_APP_PURCHASE);
        TextView balance = coins.findViewById(R.id.tvMyCoin);
        assertTrue(ProgramHost.texts(coins).toString(), balance.isShown());
        assertEquals("0", balance.getText().toString());
        assertFalse(coins.findViewById(R.id.chunkOne).isShown());
    }

    /** A picked file that is no picture gets the scanner's not-found answer, and its OK turns the camera back on. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // files are decoded as the device does, so text gives no picture
    public void pickedFileThatIsNoPictureIsAnsweredAndScanningResumes() throws Exception {
        Activity redeem = host.run(new RedeemCouponContract().createIntent(RuntimeEnvironment.getApplication(), 0), 10_000);
        File notes = new File(redeem.getCacheDir(), "notes.txt");
        Files.writeString(notes.toPath(), "not a picture");
        View picture = redeem.findViewById(R.id.btPicture);
        ProgramHost.tap(redeem.getWindow().getDecorView(), picture);
        host.settle(2_000);
        Intent pick = shadowOf(redeem).getNextStartedActivityForResult().intent; // the photo picker answers
        shadowOf(redeem).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        AlertDialog answer = dialog();
        assertEquals(redeem.getString(R.string.error_message_not_found_barcode), message(answer));
        ProgramHost.tap(answer.getWindow().getDecorView(), answer.getButton(AlertDialog.BUTTON_POSITIVE));
        host.settle(2_000);
        assertTrue(picture.isEnabled());
        assertFalse(redeem.findViewById(R.id.layoutLoading).isShown());
    }

    /** Types a code in the form the scanner leads to and confirms it (for the given user, if named); returns the confirm dialog. */
    private AlertDialog send(Activity redeem, String code, String user) {
        redeem.findViewById(R.id.btInputCouponCode).performClick();
        host.settle(2_000);
        ((EditText) redeem.findViewById(R.id.editTextInputCode)).setText(code);
        redeem.findViewById(R.id.buttonConfirm).performClick();
        AlertDialog confirm = dialog();
        if (user != null) assertEquals(redeem.getString(R.string.redeem_coupon_account, user), message(confirm));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return confirm;
    }

    /** The message of the dialog that answers a confirmed code. */
    private static String answer(AlertDialog confirm) {
        AppSession.until("the answer", () -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        return message((AlertDialog) ShadowDialog.getLatestDialog());
    }

    /** Job 57: the coin screen's history button opens the wallet page, full screen, with a JWT the server takes as alice's. */
    @Test
    public void job57HistoryButtonOpensAlicesWalletPageWithHerJwt() throws Exception {
        int balance = AppSession.coins();
        Activity coins = openCoins(PaymentType.IN_APP_PURCHASE);
        coins.findViewById(R.id.btnMyCoinHistory).performClick();
        host.settle(5_000);
        Activity history = host.top();
        WebView web = history.findViewById(R.id.webView);
        // The page fills its screen (the WebView fills its pull-to-refresh frame), and no error shows.
        assertEquals(history.findViewById(R.id.contentContainer).getHeight(), history.findViewById(R.id.swipeRefreshLayout).getHeight());
        assertTrue(history.findViewById(R.id.swipeRefreshLayout).getHeight() > 0);
        assertFalse(ProgramHost.texts(history).toString(), ProgramHost.texts(history).contains(history.getString(R.string.state_internet_lost_connection_title)));
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(System.getProperty("api.origin") + "/wallet/", url);

        String body = ServerCall.fetch("GET", url, shadowOf(web).getLastAdditionalHttpHeaders(), null);
        assertTrue(body, body.contains("Balance: " + balance + " coins"));
    }

    static AlertDialog dialog() {
        AppSession.until("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

}
