/*
 * Runs the sign-in screen for username and password, Facebook, Google and Twitter, and turns each
 * provider's outcome into a named event handled in __bus__. Password and Facebook outcomes arrive
 * through UserManager callbacks. Twitter goes out through startActivityForResult with code 601 and
 * comes back through TwitterSignInViewModel, whose observed Pair is re-posted. Google progress
 * arrives through UserLoginViewModel LiveData. Facebook and Twitter successes are both turned into
 * "on.login.success", which records the login, sets RESULT_OK on the host activity and finishes
 * it. Events reach __bus__ only while the fragment is registered between onAttach and onDetach,
 * and initInstances must run after the binding is inflated because every setup step reads views
 * from it.
 */
package app.announcement;

import app.api.ApiOrigin;
import app.session.UserManager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.lifecycle.ViewModelProvider;

import com.ixvotix.apps.R;
import com.ixvotix.apps.databinding.FragmentLoginAppBinding;
import com.ixvotix.apps.ui.forgetPassword.ForgetPasswordWebActivity;
import com.ixvotix.apps.ui.notification.NotificationTokenViewModel;
import com.ixvotix.apps.ui.signin.TwitterWebViewActivity;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.material.snackbar.Snackbar;

import app.ui.DebugInfo;

import app.lazy.LazySingletonA;
import app.lazy.LazySingletonF;

import com.ixvotix.DDAL.libraries.bus.EventParams;
import app.util.JsonWrapper;
import app.ui.DebugLog;
import app.ui.MessageUtils;
import app.signin.TwitterSignInViewModel;
import app.viewmodel.UserLoginViewModel;
import app.reader.ReaderSettings;
import analytics3.AnalyticsLogger;
import navigation.NavigationManager;
import com.squareup.otto.Subscribe;
import timber.log.Timber;

import kotlin.Unit;

import kotlin.Pair;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;

/**
 * Login screen for password, Facebook, Google and Twitter sign-in. Nearly every outcome, including
 * UserManager callbacks, is re-posted as an EventParams on LazySingletonF and handled in __bus__, so
 * results reach the UI through one place.
 */
public class LoginFragment extends LoginBaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroy, so each method that reads views through it
     * needs a created view.
     */
    private FragmentLoginAppBinding binding;


    /**
     * Scoped to this fragment, unlike the two activity-scoped view models below that other screens
     * in the same activity can share.
     */
    private TwitterSignInViewModel twitterViewModel;
    private UserLoginViewModel googleViewModel;
    private NotificationTokenViewModel notificationTokenViewModel;

    /**
     * Created in initInstances. onActivityResult forwards every result here so the Facebook
     * button's registered callback can fire.
     */
    private CallbackManager facebookCallbackManager;


    /**
     * A new dialog is built by each startLoading call, and finishLoading dismisses only the one
     * held here.
     */
    private ProgressDialog progressDialog;
    /**
     * Overlay for the Google and Twitter flows, hidden by each of their outcome handlers. The
     * password flow uses progressDialog instead.
     */
    private FrameLayout loadingLayout;

    /**
     * The observer is bound to the view lifecycle, so Twitter results are delivered to
     * onTwitterResult only while the view exists.
     */
    private void setupTwitterLogin() {
        twitterViewModel = new ViewModelProvider(this).get(TwitterSignInViewModel.class);
        binding.twLoginButtonMock.setOnClickListener(this::onTwitterClick);

        twitterViewModel.getEventLoginTwitter().observe(getViewLifecycleOwner(), this::onTwitterResult);

    }

    private void setupGoogleLogin() {
        // With no host activity, the Google view model is not created and no observers are
        // attached.
        if (getActivity() == null) {
            return;
        }

        googleViewModel = new ViewModelProvider(requireActivity()).get(UserLoginViewModel.class);
        // Success only hides the overlay, cancel may show a reason, and a register request shows
        // the register prompt.
        googleViewModel.getSuccessLoginGoogle().observe(getViewLifecycleOwner(), this::onGoogleLoginSuccess);
        googleViewModel.getEventCancelLogin().observe(getViewLifecycleOwner(), this::onLoginCancelled);
        googleViewModel.getEventRequestRegister().observe(getViewLifecycleOwner(), this::onRegisterRequested);

    }

    /**
     * OK handler of the non-cancelable code-440 dialog. It dismisses any progress dialog, logs the
     * user out through UserManager, and then closes the dialog.
     */
    private void onDeactivatedConfirm(DialogInterface dialog, int which) {
        finishLoading();
        UserManager.getInstance().logout();

        dialog.dismiss();
    }

    private void onRegisterConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        openRegisterPage();
    }

    /**
     * Static, so it can serve as a dialog listener without capturing the fragment.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onRegisterSnackClick(View v) {
        openRegisterPage();
    }

    /**
     * Hides the keyboard first so the progress dialog and error alerts are not covered. The result
     * is re-posted on LazySingletonF instead of being handled inline.
     */
    private void onLoginClick(View v) {

        // Hide the keyboard if present
        View currentFocus = getActivity().getCurrentFocus();
        // A keyboard can only be hidden through a focused view's window token; with no focused
        // view there is nothing to hide.
        if (currentFocus != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The dialog is shown before login starts, so any callback that dismisses it finds it
        // already showing.
        startLoading();


        // The texts are passed as typed. Each callback only posts an event: fail posts
        // "on.login.error" with the server JsonWrapper, noConnection posts
        // "on.login.connection.lost", and success posts "on.login.success".
        UserManager.getInstance().login(binding.loginUsernameTv.getText().toString(), binding.loginPasswordTv.getText().toString(), true, new CallbackerJSON() {
            @Override
            public void fail(JsonWrapper params) {
                DebugLog.log("ON_LOGIN_ERROR", params);
                LazySingletonF.getInstance().trigger("on.login.error", new EventParams(params));

            }

            @Override
            public void noConnection() {
                LazySingletonF.getInstance().trigger("on.login.connection.lost", new EventParams());
            }

            @Override
            public void success(JsonWrapper params) {
                LazySingletonF.getInstance().trigger("on.login.success", new EventParams(params));
            }
        });
    }

    private void onFacebookClick(View v) {
        // The visible button stands in for the real Facebook login button; clicking the real one
        // starts the SDK flow whose callback is registered in initInstances.
        binding.fbLoginButton.performClick();
    }

    private void onGoogleClick(View v) {
        // The overlay stays up until one of the Google observers hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        googleViewModel.signInGoogleAccount();
    }

    /**
     * Returning true consumes the long press, so a sign-out does not also trigger the click's
     * sign-in.
     */
    private boolean onGoogleLongClick(View v) {
        googleViewModel.signOutGoogleAccount();
        return true;
    }

    private void onTwitterClick(View v1) {
        loadingLayout.setVisibility(View.VISIBLE);
        Intent intent = new Intent(requireContext(), TwitterWebViewActivity.class);
        // Request code 601 is the one onActivityResult matches to hand the OAuth result back.
        startActivityForResult(intent, 601);
    }

    /**
     * The first element picks the event and the second is passed on unchanged; for example (true,
     * json) posts "on.tw.login.success", which __bus__ then re-posts as "on.login.success".
     */
    private void onTwitterResult(Pair result) {
        loadingLayout.setVisibility(View.GONE);
        if ((Boolean) result.getFirst()) {
            LazySingletonF.getInstance().trigger("on.tw.login.success", new EventParams(result.getSecond()));
        } else {
            LazySingletonF.getInstance().trigger("on.tw.login.error", new EventParams(result.getSecond()));
        }
    }

    private void onGoogleLoginSuccess(Boolean result) {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * A null reason hides the overlay without a toast.
     */
    private void onLoginCancelled(String reason) {
        loadingLayout.setVisibility(View.GONE);
        if (reason != null) {
            Toast.makeText(requireContext(), reason, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The Unit payload carries nothing; the event itself is the signal.
     */
    private void onRegisterRequested(Unit param) {
        loadingLayout.setVisibility(View.GONE);
        needRegisterFirst();
    }

    private void onNeedRegisterClick(View v) {
        openRegisterPage();
    }

    private void onRegisterButtonClick(View view) {
        openRegisterPage();

    }

    private void onForgetPasswordClick(View view) {
        openForgetPasswordPage();
    }

    private void openForgetPasswordPage(){

        Intent intent = new Intent(getActivity(), ForgetPasswordWebActivity.class);
        startActivity(intent);
    }

    /**
     * With no Custom Tabs provider, or when connecting to it fails, the same register address goes
     * to openUrlInBrowser. Every branch passes it through ApiOrigin.withApiOrigin.
     */
    private void openRegisterPage() {
        String packageName = CustomTabsClient.getPackageName(requireContext(), null);
        if (packageName != null) {
            if (CustomTabsClient.connectAndInitialize(requireContext(), packageName)) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(requireContext(), Uri.parse(ApiOrigin.withApiOrigin("https://www.reading-site.example/register")));
            } else {
                openUrlInBrowser(ApiOrigin.withApiOrigin("https://www.reading-site.example/register"));
            }
        } else {
            openUrlInBrowser(ApiOrigin.withApiOrigin("https://www.reading-site.example/register"));
        }
    }

    /**
     * Navigates to route 99 with the address under "url". Any exception is printed and swallowed,
     * which leaves the screen as it was.
     */
    private void openUrlInBrowser(String url) {

        try {
            NavigationManager.getInstance()
                    .from(this.getActivity())
                    .to(99)
                    .with("url", url)
                    .start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called from the "on.login.success" branch, so a token is registered after each successful
     * sign-in.
     */
    private void registerNotificationToken() {
        notificationTokenViewModel.register();
    }

    /**
     * loadingLayout is set first because the click handlers read it. setFragment(this) makes the
     * Facebook SDK start its flow from this fragment, so the result returns through
     * onActivityResult. The callback manager must exist before registerCallback.
     */
    private void initInstances() {
        loadingLayout = binding.layoutLoading;
        binding.loginDoLoginBtn.setOnClickListener(this::onLoginClick);

        binding.fbLoginButton.setPermissions("email");
        binding.fbLoginButton.setFragment(this);
        facebookCallbackManager = CallbackManager.Factory.create();

        binding.fbLoginButton.registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onCancel() {
                LazySingletonF.getInstance().trigger("on.fb.login.cancel", new EventParams());
            }

            @Override
            public void onError(FacebookException exception) {
                // Posts a Facebook exception rather than a JsonWrapper under the same name, which
                // the ClassCastException path in __bus__ handles.
                LazySingletonF.getInstance().trigger("on.login.error", new EventParams(exception));
            }

            @Override
            public void onSuccess(final LoginResult loginResult) {

                Timber.tag("aaa").i("FB SDK getUserId: %s", loginResult.getAccessToken().getUserId());
                LazySingletonF.getInstance().trigger("on.fb.login.success", new EventParams(loginResult));
            }
        });

        binding.fbLoginButtonMock.setOnClickListener(this::onFacebookClick);
        binding.gpLoginButton.setOnClickListener(this::onGoogleClick);
        binding.gpLoginButton.setOnLongClickListener(this::onGoogleLongClick);

        // The Google and Twitter setups come after the Facebook wiring and observe LiveData
        // through the view lifecycle owner, which exists once onCreateView is running.
        initNotificationViewModel();
        setupGoogleLogin();
        setupTwitterLogin();
    }

    public static LoginFragment newInstance() {
        final LoginFragment fragment = new LoginFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initNotificationViewModel() {

        notificationTokenViewModel = new ViewModelProvider(requireActivity()).get(NotificationTokenViewModel.class);
    }

    /**
     * Otto delivers each posted EventParams here, and the first matching isEvent branch handles
     * it.
     */
    @Subscribe
    public void __bus__(EventParams event) {
        if (event.isEvent("on.login.success")) {
            DebugInfo.log("feature_frag", "ON_LOGIN_SUCCESS ");
            // In order, a successful login triggers "notification_register" on LazySingletonA,
            // sets the analytics user id, sends a "login" event and registers the notification
            // token.
            LazySingletonA.getInstance().trigger("notification_register");

            AnalyticsLogger.Companion.getInstance().setUserId(String.valueOf(UserManager.getInstance().getUserId()));
            AnalyticsLogger.Companion.getInstance().sendEvent("login", null);
            registerNotificationToken();

            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", "success_login");
            // The result is set before finish, so the caller receives RESULT_OK with "result" =
            // "success_login".
            getActivity().setResult(Activity.RESULT_OK, resultIntent);

            if (isAdded() && getActivity() != null) {
                getActivity().finish();
            }

            finishLoading();

        } else if (event.isEvent("on.login.error")) {
            // The payload is a JsonWrapper from UserManager or a Facebook exception from the login
            // button. If reading it as a JsonWrapper throws ClassCastException, it is read as a
            // Facebook exception and its message is shown instead.
            JsonWrapper json;
            try {
                json = event.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            } catch (ClassCastException e) {
                FacebookAuthorizationException err = event.getParam(0, FacebookAuthorizationException.class, null);
                MessageUtils.alert(err.getMessage());

                return;
            }

            String message = null;
            if (json != null) {
                String error = json.get("error", String.class, null);

                // The code is read as a string defaulting to "0". A non-numeric value leaves code
                // at 0, so "440" opens the deactivated dialog while "abc" falls through to the
                // message rules.
                int code = 0;
                try {
                    String codeStr = json.get("code", String.class, "0");
                    code = Integer.valueOf(codeStr);
                } catch (NumberFormatException ex) {
                    // Parse int error
                }

                // The dialog cannot be cancelled, so only its OK button, which logs out, closes
                // it. The return skips the alert and finishLoading below; onDeactivatedConfirm
                // dismisses the progress dialog instead.
                if (code == 440) {
                    message = json.get("message", String.class, getString(R.string.text_error_message_deactivated));
                    DialogInterface.OnClickListener confimCallback = this::onDeactivatedConfirm;
                    new AlertDialog.Builder(requireContext(), com.ixvotix.apps.R.style.DDNormalDialog)
                            .setTitle(getString(R.string.text_error_title_deactivated))
                            .setMessage(message)
                            .setPositiveButton(R.string.ok, confimCallback)
                            .setCancelable(false)
                            .create()
                            .show();
                    return;

                } else {
                    // The message is chosen in order. With no "error", a fixed text is used. For
                    // "invalid_grant", "error_description" is used, else a fixed text; for example
                    // {"error":"invalid_grant"} alone gets the fixed text. For any other error,
                    // "error_description" is used, then "message".
                    if (error == null) {
                        message = "เกิดข้อผิดพลาดจากระบบ กรุณาลองใหม่";
                    } else if (json.get("error", String.class).equals("invalid_grant")) {
                        message = json.get("error_description", String.class);
                        if (message == null) {
                            message = "เกิดข้อผิดพลาด กรุณาสมัครสมาชิกหรือเชื่อมต่อก่อนใช้งาน";
                        }
                    } else {
                        message = json.get("error_description", String.class);
                        if (message == null) {
                            message = json.get("message", String.class);
                        }
                    }
                }

                MessageUtils.alert(message, getActivity());
            }

            // Reached for every non-440 error, so the progress dialog from startLoading is
            // dismissed.
            finishLoading();

        } else if (event.isEvent("on.login.connection.lost")) {
            MessageUtils.alert("Login ไม่สำเร็จเนื่องจาก internet ขัดข้อง", getActivity());
            finishLoading();

        } else if (event.isEvent("on.fb.login.success")) {
            // The payload is the Facebook LoginResult. Its access token is exchanged through
            // UserManager.loginFacebook, whose callbacks post the same three events as the
            // password login. A toast shows progress here rather than the progress dialog.
            final LoginResult loginResult = (LoginResult) event.getParam(0);
            Toast.makeText(getActivity(), "กำลังเชื่อมต่อ กรุณารอสักครู่", Toast.LENGTH_SHORT).show();
            UserManager.getInstance().loginFacebook(loginResult.getAccessToken().getToken(), new CallbackerJSON() {
                @Override
                public void fail(JsonWrapper params) {
                    LazySingletonF.getInstance().trigger("on.login.error", new EventParams(params));
                }

                @Override
                public void noConnection() {
                    LazySingletonF.getInstance().trigger("on.login.connection.lost", new EventParams());
                }

                @Override
                public void success(JsonWrapper params) {
                    LazySingletonF.getInstance().trigger("on.login.success", new EventParams(params));
                }
            });

        } else if (event.isEvent("on.fb.login.cancel")) {
            MessageUtils.alert("ยกเลิกการเชื่อมต่อกับ Facebook", getActivity());

        } else if (event.isEvent("on.login.error")) {

            MessageUtils.alert(((FacebookException) event.getParam(0)).getMessage(), getActivity());

        } else if (event.isEvent("on.register.loop")) {

            // The register prompt appears only while the fragment is added and the launching
            // intent carries need_register = true.
            if (isAdded()) {
                Bundle intentData = getActivity().getIntent().getExtras();
                if (intentData != null && intentData.getBoolean("need_register", false)) {
                    needRegisterFirst();
                }
            }
        } else if (event.isEvent("on.tw.login.success")) {

            // A payload that is not a JsonWrapper falls back to JsonWrapper.EMPTY. It is re-posted
            // as a login success only while the fragment is added.
            JsonWrapper model = event.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);

            if (isAdded()) {

                LazySingletonF.getInstance().trigger("on.login.success", new EventParams(model));
            }


        } else if (event.isEvent("on.tw.login.error")) {
            Timber.tag("TAG_TWITTER").d("item: %s", event.getParam(0).toString());
            JsonWrapper json = event.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            // Absent fields default to "error" and to a fixed description.
            String error = json.get("error", String.class, "error");
            String message = json.get("error_description", String.class, "เกิดข้อผิดพลาดไม่สามารถล็อกอินได้");

            // An "invalid_grant" error while the fragment is added gets a held alert with register
            // and close buttons. Any other case, including "invalid_grant" after detaching, gets a
            // snackbar with a register action.
            if ("invalid_grant".equals(error) && isAdded()) {
                DialogInterface.OnClickListener confimCallback = this::onRegisterConfirm;
                DialogInterface.OnClickListener dismissCallback = LoginFragment::dismissDialog;
                MessageUtils.alertHold(getString(R.string.register_description), getActivity())
                        .setPositiveButton(getString(R.string.register), confimCallback)
                        .setNeutralButton("ปิด", dismissCallback)
                        .show()
                ;
            } else {
                final View.OnClickListener confirmCallback = this::onRegisterSnackClick;
                Snackbar.make(binding.getRoot(), getString(R.string.register_description), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.register), confirmCallback)
                        .show();

            }
        } else if (event.isEvent("on.twitter.connected")) {

        }
    }

    /**
     * Does nothing when no dialog exists or it is already dismissed, so every outcome handler can
     * call it.
     */
    protected void finishLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * If snackHold returns null, the listener runs at once with a null view and opens the register
     * page without asking.
     */
    public void needRegisterFirst() {

        final String text = "ยังไม่มีผู้ใช้นี้ในระบบ สมัครสมาชิกตอนนี้เลย";
        Snackbar snackbar = MessageUtils.snackHold(binding.rooView, text, Snackbar.LENGTH_LONG);

        final View.OnClickListener listener = this::onNeedRegisterClick;
        if (snackbar != null) {
            snackbar.setAction("ตกลง", listener).show();
        } else {
            listener.onClick(null);
        }


    }

    /**
     * The status bar colour follows the mode after the base class applies its own handling.
     */
    @Override
    public void nightMode(boolean mode) {
        super.nightMode(mode);
        if (mode) {

            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }

    }

    /**
     * Every result goes to the Facebook callback manager first, whatever its request code. Only
     * RESULT_OK for code 601 then reaches the Twitter path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugInfo.log("debug_login", "onActivityResult");

        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 601) {
                if (data != null) {
                    // The OAuth URI from the extra goes to the view model, whose LiveData then
                    // reaches onTwitterResult.
                    twitterViewModel.handleOAuthUri(
                            Uri.parse(
                                    data.getStringExtra("com.ixvotix.apps.EXTRA_TWITTER_OAUTH_URI")));
                } else {
                    // With no data there is no URI to handle, so the overlay is hidden here.
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration is paired with the unregister in onDetach, so events posted while detached
        // are not delivered here.
        LazySingletonF.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginAppBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        // Runs right after inflation because initInstances reads views through the binding.
        initInstances();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LazySingletonF.getInstance().unregister(this);
    }

    public void onNightNodeDisabled() {
        Window window = this.getActivity().getWindow();
        // setStatusBarColor takes effect only when the window draws the system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.DekDOrange));
    }

    public void onNightNodeEnabled() {
        Window window = this.getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.DekDDarkGrey));
    }

    @Override
    public void onStart() {
        super.onStart();
        // These listeners are set again on each start. The night mode is re-read from
        // ReaderSettings every time, so the status bar follows the current setting.
        binding.loginLinkRegisterBtn.setOnClickListener(this::onRegisterButtonClick);
        binding.loginLinkForgetBtn.setOnClickListener(this::onForgetPasswordClick);
        nightMode(ReaderSettings.getInstance().getNightMode());

    }

    /**
     * A fresh dialog replaces the held reference on each call.
     */
    protected void startLoading() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("กำลังเข้าสู่ระบบ...");
        progressDialog.show();
    }

}
