package com.ixvotix.apps.activity;

import android.Manifest;
import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvotix.DDAL.libraries.MyAjax;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.bus.UserRegisterBus;
import com.ixvotix.apps.dao.DAORegisterSocialProfile;
import com.ixvotix.apps.fragment.RegisterConfirmEmailFragment;
import com.ixvotix.apps.fragment.RegisterNativeFragment;
import app.announcement.RequestPermissionDialogFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.GooglePlusUserManager;
import com.ixvotix.apps.helper.SocialProfileManager;
import com.ixvotix.apps.helper.Tells;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Registration entry screen. It hosts RegisterNativeFragment, reacts to register-bus events, and
 * drives Google sign-in through GoogleApiClient. Connection errors are resolved according to
 * mSignInProgress, then an OAuth token is fetched off the main thread.
 */
public class RegisterNativeActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<People.LoadPeopleResult>,
        RequestPermissionDialogFragment.RequestPermissionListener {


    private Toolbar toolbar;
    private ActionBar actionBar;
    private DAORegisterSocialProfile dao;
    private Intent intent;

    private static Toast toast;

    /**
     * Static, so it outlives any one activity instance; every onCreate replaces it with a client
     * bound to the new activity.
     */
    private static GoogleApiClient mGoogleApiClient;

    private PendingIntent mSignInIntent;
    private int mSignInError;
    private int mSignInProgress;

    // We use mSignInProgress to track whether user has clicked sign in.
    // mSignInProgress can be one of three values:
    //
    //       STATE_DEFAULT: The default state of the application before the user
    //                      has clicked 'sign in', or after they have clicked
    //                      'sign out'.  In this state we will not attempt to
    //                      resolve sign in errors and so will display our
    //                      Activity in a signed out state.
    //       STATE_SIGN_IN: This state indicates that the user has clicked 'sign
    //                      in', so resolve successive errors preventing sign in
    //                      until the user has successfully authorized an account
    //                      for our app.
    //   STATE_IN_PROGRESS: This state indicates that we have started an intent to
    //                      resolve an error, and so we should not start further
    //                      intents until the current intent completes.
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_SIGN_IN = 1;
    private static final int STATE_IN_PROGRESS = 2;

    /**
     * onActivityResult treats request code 0 as the sign-in resolution result and forwards every
     * other code to RegisterNativeFragment.
     */
    private static final int RC_SIGN_IN = 0;

    private static final String TAG = "aaa2";

    /* Client ID of the web app which has access to the server. */
    private static final String WEB_CLIENT_ID =
            "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";

    private static final String SERVER_BASE_URL = "https://app.sample-portal.example";
    private static final String EXCHANGE_TOKEN_URL = SERVER_BASE_URL + "/v1.1/oauth2";
    private static final String SELECT_SCOPES_URL = SERVER_BASE_URL + "/selectscopes";
    /**
     * While this is false, buildGoogleApiClient skips checkServerAuthConfiguration.
     */
    private boolean mRequestServerAuthCode = false;
    private boolean mServerHasToken = true;

    CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_native);

        // Facebook
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        // Must run before any bus event or connection callback, because it creates the dao those
        // handlers write into.
        initInstance();

        // Only on a fresh start, so recreation does not add a second fragment. The tag is how
        // onActivityResult finds the fragment, so keep both strings identical.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().add(R.id.contentContainer, RegisterNativeFragment.newInstance(),
                    "RegisterNativeFragment").commit();
            AppDebug.log("Register", "Register fragment was called");
        }

        // Google
        mGoogleApiClient = buildGoogleApiClient();
    }

    /**
     * Initial View Related Interface
     */
    private void initInstance() {
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("สมัครสมาชิก");

        dao = new DAORegisterSocialProfile();
    }

    /**
     * Callbacks go to this activity; the client asks for the Plus API with the PLUS_LOGIN scope.
     */
    private GoogleApiClient buildGoogleApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API, Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN);

        if (mRequestServerAuthCode) {
            checkServerAuthConfiguration();
        }

        return builder.build();
    }

    private void checkServerAuthConfiguration() {
    }

    /**
     * Receives events only while registered, between onStart and onStop.
     */
    @Subscribe
    public void __bus__(EventParams eventParams) {

        // The permission check either connects at once or waits for onRequestPermissionsResult;
        // call_enable_click is posted immediately either way.
        if (eventParams.isEvent("call_google_register")) {
            checkPermissionAccount();
            UserRegisterBus.getInstance().trigger("call_enable_click");
        } else if (eventParams.isEvent("call_Dek_D_Email_register")) {
            // email registration
            intent = new Intent(this,RegisterNativeFormEmailActivity.class);
            startActivity(intent);
        } else if (eventParams.isEvent("call_get_profile_success")) {

            // Logging only; both branches go on to the social form.
            if (dao.isCompleteSocialData()) {
                AppDebug.log("profiledatacomplte", "complete");
            } else {
                AppDebug.log("profiledatacomplte", "uncomplete");
            }
            GooglePlusUserManager.getInstance().clearLoginDefault(mGoogleApiClient);

            intent = new Intent(this,RegisterNativeFormSocialActivity.class);
            intent.putExtra("type",eventParams.getParam(0).toString());
            startActivity(intent);
        } else if (eventParams.isEvent("call_close_activity")) { //call back to user login page
            // finish so the registration screen is not left under the login screen.
            intent = new Intent(this,UserLoginActivity.class);
            startActivity(intent);
            finish();
        } else if (eventParams.isEvent("call_open_register_rule")) {
            final String browserURL = "http://www.sample-portal.example/register/rules";
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(browserURL));
            startActivity(intent);
        } else if(eventParams.isEvent("call_resend_email")){
            actionBar.setTitle("ขอ Email ยืนยัน");
            // addToBackStack lets back return to the registration fragment; the Up handler
            // restores the title.
            getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, RegisterConfirmEmailFragment.newInstance(),"RegisterConfirmEmailFragment").addToBackStack(null).commit();
        }

    }

    /**
     * When offline, a toast is shown and sign-in state is left unchanged.
     */
    public void callGoogleSignInConnect() {
        if (!MyAjax.isNetworkOnline()) {
            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // mSignInProgress is set to STATE_SIGN_IN before connect so onConnectionFailed
            // resolves errors instead of only storing them. Skipping while connecting avoids a
            // second connect.
            if (!mGoogleApiClient.isConnecting()) {
                mSignInProgress = STATE_SIGN_IN;
                mGoogleApiClient.connect();
            }
        } catch (Exception e) {
            // A thrown connect is only logged; mSignInProgress stays at whatever was set before.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pops the back stack or closes, then resets the title that call_resend_email changed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            actionBar.setTitle("สมัครสมาชิก");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart pairs with unregistering in onStop, so events posted while
        // stopped are not delivered here.
        UserRegisterBus.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        UserRegisterBus.getInstance().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Release the shared client only when it was built for this instance.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnectionCallbacksRegistered(this)) {
            mGoogleApiClient.unregisterConnectionCallbacks(this);
            mGoogleApiClient.unregisterConnectionFailedListener(this);
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == RESULT_OK) {
                // If the error resolution was successful we should continue
                // processing errors.
                mSignInProgress = STATE_SIGN_IN;
            } else {
                // If the error resolution was not successful or the user canceled,
                // we should stop processing errors.
                mSignInProgress = STATE_DEFAULT;
            }

            if (!mGoogleApiClient.isConnecting()) {
                // If Google Play services resolved the issue with a dialog then
                // onStart is not called so we need to re-attempt connection here.
                mGoogleApiClient.connect();
            }
        } else {
            // Non-sign-in results are passed on to the fragment added in onCreate; it must still
            // be present under that tag.
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                Fragment fragment = fragmentManager.findFragmentByTag("RegisterNativeFragment");
                fragment.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }



    /**
     * loadVisible's result goes to onResult, which ignores it. State returns to STATE_DEFAULT, so
     * later failures only store their resolution. Profile fields reach dao only when non-null, so
     * earlier values survive a missing field.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        // Retrieve some profile information to personalize our app for the user.
        Plus.PeopleApi.loadVisible(mGoogleApiClient, null).setResultCallback(this);

        mSignInProgress = STATE_DEFAULT;

        Person currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
        AppDebug.log("googleemail","google connect complete");
        if (currentPerson != null) {
            String email = Plus.AccountApi.getAccountName(mGoogleApiClient);
            String displayName = currentPerson.getDisplayName();
            String birthday = currentPerson.getBirthday();
            String id = currentPerson.getId();
            int gender = currentPerson.getGender();
            AppDebug.log("googleemail", "email = " + email + " / " + displayName + " / " + currentPerson.getId() + " / ");

            if (displayName != null) {
                dao.setUserName(displayName);
            }
            if (email != null) {
                dao.setEmail(email);
            }
            if (birthday != null) {
                dao.setBirthDate(birthday);
            }
            if(id != null){
                dao.setUserID(id);
            }
            SocialProfileManager.getInstance().setDao(dao);

        } else {
            AppDebug.log("googleemail", "google currentuser = null");
        }

        GooglePlusUserManager.getInstance().clearLoginDefault(mGoogleApiClient);
        // GoogleAuthUtil.getToken blocks, so the token is fetched in an AsyncTask keyed by the
        // account name.
        new RetrieveIdTokenTask(RegisterNativeActivity.this).execute(Plus.AccountApi.getAccountName(mGoogleApiClient));

    }

    /**
     * Reconnect right away; mSignInProgress is left as it was.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        // The connection to Google Play services was lost for some reason. We call connect() to
        // attempt to re-establish the connection.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Ignored: no resolution is stored and the state is unchanged.
        if (result.getErrorCode() == ConnectionResult.API_UNAVAILABLE) {
            // An API requested for GoogleApiClient is not available. The device's current
            // configuration might not be supported with the requested API or a required component
            // may not be installed, such as the Android Wear application. You may need to use a
            // second GoogleApiClient to manage the application's optional APIs.

        } else if (mSignInProgress != STATE_IN_PROGRESS) {
            // We do not have an intent in progress so we should store the latest
            // error resolution intent for use when the sign in button is clicked.
            mSignInIntent = result.getResolution();
            mSignInError = result.getErrorCode();

            if (mSignInProgress == STATE_SIGN_IN) {
                // STATE_SIGN_IN indicates the user already clicked the sign in button
                // so we should continue processing errors until the user is signed in
                // or they click cancel.
                resolveSignInError();
            }
        }
    }

    /**
     * The state is set to STATE_IN_PROGRESS before the intent starts, so further
     * onConnectionFailed calls do not launch a second resolution. The result arrives in
     * onActivityResult with RC_SIGN_IN.
     */
    private void resolveSignInError() {
        if (mSignInIntent != null) {
            try {
                mSignInProgress = STATE_IN_PROGRESS;
                startIntentSenderForResult(mSignInIntent.getIntentSender(),
                        RC_SIGN_IN, null, 0, 0, 0);
                mGoogleApiClient.connect();
            } catch (IntentSender.SendIntentException e) {
                // The intent was canceled before it was sent.  Return to the default
                // state and attempt to connect to get an updated ConnectionResult.
                mSignInProgress = STATE_SIGN_IN;
                mGoogleApiClient.connect();
            }
        } else {
            // Google Play services wasn't able to provide an intent for some
            // error types, so we show the default Google Play services error
            // dialog which may still start an intent on our behalf if the
            // user can resolve the issue.
            createErrorDialog().show();
        }
    }

    /**
     * People results are not used.
     */
    @Override
    public void onResult(People.LoadPeopleResult peopleData) {
    }

    /**
     * Blocking network I/O, so it must not run on the main thread. Returns true only for HTTP 200;
     * any other status or an I/O error gives false. The body is still shown as a toast.
     */
    public boolean onUploadServerAuthCode(String idToken, String serverAuthCode) {
        DefaultHttpClient client = new DefaultHttpClient();
        String url = EXCHANGE_TOKEN_URL;
        HttpPost post = new HttpPost(url);
        try {
            // Build basic POST request
            List<NameValuePair> pairs = new ArrayList<NameValuePair>(1);
            pairs.add(new BasicNameValuePair("serverAuthCode", serverAuthCode));
            post.setEntity(new UrlEncodedFormEntity(pairs));


            // Execute POST request
            HttpResponse response = FirebasePerfHttpClient.execute(client,post);

            // Read response
            int code = response.getStatusLine().getStatusCode();
            // Read into a final local so the UI-thread Runnable can capture it.
            final String responseBody = EntityUtils.toString(response.getEntity());
            Log.i(TAG, "Code: " + code);
            Log.i(TAG, "Resp: " + responseBody);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(RegisterNativeActivity.this, responseBody, Toast.LENGTH_LONG).show();
                }
            });
            if (code == 200) {
                return true;
            }
        } catch (ClientProtocolException e) {
            Log.e(TAG, "Error in auth code exchange.", e);
        } catch (IOException e) {
            Log.e(TAG, "Error in auth code exchange.", e);
        }
        return false;
    }

    /**
     * Uses the error code stored by onConnectionFailed. Request code 0 equals RC_SIGN_IN, so a
     * result from the Play Services dialog returns through the sign-in branch of onActivityResult.
     */
    private Dialog createErrorDialog() {
        if (GooglePlayServicesUtil.isUserRecoverableError(mSignInError)) {
            return GooglePlayServicesUtil.getErrorDialog(
                    mSignInError,
                    this,
                    0,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling stops error resolution until the user starts sign-in
                            // again.
                            mSignInProgress = STATE_DEFAULT;
                        }
                    });
        } else {
            AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setMessage(R.string.play_services_error)
                    .setPositiveButton(R.string.close,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Closing stops error resolution until the user starts sign-in
                                    // again.
                                    mSignInProgress = STATE_DEFAULT;
                                }
                            }
                    );

            return builder.create();
        }
    }

    /**
     * Request permission again via DialogFragment
     */
    @Override
    public void OnRequestPermissionPositiveButtonClick() {
        // setting config is go to setting permission site by using startActivity(intent)
        Intent intent = new Intent();
        // App details settings are where the permission can be re-granted once the system no
        // longer shows the request.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void OnRequestPermissionNegativeButtonClick() {
        // after request permission by dialog and click "ปฏิเสธ" button
        // the application will use core function (this time popup "showToast") and
        // do nothing
        Tells.toasting(this, getString(R.string.request_permission_account_alert_register));
    }

    /**
     * Request permission again when the user once reject the permission
     */
    private void checkPermissionAccount() {
        AppDebug.log("RUNTIME_PERMISSION", "RegisterNativeActivity checkPermissionAccount");
        // Request code 1103 must match the case in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.GET_ACCOUNTS},
                    1103);
        } else {
            // continue for google sync
            callGoogleSignInConnect();
        }
    }

    /**
     * Show alert dialog to notice the user when the permission was reject "never ask again"
     *
     * @param requestCode  int
     * @param permissions  String[]
     * @param grantResults int[]
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // NEVER_ASK_AGAIN defaults to true until the first permanent denial is seen; it is then
        // stored false, and later permanent denials show the settings dialog instead.
        SharedPreferences preferences = getSharedPreferences("RUNTIME_PERMISSION", MODE_PRIVATE);
        Boolean neverAskAgain = preferences.getBoolean("NEVER_ASK_AGAIN", true);

        switch (requestCode) {

            // Listed before the 1103 case; switch matching does not depend on order.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

            case 1103:

                AppDebug.log("RUNTIME_PERMISSION", "RegisterNativeActivity onRequestPermissionsResult Permission GET_ACCOUNTS");
                // An empty result, meaning the request was interrupted, does nothing.
                if (grantResults.length == 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        callGoogleSignInConnect();

                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.GET_ACCOUNTS) && neverAskAgain) {
                        // first time that the user clicked never ask again
                        AppDebug.log("RUNTIME_PERMISSION", "RegisterNativeActivity Never Ask Again First");
                        Tells.toasting(this, getString(R.string.request_permission_account_alert_login));

                        // Mark the flag into sharedPreferences
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("NEVER_ASK_AGAIN", false);
                        editor.apply();

                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.GET_ACCOUNTS)) {

                        // secondly, when the user clicked permission but this time clicked never ask again
                        AppDebug.log("RUNTIME_PERMISSION", "RegisterNativeActivity Show RequestPermissionDialogFragment");
                        // Its buttons lead to the OnRequestPermission callbacks above.
                        RequestPermissionDialogFragment registerDialog = new RequestPermissionDialogFragment.Builder()
                                .setTitle(R.string.request_permission_account_title)
                                .setMessage(R.string.request_permission_account_message_register)
                                .setTextPositive(R.string.request_permission_btn_positive_default)
                                .setTextNegative(R.string.request_permission_btn_negative_default)
                                .build();
                        registerDialog.show(getSupportFragmentManager(), "request_account");

                    } else {

                        // thirdly, when the user accidentally clicked the "never ask again"
                        Tells.toasting(this, getString(R.string.request_permission_account_alert_login));
                    }
                }

                break;
        }

    }

    /**
     * An AsyncTask that fetches an OAuth token for the given Google account
     * and posts it with the profile on the register bus.
     */
    private class RetrieveIdTokenTask extends AsyncTask<String, Void, String> {

        boolean redirect = true;

        private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
        private Activity activity;

        public RetrieveIdTokenTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the account name passed from onConnected, used as a "com.google"
            // account.
            String accountEmail = params[0];

            String scopes = "oauth2:https://www.googleapis.com/auth/plus.login";
            try {
                Account account = new Account(accountEmail, "com.google");
                return GoogleAuthUtil.getToken(
                        RegisterNativeActivity.this,
                        account,
                        scopes);
            } catch (Exception e) {

                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread. It stamps dao with the Google type and token, stores it, and
         * posts call_get_profile_success with "google" as param 0.
         */
        @Override
        protected void onPostExecute(String token) {

            if (token != null) {

                dao.setSocialType(DAORegisterSocialProfile.TYPE_GOOGLE);
                dao.setToken(token);
                SocialProfileManager.getInstance().setDao(dao);
                AppDebug.log("google","google token received");
                UserRegisterBus.getInstance().trigger("call_get_profile_success", new EventParams("google",dao, token));

            } else {
                Toast.makeText(getApplicationContext(), "Google sign-in failed", Toast.LENGTH_LONG).show();
            }
        }
    }
}
