package com.ixvotix.apps.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.session.UserManager;
import app.lazy.LazySingletonF;
import app.signin.LoginActivityContract;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.ui.signin.TwitterWebViewActivity;
import java.util.Collections;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 58-63: the login host that the callers' contract starts, and the pages its screen opens. */
@RunWith(HostRunner.class)
public class SignInTest {
    private static final String LOGIN = "com.ixvotix.apps.activity.UserLoginActivity";
    private static final String FORGET = "com.ixvotix.apps.ui.forgetPassword.ForgetPasswordWebActivity";
    private final LoginActivityContract contract = new LoginActivityContract();
    private final ProgramHost host = new ProgramHost();

    @Before
    public void noSession() {
        UserManager.getInstance().logout(); // the UserManager singleton outlives each test's Application
    }

    private Activity openLogin() {
        Activity login = host.run(contract.createIntent(RuntimeEnvironment.getApplication(), 0), 10_000);
        AppSession.until("the login form", () -> login.findViewById(R.id.gp_login_button) != null); // late on a loaded machine
        return login;
    }

    private static void logIn(Activity login, String username, String password) {
        ((EditText) login.findViewById(R.id.login_username_tv)).setText(username);
        ((EditText) login.findViewById(R.id.login_password_tv)).setText(password);
        login.findViewById(R.id.login_do_login_btn).performClick();
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    /** The activity the app asked for last. */
    private static Intent lastStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The login host finishes, returning true to its caller, with the user logged in. */
    private void loggedInAs(Activity login, String username) {
        AppSession.until("the login host to finish", login::isFinishing);
        ShadowActivity result = shadowOf(login);
        assertTrue(contract.parseResult(result.getResultCode(), result.getResultIntent()));
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(username, UserManager.getInstance().getUsername());
    }

    /** Issue 6, job 58: the login host, started through the callers' contract, logs in and returns true. */
    @Test
    public void loginHostReturnsItsResult() {
        Activity login = openLogin();
        logIn(login, "alice", "alice-pass");
        loggedInAs(login, "alice");
    }

    /** Job 59: Facebook's answer, posted as the login button's callback posts it, hands its token on; the linked id logs in. */
    @Test
    public void job59FacebookSignInWithLinkedIdLogsIn() {
        Activity login = openLogin();
        Set<String> email = Collections.singleton("email");
        AccessToken token = new AccessToken("fb-alice", FacebookSdk.getApplicationId(), "1001", email, null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null); // no Facebook to ask here
        LazySingletonF.getInstance().trigger("on.fb.login.success", new EventParams(new LoginResult(token, email, Collections.emptySet())));
        loggedInAs(login, "alice");
    }

    /** Job 60: the Google button's sign-in screen answers with an account whose id token goes on; the linked id logs in. */
    @Test
    public void job60GoogleSignInWithLinkedIdLogsIn() throws Exception {
        Activity login = openLogin();
        login.findViewById(R.id.gp_login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"tokenId\":\"google-bob\",\"expirationTime\":\"" + Long.MAX_VALUE / 1000
                + "\",\"obfuscatedIdentifier\":\"bob\",\"grantedScopes\":[]}"); // as the sign-in screen returns it
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        loggedInAs(login, "bob");
    }

    /** A refused password shows the server's reason, keeps the screen open and returns nothing to the caller. */
    @Test
    public void refusedPasswordShowsTheServersReason() {
        Activity login = openLogin();
        logIn(login, "alice", "not-alices-pass");
        AppSession.until("the error dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("The username or password is wrong.", message.getText().toString()); // the server's error_description
        assertFalse(login.isFinishing());
        assertFalse(contract.parseResult(shadowOf(login).getResultCode(), shadowOf(login).getResultIntent()));
        assertFalse(UserManager.getInstance().isLogin());
    }

    /** Jobs 62 and 63: register opens the web register page, forgot-password the member page, both on the configured origin. */
    @Test
    public void registerAndForgotPasswordOpenThePagesOnTheOrigin() {
        String origin = System.getProperty("api.origin");
        Activity login = openLogin();

        login.findViewById(R.id.login_link_register_btn).performClick();
        Intent browser = lastStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(origin + "/register"), browser.getData());

        login.findViewById(R.id.login_link_forget_btn).performClick();
        host.settle(5_000);
        Activity forget = host.top();
        assertEquals(FORGET, forget.getClass().getName());
        WebView page = forget.findViewById(R.id.webView);
        assertEquals(origin + "/member/forget/", shadowOf(page).getLastLoadedUrl());

        // Once the web flow reaches the member login page, the app's own login screen takes over.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request(origin + "/member/login/")));
        assertTrue(forget.isFinishing());
        assertEquals(LOGIN, lastStarted().getComponent().getClassName());
    }
    /** Signs in with X from the login screen; the test gives X's redirect, whose code the server takes as the X id. */
    private Activity signInWithX(String code) {
        // No browser with a Custom Tabs service here: the OAuth page is X's, so the test gives its redirect.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        Activity login = openLogin();
        ProgramHost.tap(login.getWindow().getDecorView(), login.findViewById(R.id.tw_login_button_mock));
        Intent oauth = shadowOf(login).getNextStartedActivityForResult().intent;
        ActivityController<TwitterWebViewActivity> x = Robolectric.buildActivity(TwitterWebViewActivity.class, oauth).setup();
        Intent redirect = ProgramHost.deepLinkIntent("twitterkit-YOUR_TWITTER_CONSUMER_KEY://?state=s1&code=" + code); // the code's redirect_uri
        assertEquals(TwitterWebViewActivity.class.getName(), login.getPackageManager().resolveActivity(redirect, 0).activityInfo.name);
        x.newIntent(redirect);
        assertTrue(x.get().isFinishing());
        shadowOf(login).receiveResult(oauth, shadowOf(x.get()).getResultCode(), shadowOf(x.get()).getResultIntent());
        return login;
    }

    /** Job 61: the X redirect goes to the server; the linked id logs in. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // the X button lies below a smaller screen's edge
    public void job61XSignInWithLinkedIdLogsIn() {
        loggedInAs(signInWithX("x-carol"), "carol");
    }

    /** With no account linked to the X id, the register prompt shows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void xSignInWithoutLinkedAccountOffersRegister() {
        Activity login = signInWithX("c1");
        AppSession.until("the register prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.register_description),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = lastStarted();
        assertEquals(Uri.parse(System.getProperty("api.origin") + "/register"), browser.getData());
        assertFalse(UserManager.getInstance().isLogin());
    }

    /** With no browser that offers Custom Tabs, the X screen still opens X's sign-in page in a browser. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void xSignInWithoutCustomTabsOpensXsPage() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        Activity login = openLogin();
        ProgramHost.tap(login.getWindow().getDecorView(), login.findViewById(R.id.tw_login_button_mock));
        host.settle(5_000);
        assertTrue(host.history().toString(), host.history().stream().anyMatch(h -> h.startsWith("(browser https://twitter.com/i/oauth2/authorize?")));
    }
}
