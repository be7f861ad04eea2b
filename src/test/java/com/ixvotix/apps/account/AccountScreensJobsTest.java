package com.ixvotix.apps.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.notification.settings.NotificationSettingsToggleModel;
import app.notification.settings.NotificationType2;
import app.session.UserManager;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvotix.apps.R;
import com.ixvotix.apps.activity.AppSettingActivity;
import com.ixvotix.apps.discover.Screen;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.host.ServerCall;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.ui.aboutMe.AboutMeActivity;
import com.ixvotix.apps.ui.block.BlockUserListActivity;
import com.ixvotix.apps.ui.info.InfoActivity;
import com.ixvotix.apps.ui.notification.settings.NotificationSettingsActivity;
import com.ixvotix.apps.ui.profile.EditProfileActivity;
import com.ixvotix.apps.ui.redeem.RedeemCouponActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 65-71: the profile menu and the account and settings screens it leads to, as alice. */
@RunWith(HostRunner.class)
public class AccountScreensJobsTest {
    private final ProgramHost host = new ProgramHost();

    @Before
    public void loginAlice() {
        UserManager.getInstance().logout();
        assertTrue(AppSession.login("alice", "alice-pass").ok);
    }

    private Activity open(Class<? extends Activity> screen) {
        return host.run(ProgramHost.activityIntent(screen.getName()), 10_000);
    }

    /** The screen's texts once a frame has drawn what arrived last (lists laid out on the next frame). */
    private static List<String> shown(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ProgramHost.texts(screen);
    }

    /** Taps a button of the screen by its text, with a finger, and returns the screen it opens. */
    private Activity tap(Activity screen, String text) {
        List<String> texts = shown(screen);
        View view = ProgramHost.textView(screen.getWindow().getDecorView(), text);
        assertTrue("no \"" + text + "\" in " + texts, view != null);
        ProgramHost.tap(screen.getWindow().getDecorView(), view);
        host.settle(5_000);
        return host.top();
    }

    /** Job 65: the profile shows alice and her picture from the server, and its menu leads to the edit-profile, redeem, settings and help screens. */
    @Test
    public void job65ProfileShowsAliceAndOpensItsScreens() throws Exception {
        Activity me = open(AboutMeActivity.class);
        List<String> texts = ProgramHost.texts(me);
        assertTrue(texts.toString(), texts.contains("Alice Reed") && texts.contains("@alice"));
        ImageView picture = me.findViewById(R.id.userInfoView).findViewById(R.id.ivUserThumb);
        int served = servedPicture().getPixel(1, 1);
        AppSession.until("alice's picture", () -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(1, 1) == served);

        assertEquals(EditProfileActivity.class, tap(me, "Alice Reed").getClass());
        assertEquals(RedeemCouponActivity.class, tap(me, "Redeem coupon").getClass());
        foldHeader(me);
        assertEquals(AppSettingActivity.class, tap(me, "Settings").getClass());
        assertEquals(InfoActivity.class, tap(me, "Help").getClass());
    }

    /** Job 65 for a guest: the profile's Settings opens the settings, not the log-in screen. */
    @Test
    public void guestProfileOpensTheSettings() {
        UserManager.getInstance().logout();
        assertEquals(AppSettingActivity.class, tap(open(AboutMeActivity.class), "Settings").getClass());
    }

    /** Job 64: logging out from the profile's menu leaves its header without alice's name and coins. */
    @Test
    public void job64LogoutClearsTheProfileHeader() {
        Activity me = open(AboutMeActivity.class);
        View coins = me.findViewById(R.id.userInfoView).findViewById(R.id.buttonCoin);
        assertTrue(shown(me).contains("Alice Reed") && coins.isShown());
        foldHeader(me);
        RecyclerView menu = me.findViewById(R.id.epoxyRecyclerView);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);

        tap(me, me.getString(R.string.logout));
        AppSession.until("the log-out", () -> !UserManager.getInstance().isLogin());

        List<String> texts = shown(me);
        assertFalse(texts.toString(), texts.contains("Alice Reed") || texts.contains("@alice"));
        assertFalse(coins.isShown());
    }

    /** Folds the profile's header away, as a swipe up its menu does, so the lower rows come on screen. */
    private static void foldHeader(Activity me) {
        ((AppBarLayout) me.findViewById(R.id.appbarLayout)).setExpanded(false, false);
    }

    /** Job 66: a new display name, saved from the profile's Edit profile, is alice's name on the server and on the profile at once; her stored gender and birthday stay. */
    @Test
    public void job66SavedNameReachesTheServer() throws Exception {
        Activity me = open(AboutMeActivity.class);
        Activity edit = tap(me, "Alice Reed");
        try {
            assertNull(save(edit, "Alice Gray"));
            String saved = me();
            assertTrue(saved, saved.contains("\"aliasname\":\"Alice Gray\"") && saved.contains("\"sex\":\"F\"")
                    && saved.contains("\"birthday\":\"1998-04-12\""));
            AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
            ProgramHost.tap(done.getWindow().getDecorView(), done.getButton(AlertDialog.BUTTON_POSITIVE));
            edit.onBackPressed();
            AppSession.until("the new name on the profile", () -> shown(me).contains("Alice Gray"));
        } finally {
            ServerCall.fetch("PUT", api("profile"), auth(), "aliasname=Alice+Reed");
        }
    }

    /** Job 66: a picked picture is cropped square and shown, and once saved the server serves it as alice's. */
    @Test
    public void job66NewPhotoReachesTheServerAndShows() throws Exception {
        Activity edit = open(EditProfileActivity.class);
        File file = new File(edit.getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.rgb(200, 40, 120));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView thumb = edit.findViewById(R.id.userThumb);
        thumb.performClick();
        host.settle(2_000);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent; // the photo picker answers
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppSession.until("the cropped picture", () -> thumb.getDrawable() instanceof BitmapDrawable
                && centre(((BitmapDrawable) thumb.getDrawable()).getBitmap()) == Color.rgb(200, 40, 120));
        assertNull(save(edit, "Alice Reed"));

        Bitmap served = servedPicture();
        assertEquals(List.of(200, 200), List.of(served.getWidth(), served.getHeight()));
        assertEquals(Color.rgb(200, 40, 120), centre(served));
    }

    /** A picture picker left without a pick keeps Save on for the name typed before it. */
    @Test
    public void pickerLeftWithoutAPictureKeepsTheTypedNameSaveable() {
        Activity edit = open(EditProfileActivity.class);
        ((EditText) edit.findViewById(R.id.editTextAliasName)).setText("Alice Gray");
        ProgramHost.tap(edit.getWindow().getDecorView(), edit.findViewById(R.id.userThumb));
        host.settle(2_000);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent; // the photo picker is left
        shadowOf(edit).receiveResult(pick, Activity.RESULT_CANCELED, null);
        host.settle(1_000);
        assertTrue(shadowOf(edit).getOptionsMenu().findItem(R.id.menuSave).isEnabled());
    }

    /** Alice's picture as the server serves it. */
    private static Bitmap servedPicture() throws Exception {
        byte[] png;
        try (InputStream in = new URL(System.getProperty("api.origin") + "/files/img/user/1.png").openStream()) {
            png = in.readAllBytes();
        }
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** A name of only spaces is refused on the screen, under the name, and nothing is sent to the server. */
    @Test
    public void blankNameIsRefusedOnTheScreen() throws Exception {
        Activity edit = open(EditProfileActivity.class);
        EditText name = edit.findViewById(R.id.editTextAliasName);
        name.setText("    ");
        ProgramHost.tap(edit.getWindow().getDecorView(), edit.findViewById(R.id.menuSave));
        assertEquals(edit.getString(R.string.edit_profile_warning_username_empty), String.valueOf(name.getError()));
        assertTrue(me().contains("\"aliasname\":\"Alice Reed\""));
    }

    /** A name under four letters keeps Save off. */
    @Test
    public void shortNameKeepsSaveOff() {
        Activity edit = open(EditProfileActivity.class);
        EditText name = edit.findViewById(R.id.editTextAliasName);
        name.setText("Alice Gray");
        assertTrue(shadowOf(edit).getOptionsMenu().findItem(R.id.menuSave).isEnabled());
        name.setText("Al");
        assertFalse(shadowOf(edit).getOptionsMenu().findItem(R.id.menuSave).isEnabled());
    }

    /** Edit profile's gender box spans the screen, and a finger opens its rows (each a finger high) and picks one; one finger on the birthday box opens the date picker. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void genderDropdownAndBirthdayPickerOpenByFinger() {
        Activity edit = open(EditProfileActivity.class);
        AutoCompleteTextView box = edit.findViewById(R.id.autoCompleteTextViewGender);
        assertTrue(box.getWidth() > edit.getWindow().getDecorView().getWidth() / 2);
        ProgramHost.tap(edit.getWindow().getDecorView(), box);
        shown(edit);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView rows = popup.getContentView() instanceof ListView ? (ListView) popup.getContentView()
                : (ListView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        assertTrue(popup.isShowing() && rows.getChildAt(1).getHeight() >= 48 * edit.getResources().getDisplayMetrics().density);
        ProgramHost.tap(popup.getContentView().getRootView(), rows.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list picks the row once its pressed state has shown
        assertEquals(edit.getResources().getStringArray(R.array.gender_array)[1], box.getText().toString());
        ProgramHost.tap(edit.getWindow().getDecorView(), edit.findViewById(R.id.editTextBirthday));
        host.settle(2_000);
        DialogFragment picker = (DialogFragment) ((FragmentActivity) edit).getSupportFragmentManager().findFragmentByTag("MATERIAL_DATE_PICKER");
        assertTrue(picker != null && picker.getDialog().isShowing());
    }

    /** Types the name, taps Save, and returns the error dialog's message, or null when the success dialog shows. */
    private static String save(Activity edit, String alias) {
        EditText name = edit.findViewById(R.id.editTextAliasName);
        name.setText(alias);
        assertTrue(shadowOf(edit).getOptionsMenu().findItem(R.id.menuSave).isEnabled());
        ProgramHost.tap(edit.getWindow().getDecorView(), edit.findViewById(R.id.menuSave));
        AppSession.until("the answer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) shown.findViewById(android.R.id.message)).getText().toString();
        return message.equals(edit.getString(R.string.edit_profile_success)) ? null : message;
    }

    /** Job 68: a blocked user is listed on one row (avatar, name, then Unblock), and a finger on Unblock removes him on the server. */
    @Test
    public void job68BlockedUserIsListedAndUnblocked() throws Exception {
        ServerCall.fetch("POST", api("profile/block"), auth(), "userId=2");
        Activity list = open(BlockUserListActivity.class);
        assertTrue(shown(list).toString(), shown(list).contains("@bob"));
        View name = ProgramHost.textView(list.getWindow().getDecorView(), "@bob");
        View avatar = ((View) name.getParent()).findViewById(R.id.ivUser), unblock = ((View) name.getParent()).findViewById(R.id.btnUnBlock);
        Screen.assertSquarePicture(avatar); // his avatar, not a strip
        assertTrue(avatar.getRight() <= name.getLeft() && name.getRight() <= unblock.getLeft()
                && unblock.getTop() < name.getBottom() && name.getTop() < unblock.getBottom());

        ProgramHost.tap(list.getWindow().getDecorView(), unblock);
        host.settle(3_000);
        assertFalse(ServerCall.fetch("GET", api("profile/block/list/"), auth(), null).contains("Bob Vance"));
    }

    /** Job 69: the settings' entries open their screens for a member, and the login screen for a guest. */
    @Test
    public void job69SettingsOpenTheirScreensOnlyForAMember() {
        Activity settings = open(AppSettingActivity.class);
        assertEquals(BlockUserListActivity.class, tap(settings, "Blocked users").getClass());
        assertEquals(NotificationSettingsActivity.class, tap(settings, "Push notifications").getClass());

        UserManager.getInstance().logout();
        assertEquals("com.ixvotix.apps.activity.UserLoginActivity", tap(settings, "Blocked users").getClass().getName());
    }

    /** Job 70: a notification kind's switch stands at its row's end, beside its words, and a finger turning it off is saved on the server. */
    @Test
    public void job70NotificationToggleIsSavedOnTheServer() throws Exception {
        Activity settings = open(NotificationSettingsActivity.class);
        assertTrue(ServerCall.fetch("GET", api("me/notification/settings"), auth(), null).contains("\"comment\":true"));
        RecyclerView list = settings.findViewById(R.id.epoxyRecyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shown(settings);
        View words = ProgramHost.textView(list, settings.getString(R.string.notification_settings_comment_replied_title));
        View toggle = ((View) words.getParent()).findViewById(R.id.switchNotificationSetting);
        assertTrue(words.getRight() <= toggle.getLeft() && toggle.getTop() < words.getBottom() && words.getTop() < toggle.getBottom());
        ProgramHost.tap(settings.getWindow().getDecorView(), toggle);
        host.settle(3_000);
        assertTrue(ServerCall.fetch("GET", api("me/notification/settings"), auth(), null).contains("\"comment\":false"));
    }

    /** Job 70's daily time: with a morning hour saved, the picker tapped open shows that hour. */
    @Test
    public void dailyTimePickerShowsAMorningHour() throws Exception {
        ServerCall.fetch("POST", api("me/notification/settings"), auth(), "chapterUpdateScheduleAt=08:30");
        FragmentActivity settings = (FragmentActivity) open(NotificationSettingsActivity.class);
        shown(settings);
        ProgramHost.tap(settings.getWindow().getDecorView(), settings.findViewById(R.id.btnDailyNotify));
        androidx.fragment.app.FragmentManager screen = settings.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        AppSession.until("the time picker", () -> {
            shown(settings);
            return screen.findFragmentByTag("time_picker_dialog") != null && screen.findFragmentByTag("time_picker_dialog").getView() != null;
        });
        android.widget.NumberPicker hour = screen.findFragmentByTag("time_picker_dialog").requireView().findViewById(R.id.npHour);
        assertEquals("08", hour.getDisplayedValues()[hour.getValue()]);
    }

    /** Job 70's rows: a notification kind's switch row, once reset, is again the row a new screen starts with. */
    @Test
    public void notificationToggleRowResetsToItsFirstState() {
        assertEquals(new NotificationSettingsToggleModel().id("toggle"),
                new NotificationSettingsToggleModel().id("toggle").toggleType(NotificationType2.NOTIFICATION_ENABLE).reset());
    }

    /** Job 70's screen: the settings fill the screen below the toolbar, showing their rows at once, not one row's strip. */
    @Test
    public void notificationSettingsFillTheScreenBelowTheToolbar() {
        Activity settings = open(NotificationSettingsActivity.class);
        List<String> texts = shown(settings);
        assertTrue(texts.toString(), texts.containsAll(List.of("New updates", "Daily summary", "Others")));
        View card = settings.findViewById(R.id.btnDailyNotify), words = ProgramHost.textView(card, "Daily summary"); // a row: picture, words, mark
        assertTrue(card.findViewById(R.id.ivTitleIcon).getRight() <= words.getLeft() && words.getRight() <= card.findViewById(R.id.ivCornerIcon).getLeft());
        View toolbar = settings.findViewById(R.id.toolbar), list = settings.findViewById(R.id.epoxyRecyclerView);
        View screen = settings.findViewById(android.R.id.content);
        assertEquals(top(toolbar) + toolbar.getHeight(), top(list));
        assertEquals(top(screen) + screen.getHeight(), top(list) + list.getHeight());
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Job 71: the help screen opens the server's help page. */
    @Test
    public void job71HelpScreenShowsTheHelpPage() throws Exception {
        Activity help = open(InfoActivity.class);
        WebView web = help.findViewById(R.id.webViewInfo);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(System.getProperty("api.origin") + "/help", url);
        assertTrue(ServerCall.fetch("GET", url, null, null).contains("<h1>Help</h1>"));
    }

    private static String me() throws Exception {
        return ServerCall.fetch("GET", api("me/"), auth(), null);
    }

    private static String api(String path) {
        return System.getProperty("api.origin") + "/api/v2.0/" + path;
    }

    private static Map<String, String> auth() {
        return Collections.singletonMap("Authorization", "Bearer " + UserManager.getInstance().getStoreToken());
    }
}
