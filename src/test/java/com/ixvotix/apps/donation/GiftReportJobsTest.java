package com.ixvotix.apps.donation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RadioButton;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import app.api2.ApiClient;
import app.donation.sendgift.DonationProductViewModel;
import app.session.UserManager;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.model.donation.DonationItemDao;
import com.ixvotix.apps.data.api.CommentService;
import com.ixvotix.apps.discover.Screen;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.ui.block.BlockUserRepository;
import com.ixvotix.apps.ui.comment.CommentRepository;
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity;
import com.ixvotix.apps.ui.report.NovelReportViewModel;
import com.ixvotix.apps.ui.report.ReportBlockViewModel;
import com.ixvotix.apps.view.ListItemReasonReport;
import java.util.List;
import kotlin.Pair;
import kotlin.Triple;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import report.block.BlockType;
import report.block.RequestStatus;

/** Jobs 29-32 (send a gift, a novel's supporters and gifts, report a novel, report or block a user) and their refusals. */
@RunWith(HostRunner.class)
public class GiftReportJobsTest {

    /** Job 29: the cover's "send a gift" opens the gift sheet, and a gift picked from its list and sent there is paid. */
    @Test
    public void job29GiftPickedOnTheSheetIsSentAndPaid() throws Exception {
        login("alice", "alice-pass");
        int coins = AppSession.coins();
        View cover = cover(101);
        Screen.rowView(cover, R.id.btnSendGift).performClick();
        View sheet = Screen.waitForDialog("Special events");
        RecyclerView gifts = sheet.findViewById(R.id.epoxyRecyclerView);
        gifts.scrollToPosition(gifts.getAdapter().getItemCount() - 1); // the everyday gifts lie below the special ones
        Screen.waitForDialog("A cup of tea for the writer.");
        Screen.assertSquarePicture(sheet.findViewById(R.id.ivGift)); // a picture, not a strip

        assertTrue(Screen.tapShown(sheet, "A cup of tea for the writer."));
        Screen.waitForDialog("Tea"); // the gift's summary
        sheet.findViewById(R.id.btnSendGift).performClick();
        AppSession.until("the gift to be paid", () -> coins() == coins - 2);
    }

    /** Job 30: the cover's supporter card opens the novel's supporters, and its gift book lists the gifts it was given. */
    @Test
    public void job30SupportersAndGiftBookShowTheNovelsGifts() {
        UserManager.getInstance().logout();
        View cover = cover(102);
        Screen.rowView(cover, R.id.btnSeeMoreTopSupporter).performClick();
        Screen.waitForDialog("Bob Vance");
        ShadowDialog.getLatestDialog().cancel(); // a tap outside the sheet

        Screen.rowView(cover, R.id.brnDonationBook).performClick();
        View sheet = Screen.waitForDialog("Tea");
        List<String> book = ProgramHost.texts(sheet);
        assertTrue(book.toString(), book.contains("x1"));
        Screen.assertSquarePicture(sheet.findViewById(R.id.ivGift));
    }

    /** A gift the coins don't cover is refused with the server's title and reason, and nothing is paid. */
    @Test
    public void giftWithTooFewCoinsIsRefused() throws Exception {
        login("bob", "bob-pass");
        int coins = AppSession.wallet().getData().getWalletCoin();
        DonationProductViewModel sheet = new DonationProductViewModel(RuntimeEnvironment.getApplication());
        List<Triple<String, String, Boolean>> failed = AppSession.record(sheet.getEventSendGiftFailed());
        DonationItemDao lantern = new DonationItemDao();
        lantern.setItemId(2);
        lantern.setItemType("default");

        sheet.sendGift(lantern, 101, "", 10, false);
        AppSession.until("the refusal", () -> !failed.isEmpty());

        assertEquals(new Triple<>("Not enough coins", "You need " + (10 - coins) + " more coins.", true), failed.get(0));
        assertEquals(coins, AppSession.wallet().getData().getWalletCoin());
    }

    /** Job 31: the cover's report menu offers Remote Config's reasons; the one picked is sent and the server's success shows; a guest is asked to log in. */
    @Test
    public void job31NovelReportIsSentWithThePickedReasonAndAGuestIsAskedToLogIn() {
        login("bob", "bob-pass");
        reportNovel(102, R.string.msg_report_success);

        UserManager.getInstance().logout();
        reportNovel(102, R.string.text_request_login);
    }

    /** Job 32: the writer page's menu reports the writer with a reason picked from Remote Config's list, then blocks them, with the server's words. */
    @Test
    public void job32UserIsReportedAndBlocked() {
        login("alice", "alice-pass");
        FragmentActivity writer = (FragmentActivity) new ProgramHost().run(ProgramHost.activityIntent("com.ixvotix.apps.ui.writernovel.WriterNovelListActivity")
                .putExtra("com.ixvotix.apps.EXTRA_USER_ID", 3), 10_000);
        writer.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.actionReportUser));
        View sheet = shown(writer, "report_comment_dialog").getWindow().getDecorView();
        assertTrue(ProgramHost.texts(sheet).contains("Report this user"));
        assertTrue(Screen.tapRow(sheet, "Harassment"));
        sheet.findViewById(R.id.buttonSend).performClick();
        AppSession.until("the report answer", () -> "Thank you, the report was sent.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        writer.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.actionBlockUser));
        AppSession.until("the block dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppSession.until("the block answer", () -> "Carol Wynn is blocked.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(writer.isFinishing());
    }

    /** The report dialog, Remote Config giving it no list of reasons, outlives its screen being made anew. */
    @Test
    public void reportDialogWithoutReasonsOutlivesTheScreenMadeAnew() throws Exception {
        SharedPreferences config = AppSession.remoteConfig();
        String reasons = config.getString("report_reason", "");
        config.edit().putString("report_reason", "{\"item_total\":0}").commit();
        try {
            ProgramHost host = new ProgramHost();
            FragmentActivity cover = (FragmentActivity) host.run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 102), 15_000);
            cover.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_report));
            shown(cover, "novel.report");
            cover.recreate();
            host.settle(5_000);
            assertTrue(host.top() != cover);
            shown((FragmentActivity) host.top(), "novel.report");
        } finally {
            config.edit().putString("report_reason", reasons).commit();
        }
    }

    /** Blocking oneself is refused, and the reason from the error body is shown. */
    @Test
    public void blockingOneselfIsRefusedWithTheServersReason() {
        login("bob", "bob-pass");
        ReportBlockViewModel sheet = reportBlockSheet();
        List<Pair<RequestStatus, String>> blocked = AppSession.record(sheet.getEventBlockLiveData());

        sheet.block(2, null, 0, null, BlockType.BLOCK_USER);
        AppSession.until("the block answer", () -> !blocked.isEmpty());

        assertEquals(new Pair<>(RequestStatus.FAIL, "You cannot block yourself."), blocked.get(0));
    }

    /** Reports the novel from its cover's menu with the second reason of the report dialog's list; the cover shows the answer. */
    private static void reportNovel(int novelId, int answer) {
        FragmentActivity cover = (FragmentActivity) new ProgramHost().run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), novelId), 15_000);
        cover.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_report));
        shown(cover, "novel.report");
        View dialog = cover.getSupportFragmentManager().findFragmentByTag("novel.report").getView();
        ListView reasons = dialog.findViewById(R.id.listViewRadioBtnReport);
        RadioButton picked = ((ListItemReasonReport) reasons.getAdapter().getView(1, null, reasons)).getRadioButtonReport();
        assertEquals("Inappropriate content", picked.getText().toString());
        picked.performClick();
        dialog.findViewById(R.id.btnPositive).performClick();
        AppSession.until("the report answer", () -> ProgramHost.texts(cover).contains(cover.getString(answer)));
    }

    private static Dialog shown(FragmentActivity activity, String tag) {
        AppSession.until(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static ReportBlockViewModel reportBlockSheet() {
        return new ReportBlockViewModel(RuntimeEnvironment.getApplication(), new BlockUserRepository(),
                new CommentRepository(ApiClient.INSTANCE.defaultV20().create(CommentService.class)));
    }

    /** The novel's cover as a novel card opens it (its starter intent), once its gift card has loaded. */
    private static View cover(int novelId) {
        Activity cover = new ProgramHost().run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), novelId), 15_000);
        Screen.waitFor(cover, cover.getString(R.string.send_gift));
        return cover.getWindow().getDecorView();
    }

    private static int coins() {
        try {
            return AppSession.coins();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void login(String user, String password) {
        UserManager.getInstance().logout();
        assertTrue(AppSession.login(user, password).ok);
    }

    /** Back on a supporter's gifts, in the supporters sheet, goes up to the supporters and leaves the sheet open. */
    @Test
    public void backFromASupportersGiftsReturnsToTheSupporters() {
        UserManager.getInstance().logout();
        View cover = cover(102);
        Screen.rowView(cover, R.id.btnSeeMoreTopSupporter).performClick();
        View sheet = Screen.waitForDialog("Bob Vance");
        assertTrue(Screen.tapRow(sheet, "Bob Vance"));
        Screen.waitForDialog("Gifts");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        Screen.waitForDialog("Top supporters");
        assertTrue(dialog.isShowing());
    }

    /** The supporters sheet outlives its screen being made again (a rotation, a theme change) and still lists them. */
    @Test
    public void supportersSheetShowsAgainWhenTheScreenIsRecreated() {
        UserManager.getInstance().logout();
        ProgramHost host = new ProgramHost();
        Activity cover = host.run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 102), 15_000);
        Screen.waitFor(cover, cover.getString(R.string.send_gift));
        Screen.rowView(cover.getWindow().getDecorView(), R.id.btnSeeMoreTopSupporter).performClick();
        Screen.waitForDialog("Bob Vance");
        cover.recreate();
        host.settle(5_000);
        assertTrue(host.top() != cover);
        Screen.waitForDialog("Bob Vance");
    }

    /** A supporter's gifts, their screen made anew (as a turn of the device does), still list what that supporter gave. */
    @Test
    public void supportersGiftsMadeAnewStillListTheirGifts() {
        UserManager.getInstance().logout();
        ProgramHost host = new ProgramHost();
        Activity cover = host.run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 102), 15_000);
        Screen.waitFor(cover, cover.getString(R.string.send_gift));
        View seeMore = Screen.scrollTo(cover, R.id.btnSeeMoreTopSupporter);
        for (View up = seeMore; up != null; up = (View) up.getParent()) {
            if (up instanceof RecyclerView) { ((RecyclerView) up).scrollBy(0, 200); break; } // up from behind the bottom bar
        }
        host.settle(500);
        ProgramHost.tap(cover.getWindow().getDecorView(), seeMore);
        assertTrue(Screen.tapRow(Screen.waitForDialog("Bob Vance"), "Bob Vance"));
        View before = Screen.waitForDialog("Gifts");
        AppSession.until("the supporter's gifts", () -> listed(before));
        cover.recreate();
        host.settle(5_000);
        View after = Screen.waitForDialog("Gifts");
        AppSession.until("the supporter's gifts again", () -> listed(after));
    }

    private static boolean listed(View sheet) {
        RecyclerView list = sheet.findViewById(R.id.supporterStackRecyclerView);
        return list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    /** The gift sheet, its screen made anew (as a turn of the device does), still sends the picked gift to its novel. */
    @Test
    public void giftSheetMadeAnewStillSendsToItsNovel() throws Exception {
        login("alice", "alice-pass");
        int coins = AppSession.coins();
        Activity cover = new ProgramHost().run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 101), 15_000);
        Screen.waitFor(cover, cover.getString(R.string.send_gift));
        Screen.rowView(cover.getWindow().getDecorView(), R.id.btnSendGift).performClick();
        Screen.waitForDialog("Special events");
        cover.recreate();
        View sheet = Screen.waitForDialog("Special events");
        RecyclerView gifts = sheet.findViewById(R.id.epoxyRecyclerView);
        gifts.scrollToPosition(gifts.getAdapter().getItemCount() - 1);
        Screen.waitForDialog("A cup of tea for the writer.");

        assertTrue(Screen.tapShown(sheet, "A cup of tea for the writer."));
        Screen.waitForDialog("Tea");
        sheet.findViewById(R.id.btnSendGift).performClick();
        AppSession.until("the gift to be paid", () -> coins() == coins - 2);
    }

    /** The gift book, its screen made anew, still lists the gifts of the novel it was opened for. */
    @Test
    public void giftBookMadeAnewStillShowsTheNovelsGifts() {
        UserManager.getInstance().logout();
        Activity cover = new ProgramHost().run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 102), 15_000);
        Screen.waitFor(cover, cover.getString(R.string.send_gift));
        Screen.rowView(cover.getWindow().getDecorView(), R.id.brnDonationBook).performClick();
        Screen.waitForDialog("Tea");
        cover.recreate();
        View sheet = Screen.waitForDialog("Tea");
        assertTrue(ProgramHost.texts(sheet).toString(), ProgramHost.texts(sheet).contains("x1"));
    }
}
