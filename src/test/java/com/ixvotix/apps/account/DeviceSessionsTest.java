/*
 * Checks the logged-in devices screen against the server, with alice signed in on two devices.
 * Before each test she signs in through the app. She also signs in with a raw password-grant token
 * request that describes a tablet, so the server holds a second session whose token the test
 * keeps. Each test opens the device list, starts a logout from the UI and confirms the dialog. It
 * then polls the server with the tablet's token until that session reads as revoked, and checks
 * that the app's own token still works.
 */
package com.ixvotix.apps.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.session.UserManager;
import com.google.gson.JsonParser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.host.ServerCall;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.ui.device.DeviceListActivity;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Job 67: the logged-in devices screen, as alice, with her session on another device logged in at the server. */
@RunWith(HostRunner.class)
public class DeviceSessionsTest {
    private final ProgramHost host = new ProgramHost();
    private String tablet; // the other device's access token

    @Before
    public void aliceOnTwoDevices() throws Exception {
        // Logging out first keeps a session left by an earlier test from carrying over into this
        // login.
        UserManager.getInstance().logout();
        assertTrue(AppSession.login("alice", "alice-pass").ok);
        // The tablet's sign-in skips the app. Its Payload header sets the device type and OS that
        // the list must later show as "Ipad" and "ios (17.2)".
        String answer = ServerCall.fetch("POST", System.getProperty("api.origin") + "/api/v2.0/oauth2/access_token?dologin",
                Collections.singletonMap("Payload", "{\"deviceId\":\"tablet-7\",\"deviceType\":\"Ipad\",\"os\":\"ios\",\"osVersion\":\"17.2\"}"),
                "grant_type=password&username=alice&password=alice-pass");
        tablet = JsonParser.parseString(answer).getAsJsonObject().get("access_token").getAsString();
    }

    /** The list shows the server's other device in one row; logging it out by finger revokes its session on the server and drops its row. */
    @Test
    public void job67LogsOutTheOtherDevice() throws Exception {
        Activity screen = host.run(ProgramHost.activityIntent(DeviceListActivity.class.getName()), 10_000);
        RecyclerView list = screen.findViewById(R.id.recycleView);
        AppSession.until("the tablet in the list", () -> {
            // The RecyclerView only binds rows near the visible area, so the last row must be
            // scrolled into view before its texts can be read.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the other devices come last
            return shown(screen).contains("Ipad");
        });
        assertTrue(shown(screen).toString(), shown(screen).contains("ios (17.2)"));

        // Climbs from the "Ipad" text up through its parents until one holds a logout button; that
        // view is the row.
        View row = ProgramHost.textView(screen.getWindow().getDecorView(), "Ipad");
        while (row.findViewById(R.id.btnLogout) == null) row = (View) row.getParent();
        View icon = row.findViewById(R.id.ivDeviceType), name = row.findViewById(R.id.tvDeviceType), logout = row.findViewById(R.id.btnLogout);
        // Checks the row's layout: left-to-right order across the row, plus vertical overlap so
        // the button sits beside the details.
        assertTrue(icon.getRight() <= name.getLeft() && name.getRight() <= logout.getLeft()
                && logout.getTop() < row.findViewById(R.id.tvLocation).getBottom() && name.getTop() < logout.getBottom()); // one row: icon, details, Log out at the end
        ProgramHost.tap(screen.getWindow().getDecorView(), logout);
        confirm();

        // The logout call is asynchronous, so the server is polled instead of checked once.
        AppSession.until("the other device's session to end", () -> revoked(tablet));
        AppSession.until("the list without the tablet", () -> !shown(screen).contains("Ipad"));
        // Only the other device may be revoked; the app's stored token must still be accepted.
        assertFalse(revoked(UserManager.getInstance().getStoreToken()));
    }

    /** Logging out all other devices leaves only this one signed in. */
    @Test
    public void logoutAllKeepsThisDevice() throws Exception {
        Activity screen = host.run(ProgramHost.activityIntent(DeviceListActivity.class.getName()), 10_000);
        // Waits for the bar to be visible, not merely present, before clicking inside it.
        AppSession.until("the logout-all bar", () -> screen.findViewById(R.id.componentDeviceBottomBar).isShown());
        screen.findViewById(R.id.componentDeviceBottomBar).findViewById(R.id.btnLogoutAll).performClick();
        confirm();

        AppSession.until("the other device's session to end", () -> revoked(tablet));
        assertFalse(revoked(UserManager.getInstance().getStoreToken()));
    }

    /** Confirms the logout dialog once the button's tap has passed the screen's throttle. */
    private static void confirm() {
        AppSession.until("the logout dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * A token counts as revoked when the /me answer contains "session_revoked". An IOException
     * becomes an AssertionError, so a network failure fails the test.
     */
    private static boolean revoked(String token) {
        try {
            return ServerCall.fetch("GET", System.getProperty("api.origin") + "/api/v2.0/me/",
                    Collections.singletonMap("Authorization", "Bearer " + token), null).contains("session_revoked");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> shown(Activity screen) {
        // Running the main looper for 50 ms first lets posted and delayed UI updates land before
        // the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ProgramHost.texts(screen);
    }
}
