package com.ixvotix.apps.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.result.Resource;
import app.session.UserManager;
import com.ixvotix.DDAL.libraries.TokenStore;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.ui.aboutMe.AboutMeViewModel;
import com.ixvotix.apps.ui.aboutMe.ProfileButton;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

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
}
