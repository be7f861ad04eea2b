/*
 * Keeps the signed-in member for the app as a single shared object: it logs in through a BaseAPI
 * connector, stores the access token, refresh token, login type and the last login response in a
 * private SharedPreferences file, and rebuilds the session on later starts. Every login response
 * passes through createResponse, which checks it, copies the user fields, saves the tokens and a
 * snapshot, and then fires stateChange. restore and restoreOne first load the cached snapshot,
 * test the stored access token and, failing that, fall back to a refresh-token login. restore
 * retries with a growing delay on a one-thread scheduler, while restoreOne reports each outcome
 * once as named events on the registered MainBus listeners. The listener lists are static, so they
 * are shared by every instance.
 */
package com.ixvotix.DDAL.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.helpers.DDUserStateChangeListener;
import com.ixvotix.DDAL.libraries.BaseAPI;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.NetworkStateReceiver;
import com.ixvotix.DDAL.libraries.TokenManager;
import com.ixvotix.DDAL.libraries.TokenStorable;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.libraries.bus.MainBus;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DDUser  implements TokenStorable {
    /**
     * Login-type codes. They are passed to createResponse and persisted as an int by setLoginType,
     * and loadLoginType casts them back to byte.
     */
    public static final byte LOGIN_NORMAL = 0;
    public static final byte LOGIN_FACEBOOK = 1;
    public static final byte LOGIN_TWITTER = 2;
    public static final byte LOGIN_GOOGLE = 3;
    /**
     * Event codes that stateChange triggers on the bus listeners, with EventParams(true) on login
     * and EventParams(false) on logout.
     */
    public static final byte ON_LOGIN     = (byte)0x65;
    public static final byte ON_LOGOUT    = (byte)0x9b;
    /**
     * Created lazily by getInstance. The constructor is public, so other instances can exist, and
     * each one resets the static lists below.
     */
    private static DDUser instance;
    public BaseAPI api;

    private ScheduledThreadPoolExecutor looper;
    /**
     * Delay in seconds before the next refresh retry. It starts at 1, _retryRestoreByRefresh
     * doubles it, and clearRefreshCallback or restore resets it.
     */
    private int _restore_retry_counter = 1;
    private String _TAG = "aaa-DDUser";
    /**
     * Credentials used by the login overloads that take no username. setLogin fills them.
     */
    private String loginUsername = "";
    private String loginPassword = "";
    /**
     * Starts as true, but the two-argument setLogin overwrites it with false.
     */
    private boolean loginPersistance = true;

    private Integer userId;
    private String username;
    private String aliasname;
    private String thumb;
    private String birthday;
    private String sex;
    /**
     * Sent as the type of refresh and token-test responses. Only setLoginType (after a successful
     * login) and loadLoginType (in the constructor) change it.
     */
    private byte loginType = LOGIN_NORMAL;
    /**
     * True while the user fields come from the cached snapshot and the server has not yet
     * confirmed them. isOnline reports false while it is set.
     */
    private boolean waitForSyncUserInfo = false;
    /**
     * Guard that keeps restoreOne from starting a second token test while one is pending.
     */
    private boolean isRestoreOne = false;

    /**
     * Shared by all instances. The constructor replaces it with an empty list, dropping any
     * listeners registered before.
     */
    private static ArrayList<DDUserStateChangeListener> onStateChangeListener;
    /**
     * Single optional bus that stateChange notifies in addition to busListeners.
     */
    private static MainBus busListener;
    private static ArrayList<MainBus> busListeners;
    /**
     * Holds at most one bus. restoreOne uses it once to signal splash completion, then drops it.
     */
    private static MainBus globalBus;

    /**
     * Callback shared by every retry of _restoreByRefresh. It stays in place until the chain
     * succeeds or gives up, so later attempts reuse the same handler.
     */
    private CallbackerJSON refreshCallback;
    GoogleApiClient mGoogleApiClient;


    /**
     * Creates the instance on the first call and returns the same one after that, until some other
     * code constructs a new DDUser.
     */
    public static DDUser getInstance(){
        if(instance == null){
            instance = new DDUser();
        }
        return instance;
    }

    public void setConnectorAPI(BaseAPI connector){
        this.api = connector;
    }

    public static void setBusListener(MainBus listener) {
        busListener = listener;
    }

    /**
     * Creates the list if it is missing. The constructor also assigns a new list, so buses added
     * before the first instance is built are lost.
     */
    public static void addBusListener(MainBus listener) {

        if(busListeners == null){
            busListeners = new ArrayList<MainBus>();
        }
        Log.i("aaa-DDUser",  "restore one addBusListener "+listener.getClass().getSimpleName());

        busListeners.add(listener);
        Log.i("aaa-DDUser",  "restore one addBusListener  c "+busListeners.size());
    }

    /**
     * Keeps only the first bus. Later calls are ignored until removeGlobalBus clears the slot.
     */
    public void addGlobalBus(MainBus listener) {
        if(globalBus ==null){
            DDUser.globalBus = listener;
        }
    }

    public void removeGlobalBus() {
        globalBus = null;
    }



    /**
     * Returns false if no list exists yet. Otherwise it returns whether an equal entry was found
     * and removed; only the first match is removed.
     */
    public static boolean removeBusListener(MainBus listener) {
        if(busListeners == null){
            return false;
        }
        Log.i("aaa-DDUser",  "restore one removeBusListener "+listener.getClass().getSimpleName());

        return busListeners.remove(listener);
    }

    /**
     * Builds a default BaseAPI, loads the saved login type and resets both static listener lists,
     * then subscribes to network "connect" events.
     */
    public DDUser() {
        setConnectorAPI(new BaseAPI());
        DDUser.onStateChangeListener = new ArrayList<DDUserStateChangeListener>();
        // On reconnect, starts a refresh login when the user is not confirmed online. isOnline
        // calls isLogin, so with no user id this check also starts restoreOne.
        NetworkStateReceiver.getInstance().on("connect", new CallbackerJSON(){
            @Override
            public void success(JsonWrapper json) {
                if (!isOnline())
                    _restoreByRefresh();
            }
        });

        this.loadLoginType();
        busListeners = new ArrayList<>();
    }

    public void setLogin(String username, String password){
        // Uses persistence false, not the field's initial true.
        setLogin(username, password, false);
    }

    public void setLogin(String username, String password, boolean persistance){
        this.loginUsername = username;
        this.loginPassword = password;
        this.loginPersistance = persistance;
    }


    /**
     * Resets the retry delay to 1 second, loads the snapshot user (which marks it as waiting for
     * sync), then tests the stored access token. With no stored token it goes straight to the
     * refresh-token path.
     */
    public void restore(){
        this._restore_retry_counter = 1;
        String token = getStoreToken();
        Log.i(this._TAG, "DDUser::restore - accessToken=["+(token == null || token.isEmpty() ? "" : "***")+"]");

        this.useSnapshortUser();
        if(token == null || token.length() == 0){
            _restoreByRefresh();
        } else{
            // The connector must carry the stored token before test, so that the server checks
            // this token.
            this.api.setMemberAccessToken(token);
            this.api.test(createResponse(this.api, loginType, new CallbackerJSON() {
                @Override
                public void success(JsonWrapper json) {
                    Log.i(_TAG, "DDUser::restore - accessToken test success!");
                    stateChange("login");
                }

                @Override
                public void fail(int statusCode, String msg) {
                    Log.i(_TAG, "DDUser::restore - accessToken test fail!");
                    // logout also clears the refresh token, so after a 403 the _restoreByRefresh
                    // call below reaches its empty-token branch.
                    if(statusCode == 403){
                        logout();
                    }
                    DDUser.this.api.setMemberAccessToken("");
                    clearStoreToken();
                    _restoreByRefresh();
                }

                @Override
                public void noConnection() {
                    Log.i(_TAG, "DDUser::restore - accessToken test no-result!");
                    _restoreByRefresh();
                }
            }));
        }
    }

    /**
     * Restores the session once and reports the result as bus events instead of retrying. A call
     * made while a token test is pending only signals splash completion on the global bus.
     */
    public void restoreOne(){
        // enter only one
        if(this.isRestoreOne){
            if(DDUser.globalBus!=null){
                DDUser.globalBus.trigger("DDUser_SplashFragment_complete_splash",new EventParams());
            }
            this.removeGlobalBus();
            return;
        }else{
            // Only the restore paths below clear this flag again.
            this.isRestoreOne=true;
        }
        final String token = getStoreToken();
        Log.i(this._TAG, "DDUser::restore one - accessToken=["+(token == null || token.isEmpty() ? "" : "***")+"]"+DDUser.busListeners.size());

        this.useSnapshortUser();
        if(token == null || token.length() == 0){
            _restoreByRefreshOne();
            isRestoreOne = false;
        } else{
            this.api.setMemberAccessToken(token);
            this.api.test(createResponse(this.api, loginType, new CallbackerJSON() {
                @Override
                public void success(JsonWrapper json) {
                    Log.i(_TAG, "DDUser::restore one - accessToken test success! "+DDUser.busListeners.size());
                    // Only buses whose simple class name contains "LoginBus" get the success
                    // event. All buses still get ON_LOGIN through stateChange.
                    for ( MainBus listener : DDUser.busListeners) {
                        Log.i(_TAG, "DDUser::restore one - bus"+listener.getClass().getSimpleName());
                        if(listener.getClass().getSimpleName().contains("LoginBus")){
                            listener.trigger("on.login.refresh.success",new EventParams(json));
                        }

                    }
                    stateChange("login");
                    isRestoreOne = false;
                }

                @Override
                public void fail(int statusCode, String msg) {
                    Log.i(_TAG, "DDUser::restore one - accessToken test fail!");
                    if(statusCode == 403){
                        logout();
                        isRestoreOne = false;

                    }
                    DDUser.this.api.setMemberAccessToken("");
                    clearStoreToken();
                    _restoreByRefreshOne();
                    isRestoreOne = false;
                }

                @Override
                public void noConnection() {
                    Log.i(_TAG, "DDUser::restore one - accessToken test no-result!");
                    _restoreByRefreshOne();
                    isRestoreOne = false;
                }

            }));
        }
    }

    /**
     * Refresh-token login with retries. A failure that is not a 400 or 401 schedules
     * _retryRestoreByRefresh after the current counter in seconds, and each retry doubles the
     * counter. Trace: requests go out at counters 1, 2, 4, 8, 16 and 32; when the counter reaches
     * 64 it passes the cap of 60, so the chain stops and resets. That gives six requests over
     * about 63 seconds of waiting.
     */
    private void _restoreByRefresh(){
        Log.i(_TAG, "_restoreByRefresh() start - delay="+this._restore_retry_counter);
        String refreshToken = getRefreshToken();
        AccessToken facebookToken = AccessToken.getCurrentAccessToken();
        Log.i(this._TAG, "DDUser::restore - refreshToken=["+(refreshToken == null || refreshToken.isEmpty() ? "" : "***")+"], fb=["+(facebookToken == null ? "null" : "***")+"]");
        // Without a refresh token nothing can restore the session, so the user is logged out.
        if(refreshToken == null || refreshToken.isEmpty()){
            this.logout();
            return;
        }
        // The executor is created on the first call. Later calls drop any retry still queued, so
        // only one pending retry exists at a time.
        if(this.looper == null){
            this.looper = new ScheduledThreadPoolExecutor(1);
        }else{
            this.looper.getQueue().clear();
            if(this._restore_retry_counter > 60){
                clearRefreshCallback();
                this.looper.getQueue().clear();
                return;
            }
        }
        // Built only when no chain is running. createResponse wraps it on every attempt, so a
        // success still stores tokens and fires stateChange before this handler clears the chain.
        if(refreshCallback == null){
            refreshCallback = new CallbackerJSON() {
                @Override
                public void success(JsonWrapper json) {
                    Log.i(_TAG, "DDUser::restore by refresh - success: "+json.toString());
                    clearRefreshCallback();
                }

                @Override
                public void fail(int statusCode, String msg) {
                    // Once the user is confirmed online, another request has already succeeded, so
                    // no retry is scheduled.
                    if(isOnline()) return;

                    // 400 and 401 end the chain without a retry. The callback is not cleared here,
                    // so the next chain keeps the current counter.
                    if(statusCode == 400 || statusCode == 401){
                        // dont waiting
                    }else{

                        try{
                            Log.i(_TAG, "DELAY/WAITING FOR NEW CONNECTION REQUEST IN "+_restore_retry_counter);
                            // Runs on the executor's single thread. _retryRestoreByRefresh then
                            // hands the work to the main thread.
                            looper.schedule(new Runnable() {
                                @Override
                                public void run() {
                                    _retryRestoreByRefresh();
                                }
                            }, (_restore_retry_counter * 1), TimeUnit.SECONDS);
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }
                @Override
                public void noConnection() {
                    super.noConnection();
                    if(isOnline()) return;
                    // The same 60-second cap applies here, because this path does not go back
                    // through the check at the start of _restoreByRefresh.
                    if(_restore_retry_counter > 60){
                        clearRefreshCallback();
                        looper.getQueue().clear();
                        return;
                    }
                    try{
                        Log.i(_TAG, "DELAY/WAITING FOR NEW CONNECTION REQUEST IN "+_restore_retry_counter);
                        looper.schedule(new Runnable() {
                            @Override
                            public void run() {
                                _retryRestoreByRefresh();
                            }
                        }, (_restore_retry_counter * 1), TimeUnit.SECONDS);
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
            };
        }

        // Only logs when both a Facebook session and a refresh token exist. The refresh token is
        // then used.
        if(facebookToken != null && refreshToken != null && refreshToken.length() > 0){
            Log.e(_TAG, "DDUser::restore - fbToken and refreshToken conflict");
        }

        if(refreshToken != null && refreshToken.length() > 0){
            Log.i(this._TAG, "DDUser::restore - refresh login [by token]");
            this.api.refreshLogin(refreshToken, createResponse(this.api, loginType, refreshCallback));

        }else if(facebookToken != null && !facebookToken.isExpired()){
            Log.i(this._TAG, "DDUser::restore - refresh login [by fb]");

            this.api.doLoginFacebook(facebookToken.getToken(), createResponse(this.api, LOGIN_FACEBOOK, refreshCallback));
        }
    }

    /**
     * One-shot refresh login for restoreOne. It does not retry; every outcome is broadcast to all
     * bus listeners as on.login.refresh.success, .fail or .connection.lost.
     */
    private void _restoreByRefreshOne(){
        String refreshToken = getRefreshToken();
        AccessToken facebookToken = AccessToken.getCurrentAccessToken();
        Log.i(this._TAG, "DDUser::restore one - refreshToken=["+(refreshToken == null || refreshToken.isEmpty() ? "" : "***")+"], fb=["+(facebookToken == null ? "null" : "***")+"]");
        if(refreshToken == null || refreshToken.isEmpty()){
            this.logout();
            return;
        }

        // A new local callback for each call. It shadows the field, so the retry chain's shared
        // callback is not touched.
        CallbackerJSON refreshCallback = new CallbackerJSON() {
            @Override
            public void success(JsonWrapper json) {
                for ( MainBus listener : DDUser.busListeners) {
                    listener.trigger("on.login.refresh.success",new EventParams(json));
                }
                Log.i(_TAG, "DDUser::restore one by refresh - success: "+json.toString());
            }

            @Override
            public void fail(JsonWrapper errorjon) {
                Log.i(_TAG, "DDUser::restore one - accessToken test fail " + isOnline());
                if(isOnline()) return;



                // A null error body means no response could be parsed, and it is reported as "no
                // response".
                if(errorjon == null){
                    for ( MainBus listener : DDUser.busListeners) {
                        listener.trigger("on.login.refresh.fail",new EventParams(JsonWrapper.EMPTY,"no response"));
                    }
                    return;
                }
                // A missing code reads as -1 and a missing error reads as "", so neither matches
                // the cases below by default.
                int code = errorjon.get("code",Integer.class,-1);
                String error = errorjon.get("error",String.class,"");
                Log.i("aaa","on.login.refresh.fail xxxxxxxxxx"+code);

                if(code == 400 || code == 401){
                    for ( MainBus listener : DDUser.busListeners) {
                        listener.trigger("on.login.refresh.fail",new EventParams(errorjon,"authenticate problem",code));
                    }
                    return;

                }
                // An invalid_grant error is reported as an auth problem with code 400, whatever
                // the code field says. Example: {"code":500,"error":"invalid_grant"} skips the
                // 400/401 branch and triggers fail with 400.
                if("invalid_grant".equals(error)){
                    for ( MainBus listener : DDUser.busListeners) {
                        listener.trigger("on.login.refresh.fail",new EventParams(errorjon,"authenticate problem",400));
                    }
                }else{
                    for ( MainBus listener : DDUser.busListeners) {
                        listener.trigger("on.login.refresh.fail",new EventParams(errorjon,"code fail"));
                    }
                }

            }

            @Override
            public void noConnection() {
                super.noConnection();
                    Log.i(_TAG, "DDUser::restore one - noConnection isOnline="+isOnline());
                    for ( MainBus listener : DDUser.busListeners) {
                        listener.trigger("on.login.refresh.connection.lost",new EventParams(JsonWrapper.EMPTY,"no response"));
                    }
            }
        };

        if(facebookToken != null && refreshToken != null && refreshToken.length() > 0){
            Log.e(_TAG, "DDUser::restore one - fbToken and refreshToken conflict");
        }

        if(refreshToken != null && refreshToken.length() > 0){
            Log.i(this._TAG, "DDUser::restore one - refresh login [by token]");
            this.api.refreshLogin(refreshToken, createResponse(this.api, loginType, refreshCallback));

        }else if(facebookToken != null && !facebookToken.isExpired()){
            Log.i(this._TAG, "DDUser::restore one - refresh login [by fb]");

            this.api.doLoginFacebook(facebookToken.getToken(), createResponse(this.api, LOGIN_FACEBOOK, refreshCallback));
        }
    }

    /**
     * Resets the counter as well, so the next chain starts again with a 1-second delay.
     */
    private void clearRefreshCallback(){
        this.refreshCallback = null;
        this._restore_retry_counter = 1;
    }

    /**
     * Posts to the main looper so that the counter change and the next request run on the main
     * thread, not on the executor thread.
     */
    private void _retryRestoreByRefresh(){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Doubling gives delays of 1, 2, 4, 8 seconds and so on.
                _restore_retry_counter *= 2;
                _restoreByRefresh();
            }
        });
    }

    /**
     * Uses the credentials and persistence flag stored by setLogin. Until setLogin is called, the
     * username and password are empty strings.
     */
    public void login(CallbackerJSON callback){
        this.api.doLogin(this.loginUsername, this.loginPassword, this.loginPersistance, this.createResponse(this.api, LOGIN_NORMAL, callback));
    }

    /**
     * Stores the credentials first, so a later login(callback) or login(connector, ...) reuses
     * them.
     */
    public void login(String username, String password, boolean remember, CallbackerJSON callback){
        this.setLogin(username, password, remember);
        this.api.doLogin(this.loginUsername, this.loginPassword, remember, this.createResponse(this.api, LOGIN_NORMAL, callback));
    }

    /**
     * The tokens saved on success are read from the connector passed in, not from this.api.
     */
    public void login(final BaseAPI connector, CallbackerJSON callback){
        Log.i("mydebug","login:: "+this.loginUsername);
        connector.doLogin(this.loginUsername, this.loginPassword, this.loginPersistance, this.createResponse(connector, LOGIN_NORMAL, callback));
    }

    public void loginFacebook(String accessToken, CallbackerJSON callback){
        this.loginFacebook(accessToken, this.api, callback);
    }

    public void loginFacebook(String accessToken, BaseAPI connector, CallbackerJSON callback){
        connector.doLoginFacebook(accessToken, this.createResponse(connector, LOGIN_FACEBOOK, callback));
    }

    public void setGoogleApiClient(GoogleApiClient mGoogleApiClient){
        this.mGoogleApiClient = mGoogleApiClient;
    }

    public void loginGooglePlus(String accessToken, CallbackerJSON callback){
        this.loginGooglePlus(accessToken, this.api, callback);
    }

    public void loginGooglePlus(String accessToken, BaseAPI connector, CallbackerJSON callback){
        connector.doLoginGooglePlus(accessToken, this.createResponse(connector, LOGIN_GOOGLE, callback));
    }

    public void loginTwitter(String twitterId, String accessToken, CallbackerJSON callback){
        this.loginTwitter(twitterId, accessToken, this.api, callback);
    }

    public void loginTwitter(String twitterId, String accessToken, BaseAPI connector, CallbackerJSON callback){
        connector.doLoginTwitter(twitterId, accessToken, this.createResponse(connector, LOGIN_TWITTER, callback));
    }

    /**
     * With no stored refresh token it calls callback.fail(401, null) right away and sends no
     * request.
     */
    public void refresh(BaseAPI connector, CallbackerJSON callback){
        String refreshToken = this.getRefreshToken();
        if(refreshToken == null || refreshToken.isEmpty()){
            callback.fail(401, null);
            return;
        }
        connector.refreshLogin(refreshToken, this.createResponse(connector, loginType, callback));
    }

    /**
     * Wraps a caller's callback so that every login-style reply updates shared state. The
     * loginType parameter shadows the field; it is saved only after a success.
     */
    protected CallbackerJSON createResponse(final BaseAPI connector, final byte loginType, final CallbackerJSON callback){
        Log.i("aaa","hello");
        return new CallbackerJSON(callback) {
            @Override
            public void success(JsonWrapper json) {
                // A reply the connector does not accept as a login is sent to the JsonWrapper fail
                // path instead.
                if(!connector.isLoginSuccess(json)){
                    this.fail(json);
                    return;
                }
                // Order matters: the user fields are set and the tokens stored before the caller's
                // success runs and before stateChange, so listeners see the new user. The tokens
                // are read from the connector after it has handled the reply.
                setUser(connector.mapUserInfo(json));
                setStoreToken(connector.getMemberAccessToken());
                setRefreshToken(connector.getRefreshToken());
                callback.success(json);
                stateChange("login");

                if(waitForSyncUserInfo){
                    Log.i(_TAG, "----------[user synced]----------");
                    waitForSyncUserInfo = false;
                }

                // The whole raw reply is cached. useSnapshortUser later maps it again through
                // mapUserInfo.
                setSnapshortLastedUserInfo(json.toString());
                setLoginType(loginType);
            }

            // After a failure or a lost connection, the cached snapshot user is reloaded and
            // marked as waiting for sync, so the last known identity stays visible.
            @Override
            public void fail(int statusCode, String msg) {
                super.fail(statusCode, msg);
                useSnapshortUser();
            }

            @Override
            public void noConnection() {
                super.noConnection();
                useSnapshortUser();
            }
        };
    }

    /**
     * Clears the user id, the server session, any Facebook session and every stored value, then
     * notifies listeners. clearLoginType resets only the stored type; the loginType field keeps
     * its value.
     */
    public void logout(){
        Log.i(this._TAG, "DDUser::logout()");
        // This is set to null first, so isLogin returns false from here on, including inside the
        // listeners notified below.
        this.userId = null;
        this.api.doLogout();
        AccessToken facebookToken = AccessToken.getCurrentAccessToken();
        Log.i(this._TAG, "DDUser::logout() fbtoken="+facebookToken);
        if(facebookToken != null){
            LoginManager.getInstance().logOut();
        }
        clearSnapshortLastedUserInfo();
        this.clearLoginType();
        Log.i(this._TAG, "DDUser::logout() clear snapshort");
        clearRefreshToken();
        Log.i(this._TAG, "DDUser::logout() clear refreshtoken");
        clearStoreToken();
        Log.i(this._TAG, "DDUser::logout() clear access token");
        clearBugReport();

        stateChange("logout");
        Log.i(this._TAG, "DDUser::logout() notify state change");
        // Besides the ON_LOGOUT code sent by stateChange, every bus also gets a named on.logout
        // event.
        for (  MainBus listener : DDUser.busListeners) {
            listener.trigger("on.logout", new EventParams(JsonWrapper.EMPTY, "no response"));
        }
    }

    /**
     * True whenever a user id is set, even one taken from the snapshot. When no id is set it
     * starts restoreOne but still returns false, because the result is computed before any restore
     * reply arrives.
     */
    public boolean isLogin(){
        boolean _isLogin = false;
        if(this.userId != null)  {
            _isLogin = true;
        }else{
            restoreOne();
        }
        return _isLogin;
    }

    /**
     * With network true, the user must also be confirmed online. Example: a snapshot user still
     * waiting for sync returns true for false and false for true.
     */
    public boolean isLogin(boolean network){
        final boolean _isLogin  = isLogin();
        return (_isLogin && (!network || isOnline()));
    }

    /**
     * Calls isLogin, so it can start restoreOne as a side effect.
     */
    public boolean isOnline(){
        return (isLogin() && (!waitForSyncUserInfo));
    }

    /**
     * A null argument leaves all fields unchanged. Otherwise all six fields are overwritten from
     * the mapped keys.
     */
    public void setUser(JsonWrapper user){
        Log.i(this._TAG, "DDUser.setUser() = "+user);
        if(user == null) return;
        this.userId = user.get("userId", Integer.class);
        this.username = user.get("username", String.class);
        this.aliasname = user.get("aliasname", String.class);
        this.thumb = user.get("thumbnail", String.class);
        this.birthday = user.get("birthday", String.class);
        this.sex = user.get("sex", String.class);
    }

    /**
     * commit writes to disk synchronously, so the snapshot exists before the login type is saved.
     */
    private void setSnapshortLastedUserInfo(String userInfo){
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DDUser_lasted_active_user", userInfo);
        editor.commit();
    }

    /**
     * Returns null when the stored value is empty, which is the case after a logout or before the
     * first login.
     */
    public JsonWrapper getSnapshortLastedUserInfo(){
        JsonWrapper jUserInfo = null;
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dekd", Context.MODE_PRIVATE);
        String userInfo = prefs.getString("DDUser_lasted_active_user", "");
        if(userInfo != null && !userInfo.isEmpty()) {
            Log.i(this._TAG, "prefs.getString(\"DDUser_lasted_active_user\", \"\") = " + userInfo);
            if(userInfo.length() > 0){
                jUserInfo = new JsonWrapper(userInfo);
            }
        }
        return jUserInfo;
    }

    private void clearSnapshortLastedUserInfo(){
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DDUser_lasted_active_user", "");
        editor.commit();
    }

    /**
     * Returns false and changes nothing when there is no snapshot.
     */
    private boolean useSnapshortUser(){
        Log.i(_TAG, "useSnapshortUser()");
        JsonWrapper snapshortUser = getSnapshortLastedUserInfo();
        Log.i(_TAG, "DDUser::useSnapshortUser - snapshort User=["+(snapshortUser == null ? "null" : snapshortUser)+"]");
        if(snapshortUser == null){
            return false;
        }
        this.setUser(this.api.mapUserInfo(snapshortUser));
        // A cached identity is only assumed, so isOnline stays false until a live login succeeds
        // or setWaitForSyncUserInfo is called.
        this.waitForSyncUserInfo = true;//wait sync to confirm user status
        return true;
    }

    /**
     * Ignores null, blank and "none" tokens, so a reply without a token keeps the previous stored
     * one.
     */
    @Override
    public void setStoreToken(String token){
        Log.i(this._TAG, "DDUser::setStoreToken["+(token == null || token.isEmpty() ? "" : "***")+"]");
        if(token == null || token.trim().length() == 0 || token.equals("none")) return;
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DDUser_store_token", token);
        editor.commit();
    }

    /**
     * Returns "" rather than null when nothing is stored. Callers check for both.
     */
    @Override
    public String getStoreToken(){
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dekd", Context.MODE_PRIVATE);
        return prefs.getString("DDUser_store_token", "");
    }

    /**
     * Writes "" instead of removing the key, and also clears the member access token kept by
     * TokenManager.
     */
    public void clearStoreToken(){
        Log.i(this._TAG, "DDUser::clearStoreToken[]");
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DDUser_store_token", "");
        editor.commit();
        TokenManager.INSTANCE.clearAccessToken(TokenManager.Type.MEMBER);
    }

    /**
     * Uses the same null, blank and "none" filter as setStoreToken.
     */
    public void setRefreshToken(String token){
        if(token == null || token.trim().length() == 0 || token.equals("none")) return;
        Log.i(this._TAG, "DDUser::setRefreshToken[***]");
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DDUser_refresh_token", token);
        editor.commit();
    }

    public void clearRefreshToken(){
        Log.i(this._TAG, "DDUser::clearRefreshToken[]");
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DDUser_refresh_token", "");
        editor.commit();
        TokenManager.INSTANCE.clearRefreshToken(TokenManager.Type.MEMBER);
    }

    public String getRefreshToken(){
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dekd", Context.MODE_PRIVATE);
        return prefs.getString("DDUser_refresh_token", "");
    }

    /**
     * Reloads the snapshot when the id is null or 0. It returns 0 when there is still no id, for
     * example when there is no snapshot.
     */
    public int getUserId(){
        if(this.userId == null){
            this.useSnapshortUser();
        }
        if(this.userId != null && this.userId == 0){
            this.useSnapshortUser();
        }
        return this.userId == null ? 0 : this.userId;
    }

    public String getUsername(){
        return this.username;
    }

    public String getAliasname(){
        return this.aliasname;
    }

    public String getThumb(){
        return this.thumb;
    }

    public String getBirthday(){
        return this.birthday;
    }

    public String getSex(){
        return this.sex;
    }

    public byte getLoginType(){
        return this.loginType;
    }

    /**
     * Returns the new listener's index, or -1 for a duplicate. Indexes shift when earlier
     * listeners are removed.
     */
    @Deprecated
    public int setOnStateChangeListener(DDUserStateChangeListener listener){
        Log.i("mydebug.aaa","attemp to add statelistener ");

        // Listeners flagged as force or default skip the duplicate check and can be added more
        // than once. contains compares with equals.
        if(!listener.isForce() && !listener.isDefault()){
            if(DDUser.onStateChangeListener.contains(listener)){
                // An override listener is moved to the end of the list but still returns -1.
                if(listener.isOverride()){
                    DDUser.onStateChangeListener.remove(listener);
                    DDUser.onStateChangeListener.add(listener);
                }else{
                    Log.i(_TAG, "DDUserStateChangeListener Object duplicate key, the new one has not been added");
                }
                return -1;
            }
        }
        DDUser.onStateChangeListener.add(listener);
        Log.i("mydebug.aaa","setOnStateChangeListener: "+(DDUser.onStateChangeListener.size()-1));
        return DDUser.onStateChangeListener.size()-1;
    }

    /**
     * Removes the first entry equal to the given object. A null argument is ignored.
     */
    public void removeOnStateChangeListener(Object listener){
        if(listener == null) return;
        Log.i("mydebug.aaa","attemp to remove statelistener index: "+DDUser.onStateChangeListener.indexOf(listener));
        boolean res = DDUser.onStateChangeListener.remove(listener);
        Log.i("mydebug.aaa","removeOnStateChangeListener: "+listener.toString()+" "+res);
    }

    /**
     * Matches on getListenerClass, so different objects with the same class string count as
     * present.
     */
    public boolean isStateChangeListenerExist(String listenerClass){
        for(DDUserStateChangeListener c: DDUser.onStateChangeListener){
            if(c.getListenerClass().equals(listenerClass)){
                return true;
            }
        }
        return false;
    }
    public boolean isStateChangeListenerExist(DDUserStateChangeListener listener){
        return DDUser.onStateChangeListener.contains(listener);
    }

    /**
     * First calls onLogin or onLogout on each state listener, then sends the matching event code
     * to the single bus and to every bus in busListeners. Any other state string changes nothing.
     */
    private void stateChange(String state){
        for(int i =0;i<DDUser.onStateChangeListener.size();i++) {
            DDUserStateChangeListener ech;
            // The get is guarded because a listener's callback can change the list while the loop
            // runs.
            try {
                Log.i("mydebug.aaa","hello ech "+i);
                ech = DDUser.onStateChangeListener.get(i);
            }catch(Exception ex){
                ex.printStackTrace();
                continue;
            }
            if ("login".equals(state)) {
                Log.i("mydebug.aaa","hello ech onLogin "+i);
                ech.onLogin();
            } else if ("logout".equals(state)) {
                Log.i("mydebug.aaa","hello ech logout "+i);
                ech.onLogout();
            }

            // A listener that stops listening is removed after this notice, and i steps back so
            // the next listener, which now sits at the same index, is not skipped.
            if(!ech.stillListening()){
                Log.i("mydebug.aaa","ech.stillListening():"+i);
                DDUser.onStateChangeListener.remove(i);
                i--;
            }

        }

        if ("login".equals(state)) {
            if(DDUser.busListener !=null){
                DDUser.busListener.trigger(ON_LOGIN,new EventParams(true));
            }

            if(DDUser.busListeners !=null && DDUser.busListeners.size()!=0){
                // n is read once, so buses added during the loop are not notified in this round.
                for (int i = 0, n = DDUser.busListeners.size(); i < n; i++) {
                    DDUser.busListeners.get(i).trigger(ON_LOGIN,new EventParams(true));
                }
            }
        } else if ("logout".equals(state)) {
            if(DDUser.busListener!=null){
                DDUser.busListener.trigger(ON_LOGOUT,new EventParams(false));
            }

            if(DDUser.busListeners !=null && DDUser.busListeners.size()!=0){
                for (int i = 0, n = DDUser.busListeners.size(); i < n; i++) {
                    DDUser.busListeners.get(i).trigger(ON_LOGOUT,new EventParams(false));
                }
            }


        }
    }

    /**
     * Uses apply, so the write happens in the background, unlike the token writes, which use
     * commit.
     */
    private void setLoginType(byte type){
        this.loginType = type;
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("DDUser_login_type", type);
        editor.apply();
    }

    /**
     * Defaults to LOGIN_NORMAL when nothing is stored. Example: LOGIN_GOOGLE is stored as the int
     * 3 and read back as the byte 3.
     */
    private void loadLoginType(){
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dekd", Context.MODE_PRIVATE);
        this.loginType = (byte)prefs.getInt("DDUser_login_type", DDUser.LOGIN_NORMAL);
    }

    /**
     * Writes LOGIN_NORMAL instead of removing the key, so loadLoginType reads the same value as on
     * a fresh install.
     */
    private void clearLoginType(){
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("DDUser_login_type", DDUser.LOGIN_NORMAL);
        editor.apply();
    }

    /**
     * Blanks the two restore-record keys in the same preferences file.
     */
    private void clearBugReport(){
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DDUser_lasted_restore_datetime", "");
        editor.putString("DDUser_lasted_restore_code", "");
        editor.commit();
    }

    /**
     * Clears the flag, so isOnline becomes true as long as a user id is set.
     */
    public void setWaitForSyncUserInfo() {
        waitForSyncUserInfo = false;
    }
}
