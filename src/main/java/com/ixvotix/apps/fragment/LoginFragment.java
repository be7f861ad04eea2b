/*
 * Drives a login screen that signs users in with a username and password, Facebook, Twitter or
 * Google, and closes its activity with a success result once the app's own account login succeeds.
 * Every login callback, whatever the provider, is turned into a named event on LoginBus. The
 * fragment receives those events back in its single subscriber method, which runs the follow-up
 * server call or shows the outcome. The fragment is subscribed only between onAttach and onDetach,
 * so events posted outside that window are not handled here. initInstances, run from onCreateView,
 * must come before onStart and onActivityResult, because both use the views and the Facebook
 * callback manager it sets up.
 */
package com.ixvotix.apps.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.bus.LoginBus;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.libraries.Navigator.AppNavigation;
import com.ixvotix.apps.libraries.firebase.DDLogEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Subscribe;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Besides its own layout, the fragment colours the host activity's status bar for night mode and
 * reads the host activity's intent to decide whether to prompt for registration.
 */
public class LoginFragment extends BaseFragment implements NightModeAble
{
    TextView txtUsername;
    TextView txtPassword;
    View rootView;
    Button btnDoLogin;
    CheckBox ckPersistance;
    private Button mRegisterBtn;
    private Button mForgetBtn;
    private Button mFacebookMockupButton;
    private TwitterLoginButton twitterLoginButton;
    private Button twitterMockUpButton;

    Button gpLogin;
    /**
     * Created in initInstances and given every activity result, so the Facebook SDK can finish its
     * login flow and call the registered callback.
     */
    private CallbackManager callbackManager;
    LoginButton fbLogin;

    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * Points at the dialog from the latest startLoading call; finishLoading dismisses only that
     * one.
     */
    private ProgressDialog progress;
    /**
     * Runs the one delayed registration check scheduled in initInstances; shut down in onDestroy.
     */
    private final ScheduledExecutorService worker =
            Executors.newSingleThreadScheduledExecutor();
    /**
     * Holds the Twitter result from the most recent "on.twitter.connected" event; it is null if
     * that event carried no Result.
     */
    private Result<TwitterSession> cachedTwitterResult;

    /**
     * Creates the fragment with an empty arguments bundle; the screen reads its options from the
     * host activity's intent instead.
     */
    public static LoginFragment newInstance() {

        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        initInstances(rootView);
        return rootView;
    }

    /**
     * Looks up the views inside the inflated layout and wires each login path to LoginBus or
     * GlobalBus events, which __bus__ or other listeners then handle.
     */
    private void initInstances(final View rootView) {
        mRegisterBtn = (Button) rootView.findViewById(R.id.login_link_register_btn);
        mForgetBtn = (Button) rootView.findViewById(R.id.login_link_forget_btn);
        btnDoLogin = (Button) rootView.findViewById(R.id.login_do_login_btn);
        txtUsername  = (TextView) rootView.findViewById(R.id.login_username_tv);
        txtPassword = (TextView) rootView.findViewById(R.id.login_password_tv);
        ckPersistance = (CheckBox) rootView.findViewById(R.id.login_persistance_ck);

        btnDoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Hides the soft keyboard before the progress dialog appears; with no focused view
                // there is no window token to hide from, so the step is skipped.
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The progress dialog stays up until a login event handler calls finishLoading.
                startLoading();
                // All three outcomes of the password login are reposted as bus events, so this
                // path shares the success, error and offline handling with the Facebook login.
                DDUser.getInstance().login(txtUsername.getText().toString(), txtPassword.getText().toString(), ckPersistance.isChecked(), new CallbackerJSON() {
                    @Override
                    public void success(JsonWrapper json) {
                        LoginBus.getInstance().trigger("on.login.success",new EventParams(json));
                    }

                    @Override
                    public void fail(JsonWrapper json) {
                        Printer.log("ON_LOGIN_ERROR", json);
                        LoginBus.getInstance().trigger("on.login.error",new EventParams(json));
                    }

                    @Override
                    public void noConnection() {
                        LoginBus.getInstance().trigger("on.login.connection.lost",new EventParams());
                    }
                });
            }
        });

        fbLogin = (LoginButton) rootView.findViewById(R.id.fb_login_button);
        // Asking for the email read permission and setting this fragment as the host makes the SDK
        // start its login from the fragment, so the result reaches onActivityResult here.
        fbLogin.setReadPermissions("email");
        fbLogin.setFragment(this);
        // Callback registration
        callbackManager = CallbackManager.Factory.create();
        // Success passes the LoginResult on, so __bus__ can exchange its access token with the
        // app's server; errors reuse the generic "on.login.error" event with the FacebookException
        // as its payload.
        fbLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.i("aaa", "FB SDK getUserId: "+loginResult.getAccessToken().getUserId());
                LoginBus.getInstance().trigger("on.fb.login.success",new EventParams(loginResult));
            }

            @Override
            public void onCancel() {
                LoginBus.getInstance().trigger("on.fb.login.cancel",new EventParams());
            }

            @Override
            public void onError(FacebookException exception) {
                LoginBus.getInstance().trigger("on.login.error",new EventParams(exception));
            }
        });

        // The visible styled button forwards its click to the SDK button, so the SDK flow and its
        // callback still run.
        mFacebookMockupButton = (Button)rootView.findViewById(R.id.fb_login_button_mock);
        mFacebookMockupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbLogin.performClick();
            }
        });

        gpLogin = (Button)rootView.findViewById(R.id.gp_login_button);
        gpLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Google sign-in itself is handled elsewhere; this fragment only posts requests on
                // GlobalBus.
                GlobalBus.getInstance().trigger(new EventParams("call_google_signin_connect"));
            }
        });

        gpLogin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                GlobalBus.getInstance().trigger(new EventParams("call_google_signin_disconnect"));
                // Returning false leaves the long press unconsumed, so when the finger lifts the
                // ordinary click listener also runs and posts the connect request after the
                // disconnect one.
                return false;
            }
        });

        // Fires once, a second after the view is built, on the worker thread; the
        // "on.register.loop" handler then checks isAdded before touching the activity. If the
        // worker has already been shut down, schedule throws RejectedExecutionException, which the
        // catch prints.
        try {
                Runnable task = new Runnable() {
                    public void run() {
                        Log.i("aaa", "s one time naja");
                        LoginBus.getInstance().trigger("on.register.loop", new EventParams());
                    }
                };
                worker.schedule(task, 1, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        twitterLoginButton= (TwitterLoginButton) rootView.findViewById(R.id.tw_login_button);
        // A successful Twitter authorization only yields a session; the app's own login with its
        // token and secret happens in the "on.twitter.connected" handler.
        twitterLoginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                AppDebug.log("debug_login", "twitter callback success");
                LoginBus.getInstance().trigger("on.twitter.connected", new EventParams(result));
            }

            @Override
            public void failure(TwitterException exception) {
                AppDebug.log("debug_login", "twitter callback failure");
                LoginBus.getInstance().trigger("on.tw.login.exception", new EventParams(exception));
            }
        });

        // twitter mockup
        twitterMockUpButton = (Button) rootView.findViewById(R.id.tw_login_button_mock);
        twitterMockUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                AppDebug.log("debug_login", "twitter login click");
                // Clicking the SDK button starts the Twitter authorization, whose result comes
                // back through onActivityResult.
                twitterLoginButton.performClick();
            }
        });
    }

    /**
     * Tells the user the account is not registered yet and offers registration, opening navigation
     * target 8 from the snackbar action.
     */
    public void needRegisterFirst() {
        AppDebug.logE("aaa", "getArguments().getBoolean(\"need_register\", false): "+getActivity().getIntent().getExtras().getBoolean("need_register"));
        Snackbar snackbar = Tells.snackHold(rootView.findViewById(R.id.roo_view), "ยังไม่มีผู้ใช้นี้ในระบบ สมัครสมาชิกตอนนี้เลย", Snackbar.LENGTH_LONG);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AppNavigation.getInstance().from(getActivity())
                            .to(8)
                            .start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // When no snackbar could be made, the registration screen is opened at once; the listener
        // ignores its view argument, so passing null is accepted.
        if (snackbar != null) {
            snackbar.setAction("ตกลง", listener).show();
        } else {
            listener.onClick(null);
        }
    }

    /**
     * Both SDK login flows deliver their outcomes through activity results, so each result is
     * passed to the Facebook callback manager and to the Twitter button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        AppDebug.log("debug_login", "onActivityResult");
        callbackManager.onActivityResult(requestCode, resultCode, data);
        twitterLoginButton.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Each call builds a new dialog and replaces the field, so one finishLoading closes only the
     * dialog from the latest startLoading.
     */
    protected void startLoading() {
        progress = new ProgressDialog(getActivity());
        progress.setMessage("กำลังเข้าสู่ระบบ...");
        progress.show();
    }

    protected void finishLoading() {
        // Does nothing when no dialog has been made yet or the current one is already closed.
        if (null != progress && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The register and forgot-password listeners are set each time the fragment starts;
        // setting a listener replaces the old one, so repeated starts do not stack them.
        mRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRegisterPage();
            }
        });
        mForgetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForgetPage();
            }
        });
        // Re-applies the current night-mode setting on every start, so a change made while the
        // fragment was stopped shows when it returns.
        nightMode(NovelReaderConfig.getInstance().getNightMode());
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        // Pairs with unregister in onDetach; LoginBus events reach __bus__ only in between.
        LoginBus.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LoginBus.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        // shutdownNow cancels the pending one-off registration check if it has not fired yet.
        worker.shutdownNow();
        super.onDestroy();
    }

    /**
     * Single subscriber for LoginBus events; it dispatches on the event name through an else-if
     * chain, so only the first branch whose name matches runs.
     */
    @Subscribe
    public void __bus__(final EventParams eventParams) {
        if (eventParams.isEvent("on.login.success"))
        {
            AppDebug.log("feature_frag", "ON_LOGIN_SUCCESS ");

            // notification register
            GlobalBus.getInstance().trigger("notification_register");
            // Analytics gets the signed-in user id as a string before the login event is sent.
            DDLogEvent.Companion.getInstance().setUserId(String.valueOf(DDUser.getInstance().getUserId()));
            DDLogEvent.Companion.getInstance().sendEvent("login", null);

            // The caller of this activity receives RESULT_OK with result "success_login" as the
            // sign of a completed login.
            Intent intent = new Intent();
            intent.putExtra("result", "success_login");
            getActivity().setResult(Activity.RESULT_OK, intent);
            if (isAdded() && getActivity() != null) getActivity().finish();
            finishLoading();
        }
        else if (eventParams.isEvent("on.login.error"))
        {
            JsonWrapper param;
            try {
                // The error event carries either a JsonWrapper from the server or a Facebook
                // exception; if reading it as a JsonWrapper throws ClassCastException, the payload
                // is read as a FacebookAuthorizationException and its message is shown.
                param = eventParams.<JsonWrapper>getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            } catch (ClassCastException exception) {
                Tells.alert(eventParams.<FacebookAuthorizationException>getParam(0, FacebookAuthorizationException.class, null).getMessage());
                return;
            }
            if(param != null) {
                String error = param.get("error", String.class, null);
                // A missing code defaults to "0", and a non-numeric one such as "abc" leaves code
                // at 0, so only a code that parses to exactly 403 reaches the deactivated-account
                // dialog.
                int code = 0;
                try {
                    code = Integer.valueOf(param.get("code", String.class, "0"));
                } catch (NumberFormatException e) {
                    // ignore error
                }
                if (code == 403) {
                    // For a 403 the server's message is shown if present, else the stock
                    // deactivated text; the dialog cannot be cancelled, and its OK button closes
                    // the progress dialog and logs the user out.
                    String message = param.get("message", String.class, getString(R.string.text_error_message_deactivated));
                    new AlertDialog.Builder(requireContext(), R.style.DDNormalDialog)
                            .setTitle(getString(R.string.text_error_title_deactivated))
                            .setMessage(message)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finishLoading();
                                    DDUser.getInstance().logout();
                                    dialog.dismiss();
                                }
                            }).setCancelable(false).create().show();
                    return;
                }
                String message;
                // With no "error" field a generic system error is shown; "invalid_grant" shows the
                // server's error_description or a prompt to register or link an account; any other
                // error shows error_description, falling back to message.
                if (error == null) {
                    message = "เกิดข้อผิดพลาดจากระบบ กรุณาลองใหม่";
                } else if (param.get("error", String.class).equals("invalid_grant")) {
                    message = param.get("error_description", String.class);
                    if(message == null) message = "เกิดข้อผิดพลาด กรุณาสมัครสมาชิกหรือเชื่อมต่อก่อนใช้งาน";
                } else {
                    message = param.get("error_description", String.class);
                    if(message == null) message = param.get("message", String.class);
                }
                Tells.alert(message, getActivity());
            }
            // Reached for every JsonWrapper error except the 403 case, which closes the progress
            // dialog from its OK button instead.
            finishLoading();
        }
        else if (eventParams.isEvent("on.login.connection.lost"))
        {
            Tells.alert("Login ไม่สำเร็จเนื่องจาก internet ขัดข้อง", getActivity());
            finishLoading();
        }
        else if(eventParams.isEvent("on.fb.login.success")) {
            // The payload is the LoginResult posted by the Facebook callback; its access token is
            // exchanged with the server, and the three outcomes rejoin the shared login events.
            LoginResult loginResult = (LoginResult) eventParams.getParam(0);
            Toast.makeText(getActivity(), "กำลังเชื่อมต่อ กรุณารอสักครู่", Toast.LENGTH_SHORT).show();
            DDUser.getInstance().loginFacebook(loginResult.getAccessToken().getToken(), new CallbackerJSON() {
                @Override
                public void success(JsonWrapper json) {
                    LoginBus.getInstance().trigger("on.login.success",new EventParams(json));
                }

                @Override
                public void fail(JsonWrapper json) {
                    LoginBus.getInstance().trigger("on.login.error",new EventParams(json));
                }

                @Override
                public void noConnection() {
                    LoginBus.getInstance().trigger("on.login.connection.lost",new EventParams());
                }
            });
        }
        else if (eventParams.isEvent("on.fb.login.cancel")) {
            Tells.alert("ยกเลิกการเชื่อมต่อกับ Facebook", getActivity());
        }
        else if (eventParams.isEvent("on.login.error")) {
            FacebookException exception = (FacebookException) eventParams.getParam(0);
            Tells.alert(exception.getMessage(), getActivity());
        }
        else if(eventParams.isEvent("on.register.loop")) {
            // The event comes from the worker thread one second after view creation; if the
            // fragment is no longer added there is no activity to read, so it returns.
            if (!isAdded()) return;

            Bundle bundle = getActivity().getIntent().getExtras();
            if(bundle!=null) {
                // The registration prompt appears only when the host activity was started with
                // need_register set to true; a missing bundle or flag skips it.
                if (bundle.getBoolean("need_register", false)) {
                    needRegisterFirst();
                }
            }
        }
        else if (eventParams.isEvent("on.tw.login.success"))
        {
            // The payload defaults to JsonWrapper.EMPTY when absent; it is captured so the success
            // event can be reposted after the user closes the alert.
            final JsonWrapper json = eventParams.<JsonWrapper>getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            if(!isAdded()) return;

            // The dismiss listener, not the button, reposts "on.login.success", so the login
            // completes and the activity closes whenever this dialog is dismissed.
            Tells.alertHold("Login สำเร็จ", getActivity())
                    .setNeutralButton("ตกลง", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    LoginBus.getInstance().trigger("on.login.success",new EventParams(json));
                }
            });

        }
        else if (eventParams.isEvent("on.tw.login.error"))
        {
            JsonWrapper json = eventParams.<JsonWrapper>getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            // With these defaults, a payload without fields gives error "error" and a generic
            // description, which takes the plain alert branch.
            final String error = json.get("error", String.class, "error");
            String description = json.get("error_description", String.class, "เกิดข้อผิดพลาดไม่สามารถล็อกอินได้");
            // An "invalid_grant" error offers registration at navigation target 8 instead of a
            // plain alert; the dialog is only built while the fragment is added.
            if ("invalid_grant".equals(error) && isAdded()) {
                Tells.alertHold("ID twitter นี้ยังไม่ได้สมัคร/เชื่อมต่อกับบันชีของ NovelHub ต้องการไปหน้าสมัครเลยไหม?", getActivity())
                        .setPositiveButton("สมัครสมาชิก", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    AppNavigation.getInstance().from(getActivity())
                                            .to(8)
                                            .start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNeutralButton("ปิด", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                Tells.alert(description, getActivity());
            }
        }
        else if (eventParams.isEvent("on.twitter.connected"))
        {
            // The Twitter session's token and secret are sent to the server; success goes through
            // the Twitter success alert before the shared login success, and failure goes through
            // the Twitter error branch.
            cachedTwitterResult = eventParams.getParam(0, Result.class, null);
            if (cachedTwitterResult == null) return;
            TwitterSession twSession = cachedTwitterResult.data;
            TwitterAuthToken authToken = twSession.getAuthToken();
            String token = authToken.token;
            String secret = authToken.secret;
            DDUser.getInstance().loginTwitter(token, secret, new CallbackerJSON() {
                @Override
                public void success(JsonWrapper json) {
                    LoginBus.getInstance().trigger("on.tw.login.success", new EventParams(json));
                }

                @Override
                public void fail(JsonWrapper json) {
                    super.fail(json);
                    LoginBus.getInstance().trigger("on.tw.login.error", new EventParams(json));
                }

                @Override
                public void noConnection() {
                    super.noConnection();
                    LoginBus.getInstance().trigger("on.login.connection.lost");
                }
            });
        }
    }

    /**
     * Registration is opened by whatever listens for "call_register_native" on GlobalBus.
     */
    private void openRegisterPage() {
        GlobalBus.getInstance().trigger(new EventParams("call_register_native"));
    }

    /**
     * Opens navigation target 3 with the forgot-password page address and a localized title; any
     * failure is caught and only printed.
     */
    private void openForgetPage() {
        try {
            AppNavigation.getInstance().from(getActivity())
                    .to(3)
                    .with("url","http://www.novelhub.example/login/forget/")
                    .with("title",getString(R.string.title_page_forget_password))
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void nightMode(boolean isNightMode) {
        super.nightMode(isNightMode);
        if(isNightMode){
            onNightNodeEnabled();
        }else{
            onNightNodeDisabled();
        }
    }

    @Override
    public void onNightNodeEnabled() {
        // setStatusBarColor exists only from Lollipop on, so older devices keep their default
        // status bar; the flag lets the window draw the system bar background in that colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DekDDarkGrey)); // set grey color
        }
    }

    @Override
    public void onNightNodeDisabled() {
        // Same as the night branch, but with orange for the daytime status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DekDOrange)); // set orange color
        }
    }
}
