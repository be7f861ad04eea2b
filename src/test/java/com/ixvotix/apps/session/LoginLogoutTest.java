package com.ixvotix.apps.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import androidx.appcompat.app.AlertDialog;
import app.result.Resource;
import app.session.UserManager;
import com.ixvotix.DDAL.libraries.TokenStore;
import com.ixvotix.apps.R;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.host.ServerCall;
import com.ixvotix.apps.ui.aboutMe.AboutMeViewModel;
import com.ixvotix.apps.ui.aboutMe.ProfileButton;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 58 and 64 (log in with username/password, log out) and the session rules they rest on. */
@RunWith(HostRunner.class)
public class LoginLogoutTest {

    @Before
    public void noSession() {
        UserManager.getInstance().logout(); // the UserManager singleton outlives each test's Application
    }

    /** Issue 8: a wrong password is refused and nothing is kept; the right one logs the user in. */
    @Test
    public void wrongPasswordIsRefusedAndTheRightOneLogsIn() {
        AppSession.Answer wrong = AppSession.login("alice", "not-alices-pass");
        assertFalse(wrong.ok);
        assertEquals("invalid_grant", wrong.data.get("error", String.class));
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("", UserManager.getInstance().getStoreToken());

        AppSession.Answer right = AppSession.login("alice", "alice-pass");
        assertTrue(right.ok);
        assertTrue(UserManager.getInstance().isOnline());
        assertEquals("alice", UserManager.getInstance().getUsername());
        assertEquals(1, UserManager.getInstance().getUserId());
    }

    /** Job 64: the profile's logout (AboutMeViewModel.logout) ends the session, so a member call is refused. */
    @Test
    public void logoutEndsTheSession() throws Exception {
        assertTrue(AppSession.login("alice", "alice-pass").ok);
        assertTrue(AppSession.wallet() instanceof Resource.Success);
        AboutMeViewModel profile = new AboutMeViewModel(RuntimeEnvironment.getApplication());
        List<ProfileButton> state = AppSession.record(profile.getOnAuthStateChange());

        profile.logout();

        assertEquals(Collections.singletonList(ProfileButton.LOGOUT), state);
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(TokenStore.INSTANCE.load(TokenStore.TokenType.MEMBER));
        assertTrue(AppSession.wallet() instanceof Resource.Error);
    }

    /** Issue 5: once the access token has run out, the authenticator refreshes it and the reader's call goes through. */
    @Test
    public void expiredTokenIsRefreshedAndTheCallGoesThrough() throws Exception {
        assertTrue(AppSession.login("alice", "alice-pass").ok);
        String expired = UserManager.getInstance().getStoreToken();
        String usedRefresh = UserManager.getInstance().getRefreshToken();
        AppSession.expireOnServer(expired);

        assertTrue(AppSession.readChapter(101, 1001) instanceof Resource.Success);

        String fresh = UserManager.getInstance().getStoreToken();
        assertNotEquals(expired, fresh);
        assertNotEquals(usedRefresh, UserManager.getInstance().getRefreshToken());
        assertEquals(fresh, TokenStore.INSTANCE.load(TokenStore.TokenType.MEMBER).getAccessToken());
    }

    /** Job 1's refusal: with a refresh token the server no longer takes, the start logs out and its prompt opens the login. */
    @Test
    public void deadRefreshTokenAtStartLeadsToTheLoginPrompt() throws Exception {
        assertTrue(AppSession.login("alice", "alice-pass").ok);
        // another client used the refresh token first, so the server rotated the app's pair away
        ServerCall.fetch("POST", System.getProperty("api.origin") + "/api/v1.2/oauth2/access_token", null,
                "grant_type=refresh_token&refresh_token=" + UserManager.getInstance().getRefreshToken());
        ProgramHost host = new ProgramHost();
        host.run(ProgramHost.launcherIntent(), 20_000);
        String title = RuntimeEnvironment.getApplication().getString(R.string.refresh_token_expired);
        Dialog prompt = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && ProgramHost.texts(d.getWindow().getDecorView()).contains(title)).findFirst()
                .orElseThrow(() -> new AssertionError("no prompt after " + host.history()));
        assertFalse(UserManager.getInstance().isLogin());

        ((AlertDialog) prompt).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle(5_000);
        assertEquals("com.ixvotix.apps.activity.UserLoginActivity", host.top().getClass().getName());
    }
}
