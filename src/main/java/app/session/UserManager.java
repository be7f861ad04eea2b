/*
 * Keeps the signed-in user's session: profile fields in memory, and the access token, refresh
 * token, last user response and login type in the "dekd" SharedPreferences file. Each login method
 * sends its request through connectorApi or a given BaseAPI, wrapped by createResponse. On success
 * that wrapper stores the user, the tokens, the snapshot and the login type, then notifies
 * listeners. On failure or no connection it falls back to the stored snapshot. restore and
 * restoreOne first test the stored access token, then fall back to the refresh token;
 * restoreByRefresh retries on a single-thread scheduler. Changes of state reach
 * DDUserStateChangeListener objects and MainBus lists, either as byte codes 101 and -101 or as
 * named string events.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvotix.DDAL.libraries.BaseAPI;
import com.ixvotix.DDAL.libraries.NetworkStateReceiver;
import com.ixvotix.DDAL.libraries.TokenStore;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import com.ixvotix.DDAL.libraries.bus.MainBus;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.helpers.DDUserStateChangeListener;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * busListeners, globalBus, stateBus and stateListeners are static, so every instance shares them.
 * The constructor replaces busListeners and stateListeners with new empty lists each time it runs.
 */
public class UserManager {
    /**
     * Used by all the login overloads that take no api, and by test, refreshLogin and snapshot
     * mapping; the constructor sets it before anything else needs it.
     */
    public BaseAPI connectorApi;
    /**
     * Read only in notifyLoginState; while it is null, the 101 and -101 codes go to busListeners
     * alone.
     */
    private static MainBus stateBus;

    /**
     * Returns false if the list was never created; otherwise returns ArrayList.remove's answer,
     * true only when an equal bus was found and its first occurrence removed. The listener must
     * not be null, since its class name is logged first.
     */
    public static boolean removeBusListener(MainBus listener) {
        if(busListeners == null){
            return false;
        }
        Timber.tag("aaa-DDUser").i("restore one removeBusListener %s", listener.getClass().getSimpleName());
        return busListeners.remove(listener);
    }

    /**
     * Receives the splash-complete event when restoreOne is called while a restore is already
     * running, and is dropped right after that.
     */
    private static MainBus globalBus;

    /**
     * Gets the named "on.login.*" and "on.logout*" events and the 101 and -101 codes. logout and
     * restoreOne iterate it without a null check, relying on the constructor having created it.
     */
    private static ArrayList<MainBus> busListeners;

    /**
     * Duplicates are not filtered, so a bus added twice receives every event twice.
     */
    public void addBusListener(MainBus listener) {
        if(busListeners == null){
            busListeners = new ArrayList<>();
        }

        Timber.tag("aaa-DDUser").i("restore one addBusListener %s", listener.getClass().getSimpleName());
        this.busListeners.add(listener);
        Timber.tag("aaa-DDUser").i("restore one addBusListener  c %s", this.busListeners.size());
    }

    /**
     * The first bus set stays until removeGlobalBus; later calls are ignored while one is held.
     */
    public void addGlobalBus(MainBus bus) {
        if (UserManager.globalBus == null) {
            UserManager.globalBus = bus;
        }
    }

    public void removeGlobalBus() {
        globalBus = null;
    }

    /**
     * Writes "" rather than removing the key; getRefreshToken then returns "", which refresh and
     * both refresh paths treat as having no token. The member refresh token and the JWT in
     * TokenStore are cleared as well.
     */
    public void clearRefreshToken() {
        Timber.tag(logTag).i("DDUser::clearRefreshToken[]");
        final Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences prefs = context.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DDUser_refresh_token", "");
        editor.apply();
        TokenStore.TokenType globalTokenType = TokenStore.TokenType.MEMBER;
        TokenStore.INSTANCE.clearRefreshToken(globalTokenType);
        TokenStore.INSTANCE.clearJWTToken();
    }

    /**
     * Same pattern for the access token. restore and restoreOne read "" as no token and go
     * straight to the refresh path.
     */
    public void clearStoreToken() {
        Timber.tag(logTag).i("DDUser::clearStoreToken[]");
        final Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences prefs = context.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DDUser_store_token", "");
        editor.apply();
        TokenStore.TokenType globalTokenType = TokenStore.TokenType.MEMBER;
        TokenStore.INSTANCE.clearAccessToken(globalTokenType);
        TokenStore.INSTANCE.clearJWTToken();
    }

    /**
     * Wraps the caller's callback so every login, refresh and token test updates session state the
     * same way. type is the login-type byte, 0 to 3, that gets saved on success.
     */
    protected CallbackerJSON createResponse(final BaseAPI api, final byte type, final CallbackerJSON callback) {
        Timber.tag("aaa").i("hello");
        return new CallbackerJSON(callback) {

            @Override
            public void fail(int errorCode, String res) {
                // After the base handling, the saved snapshot is loaded so a profile stays
                // available offline; useSnapshotUser also marks the user as waiting for sync.
                super.fail(errorCode, res);
                useSnapshotUser();
            }

            @Override
            public void noConnection() {
                super.noConnection();
                useSnapshotUser();
            }

            @Override
            public void success(JsonWrapper data) {
                // A response the api does not accept as a login goes to fail(JsonWrapper) and
                // nothing is stored.
                if (!api.isLoginSuccess(data)) {
                    this.fail(data);
                    return;
                }

                // The user is set before the tokens are saved, and the caller's success runs
                // before state listeners hear "login". That caller therefore already sees userId
                // and the tokens, but not yet the saved snapshot or login type.
                UserManager.this.setUser(api.mapUserInfo(data));
                // setStoreToken and setRefreshToken ignore null, blank or "none" values, so a
                // response without a token keeps the earlier one.
                UserManager.this.setStoreToken(api.getMemberAccessToken());
                UserManager.this.setRefreshToken(api.getRefreshToken());
                callback.success(data);
                UserManager.this.notifyLoginState("login");
                // Clears the flag set by useSnapshotUser; from here isOnline can return true.
                if (UserManager.this.waitingForSync) {
                    Timber.tag(UserManager.this.logTag).i("----------[user synced]----------");
                    UserManager.this.waitingForSync = false;
                }
                // The raw response text becomes the snapshot. useSnapshotUser later maps it again
                // through connectorApi, not through the api that produced it.
                UserManager.this.saveActiveUser(data.toString());
                UserManager.this.saveLoginType(type);
            }
        };
    }

    /**
     * Compared against retryDelaySeconds, so the delay doubles as the attempt counter. Starting
     * from 1, refresh is tried at once, retried after 1 s and after 2 s, and the run scheduled
     * with delay 3 stops.
     */
    private final Integer maxRetries = 3;
    /**
     * Created on the first restoreByRefresh and kept afterwards. Retries therefore run on its
     * single thread, not on the caller's.
     */
    private ScheduledThreadPoolExecutor retryExecutor;
    /**
     * Kept across retries so each attempt reuses one callback; resetRetryState sets it to null so
     * the next cycle builds a fresh one.
     */
    private CallbackerJSON refreshCallback;
    // seconds to wait before the next refresh attempt, grows by one per attempt
    private int retryDelaySeconds;

    private String aliasname;
    private String thumbnail;
    private String sex;
    private String birthday;
    private String logTag = "aaa-DDUser";
    private static UserManager instance;

    /**
     * Created on first call. Construction reads SharedPreferences through AppContextHolder, so
     * that context must be set before the first call.
     */
    public static UserManager getInstance() {
        if (UserManager.instance == null) UserManager.instance = new UserManager();
        return UserManager.instance;
    }

    public String getAliasname() {
        return this.aliasname;
    }

    public String getBirthday() {
        return this.birthday;
    }

    /**
     * Loaded from preferences at construction and updated by saveLoginType; refresh and restore
     * pass it to createResponse so the saved type carries over.
     */
    public byte getLoginType() {
        return this.loginType;
    }

    /**
     * Read from preferences on every call, not cached; returns "" when nothing was stored or after
     * clearRefreshToken.
     */
    public String getRefreshToken() {
        final Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences prefs = context.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        return prefs.getString("DDUser_refresh_token", "");
    }

    public String getSex() {
        return this.sex;
    }

    /**
     * Returns null when the key is missing or was cleared to "". Otherwise it wraps the stored
     * response text unchanged.
     */
    public JsonWrapper getSnapshortLastedUserInfo() {
        final Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences prefs = context.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        String res = prefs.getString("DDUser_lasted_active_user", "");

        if (res == null || res.isEmpty() || res.length() <= 0) {
            return null;
        }
        return new JsonWrapper(res);
    }

    /**
     * Like getRefreshToken, returns "" when no access token is stored.
     */
    public String getStoreToken() {
        final Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences prefs = context.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        return prefs.getString("DDUser_store_token", "");
    }

    public String getThumb() {
        return this.thumbnail;
    }

    /**
     * Treats both null and 0 as unset and tries the snapshot, which also sets waitingForSync when
     * one exists; returns 0 when there is no snapshot either.
     */
    public int getUserId() {
        if (this.userId == null || this.userId == 0) {
            this.useSnapshotUser();
        }
        if(this.userId!=null) {
            return this.userId;
        } else return 0;
    }

    public String getUsername() {
        return this.username;
    }

    /**
     * null means not signed in. isLogin checks this alone, and logout sets it back to null.
     */
    private Integer userId;
    private String username;
    private boolean loginRemember;
    private String loginPassword;
    private String loginUsername;
    /*
        0 password
        1 facebook
        2 twitter
        3 google
     */
    private byte loginType = 0;
    /**
     * True while the profile came from the snapshot and no server response has confirmed it yet.
     */
    private boolean waitingForSync = false;

    /**
     * Reads the login type from preferences and registers a handler on the network "connect"
     * event.
     */
    public UserManager() {
        setConnectorAPI(new BaseAPI()); // default connected API
        stateListeners = new ArrayList<>();
        NetworkStateReceiver.getInstance().on("connect", new CallbackerJSON() {
            @Override
            public void success(JsonWrapper data) {
                // isOnline calls isLogin, which starts restoreOne when no userId is set. A
                // reconnect can therefore start restoreOne and then restoreByRefresh in the same
                // call.
                if (!isOnline()) UserManager.this.restoreByRefresh();
            }
        });
        loginUsername = "";
        loginPassword = "";
        loginRemember = true;
        UserManager.this.loadLoginType();
        busListeners = new ArrayList<>();
    }

    /**
     * The result is taken before restoreOne runs, so this call returns false even if the restore
     * then succeeds; that restore finishes asynchronously.
     */
    public boolean isLogin() {
        boolean res = this.userId != null;
        if (!res) {
            this.restoreOne();
        }
        return res;
    }

    /**
     * A user loaded only from the snapshot counts as logged in but not online.
     */
    public boolean isOnline() {
        return this.isLogin() && !this.waitingForSync;
    }

    /**
     * Returns false when no snapshot is saved, leaving the fields as they were. Otherwise it fills
     * the fields and sets waitingForSync.
     */
    private boolean useSnapshotUser() {
        Timber.tag(logTag).i("useSnapshortUser()");

        JsonWrapper snapshot = this.getSnapshortLastedUserInfo();
        Timber.tag(logTag).i("DDUser::useSnapshortUser - snapshort User=[" + snapshot + "]");
        if (snapshot == null) return false;
        this.setUser(this.connectorApi.mapUserInfo(snapshot));
        this.waitingForSync = true;
        return true;
    }

    /**
     * The arguments are stored first, and the request reads them back from the fields; the
     * response is saved as type 0.
     */
    public void login(String username, String password, boolean remember, CallbackerJSON callback) {
        this.setLogin(username, password, remember);
        this.connectorApi.doLogin(this.loginUsername, this.loginPassword, this.loginRemember, this.createResponse(this.connectorApi, (byte) 0, callback));
    }

    public void loginFacebook(String credentialToken, CallbackerJSON callback) {
        this.loginFacebook(credentialToken, connectorApi, callback);
    }

    public void loginTwitter(String credentialToken, String credentialSecret, CallbackerJSON callback) {
        this.loginTwitter(credentialToken, credentialSecret, connectorApi, callback);
    }

    public void loginGoogle(String credentialToken, CallbackerJSON callback) {
        this.loginGoogle(credentialToken, connectorApi, callback);
    }

    /**
     * The api-taking overloads let a caller use another BaseAPI; the type bytes 1, 2 and 3 are
     * what saveLoginType stores on success.
     */
    public void loginFacebook(String credentialToken, BaseAPI api, CallbackerJSON callback) {
        api.doLoginFacebook(credentialToken, this.createResponse(api, (byte) 1, callback));
    }

    public void loginTwitter(String credentialToken, String credentialSecret, BaseAPI api, CallbackerJSON callback) {
        api.doLoginTwitter(credentialToken, credentialSecret, this.createResponse(api, (byte) 2, callback));
    }

    public void loginGoogle(String credentialToken, BaseAPI api, CallbackerJSON callback) {
        api.doLoginGooglePlus(credentialToken, this.createResponse(api, (byte) 3, callback));
    }

    /**
     * userId is cleared first, so isLogin is already false when listeners are notified at the end.
     * The Facebook SDK session is ended only when it holds an access token. Stored state is wiped
     * before "logout" is sent, and every bus then gets "on.logout".
     */
    public void logout() {
        Timber.tag(logTag).i("DDUser::logout()");
        this.userId = null;
        this.connectorApi.doLogout();

        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        Timber.tag(logTag).i("DDUser::logout() fbtoken=%s", accessToken);
        if (accessToken != null) {
            LoginManager.getInstance().logOut();
        }
        clearActiveUser();
        clearLoginType();
        Timber.tag(logTag).i("DDUser::logout() clear snapshort");
        this.clearRefreshToken();
        Timber.tag(logTag).i("DDUser::logout() clear refreshtoken");
        this.clearStoreToken();
        Timber.tag(logTag).i("DDUser::logout() clear access token");
        this.clearRestoreRecord();
        this.notifyLoginState("logout");
        Timber.tag(logTag).i("DDUser::logout() notify state change");
        for (MainBus listener : busListeners) {
            listener.trigger("on.logout", new EventParams(JsonWrapper.EMPTY, "no response"));
        }
    }

    /**
     * Does the same steps as logout but sends "on.logout.alertdialog"; restoreOne uses it when the
     * token test returns code 440.
     */
    public void logoutWithAlertDialog() {
        Timber.tag(logTag).i("DDUser::logoutWithAlertDialog()");
        this.userId = null;
        this.connectorApi.doLogout();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        Timber.tag(logTag).i("DDUser::logoutWithAlertDialog() fbtoken=%s", accessToken);
        if (accessToken != null) {
            LoginManager.getInstance().logOut();
        }
        clearActiveUser();
        clearLoginType();
        Timber.tag(logTag).i("DDUser::logoutWithAlertDialog() clear snapshort");
        this.clearRefreshToken();
        Timber.tag(logTag).i("DDUser::logoutWithAlertDialog() clear refreshtoken");
        this.clearStoreToken();
        Timber.tag(logTag).i("DDUser::logoutWithAlertDialog() clear access token");
        this.clearRestoreRecord();
        this.notifyLoginState("logout");
        Timber.tag(logTag).i("DDUser::logoutWithAlertDialog() notify state change");
        for (MainBus listener : busListeners) {
            listener.trigger("on.logout.alertdialog", new EventParams(JsonWrapper.EMPTY, "no response"));
        }
    }

    /**
     * With no stored refresh token the callback gets fail(401, null) and no request is made.
     * Otherwise the saved loginType is passed so the response keeps the current type.
     */
    public void refresh(final BaseAPI api, CallbackerJSON callback) {
        String refreshToken = this.getRefreshToken();
        if (refreshToken == null || refreshToken.isEmpty()) {
            callback.fail(401, null);
            return;
        }
        api.refreshLogin(refreshToken, this.createResponse(api, this.loginType, callback));
    }

    /**
     * Resets the retry delay before any refresh can start. The snapshot is loaded first so a
     * profile is present while the network check runs.
     */
    public void restore() {
        retryDelaySeconds = 1;
        final String token = this.getStoreToken();
        Timber.tag(logTag).i("DDUser::restore - accessToken=[" + maskToken(token) + "]");
        this.useSnapshotUser(); // then just update user info later
        if (token == null || token.length() == 0) {
            this.restoreByRefresh();
            return;
        }
        // The stored token is put on the api before test, so the test request checks exactly that
        // token.
        this.connectorApi.setMemberAccessToken(token);
        this.connectorApi.test(this.createResponse(connectorApi, this.loginType, new CallbackerJSON() {
            @Override
            public void fail(int errorCode, String res) {
                Timber.tag(logTag).i("DDUser::restore - accessToken test fail!");
                // Code 440 logs the user out, which empties the refresh token, so the
                // restoreByRefresh below is skipped.
                if(errorCode==440) {
                    UserManager.this.logout();
                    UserManager.this.connectorApi.setMemberAccessToken("");
                    return;
                }
                // Any other failure discards the access token both on the api and in preferences
                // before trying the refresh token.
                UserManager.this.connectorApi.setMemberAccessToken("");
                UserManager.this.clearStoreToken();
                UserManager.this.restoreByRefresh();
            }

            @Override
            public void noConnection() {
                Timber.tag(logTag).i("DDUser::restore - accessToken test no-result!");
                // Unlike fail, no connection keeps the stored access token for a later attempt.
                UserManager.this.restoreByRefresh();
            }

            @Override
            public void success(JsonWrapper data) {
                Timber.tag(logTag).i("DDUser::restore - accessToken test success!");
                notifyLoginState("login");
            }
        }));
    }
    /**
     * Set while restoreOne's token test is pending; a second call in that time only completes the
     * splash through globalBus.
     */
    private boolean restoringOne = false;
    public void restoreOne() {
        // Fires the splash-complete event when a global bus is held, then drops the bus. The call
        // returns without starting another restore.
        if(restoringOne){
            if(globalBus!=null) {
                globalBus.trigger("DDUser_SplashFragment_complete_splash", new EventParams());
            }
            this.removeGlobalBus();
            return;
        }
        restoringOne = true;
        final String token = this.getStoreToken();
        Timber.tag(logTag).i("DDUser::restore one - accessToken=[" + maskToken(token) + "]"+UserManager.busListeners.size());
        this.useSnapshotUser(); // then just update user info later
        // restoringOne is cleared as soon as the refresh request is sent, so the guard covers only
        // the token test, not the refresh.
        if (token == null || token.length() == 0) {
            this.restoreOneByRefresh();
            restoringOne = false;
            return;
        }
        this.connectorApi.setMemberAccessToken(token);
        this.connectorApi.test(this.createResponse(connectorApi, this.loginType, new CallbackerJSON() {
            @Override
            public void fail(int errorCode, String res) {
                Timber.tag(logTag).i("DDUser::restore - accessToken test fail!: code "+errorCode);
                // Code 440 ends the session through logoutWithAlertDialog and makes no refresh
                // attempt; every other failure clears the token and falls back to the refresh
                // token.
                if(errorCode==440) {

                    UserManager.this.logoutWithAlertDialog();
                    UserManager.this.connectorApi.setMemberAccessToken("");
                    UserManager.this.clearStoreToken();
                    restoringOne = false;
                }else{
                    UserManager.this.connectorApi.setMemberAccessToken("");
                    UserManager.this.clearStoreToken();
                    UserManager.this.restoreOneByRefresh();
                    restoringOne = false;
                }
            }

            @Override
            public void noConnection() {
                Timber.tag(logTag).i("DDUser::restore one - accessToken test no-result!");
                UserManager.this.restoreOneByRefresh();
                restoringOne = false;
            }

            @Override
            public void success(JsonWrapper data) {
                Timber.tag(logTag).i("DDUser::restore one - accessToken test success! %s", busListeners.size());

                // Buses are picked by whether their class's simple name contains "LoginBus".
                // Renaming a bus class changes whether it hears this event.
                for (MainBus bus : busListeners) {
                    Timber.tag(logTag).i("DDUser::restore one - bus%s", bus.getClass().getSimpleName());
                    if(bus.getClass().getSimpleName().contains("LoginBus")){
                        bus.trigger("on.login.refresh.success", new EventParams(data));
                    }

                }
                notifyLoginState("login");
                restoringOne = false;
            }
        }));
    }

    /**
     * Later logins, tests, refreshes and snapshot mapping all use the new connector.
     */
    public void setConnectorAPI(BaseAPI connector) {
        this.connectorApi = connector;
    }

    public void setLogin(String username, String password, boolean remember) {
        this.loginUsername = username;
        this.loginPassword = password;
        this.loginRemember = remember;
    }

    /**
     * Skips null, blank and the literal "none", keeping the earlier token; for example, "  " trims
     * to length 0 and is ignored.
     */
    public void setRefreshToken(String token) {
        if (token != null && token.trim().length() != 0 && !token.equals("none")) {
            Timber.tag(logTag).i("DDUser::setRefreshToken[" + maskToken(token) + "]");
            final Context context = AppContextHolder.getInstance().getContext();
            SharedPreferences prefs = context.getSharedPreferences("dekd", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("DDUser_refresh_token", token);
            editor.apply();
        }
    }

    public void setStoreToken(String token) {
        Timber.tag(logTag).i("DDUser::setStoreToken[" + maskToken(token) + "]");
        if (token != null && token.trim().length() != 0 && !token.equals("none")) {
            final Context context = AppContextHolder.getInstance().getContext();
            SharedPreferences prefs = context.getSharedPreferences("dekd", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("DDUser_store_token", token);
            editor.apply();
        }
    }

    /**
     * A null info is ignored and keeps the current profile; otherwise each field is overwritten
     * from the given keys.
     */
    public void setUser(JsonWrapper info) {
        Timber.tag(logTag).i("DDUser.setUser() = %s", info);
        if (info == null) {
            return;
        }
        this.userId = info.get("userId", Integer.class);
        this.username = info.get("username", String.class);
        this.aliasname = info.get("aliasname", String.class);
        this.thumbnail = info.get("thumbnail", String.class);
        this.birthday = info.get("birthday", String.class);
        this.sex = info.get("sex", String.class);
    }

    /**
     * Clears the flag, so a snapshot-loaded user counts as online from then on.
     */
    public void setWaitForSyncUserInfo() {
        this.waitingForSync = false;
    }

    /**
     * Makes a single refresh attempt with no retries and reports the outcome to busListeners as
     * "on.login.refresh.*" events. Without a refresh token it runs a full logout, which sends
     * "on.logout".
     */
    private void restoreOneByRefresh() {
        final String refreshToken = this.getRefreshToken();
        final AccessToken fbToken = AccessToken.getCurrentAccessToken();
        Timber.tag(logTag).i("DDUser::restore one - refreshToken=[" + maskToken(refreshToken) + "], fb=[" + (fbToken == null ? "null" : maskToken(fbToken.getToken())) + "]");
        if (refreshToken == null || refreshToken.isEmpty()) {
            this.logout();
            return;
        }
        CallbackerJSON refreshCallback = new CallbackerJSON() {
            @Override
            public void fail(JsonWrapper data) {
                Timber.tag(logTag).i("DDUser::restore one - accessToken test fail %s", isOnline());
                // Once online through another path, a late failure sends no event.
                if (isOnline())return;
                if (data == null) {
                    for (MainBus listener : busListeners) {
                        listener.trigger("on.login.refresh.fail", new EventParams(JsonWrapper.EMPTY, "no response"));
                    }

                } else {
                    // For example, {code:401} is reported as an authenticate problem with code
                    // 401. {code:500, error:"invalid_grant"} is reported as an authenticate
                    // problem with the fixed code 400. {code:500} alone is reported as "code fail"
                    // with no code.
                    int code = data.get("code", Integer.class,-1);
                    String error = data.get("error", String.class, "");
                    final int hardCode = 400;
                    Timber.tag("aaa").i("on.login.refresh.fail xxxxxxxxxx%s", code);

                    if (code == 400|| code ==401) {
                        for (MainBus listener : busListeners) {
                            listener.trigger("on.login.refresh.fail", new EventParams(data, "authenticate problem", code));
                        }
                    } else if ("invalid_grant".equals(error)) {
                        for (MainBus listener : busListeners) {
                            listener.trigger("on.login.refresh.fail", new EventParams(data, "authenticate problem", hardCode));
                        }
                    } else {
                        for (MainBus listener : busListeners) {
                            listener.trigger("on.login.refresh.fail", new EventParams(data, "code fail"));
                        }
                    }

                }
            }

            @Override
            public void noConnection() {
                // Connection loss is reported to every bus whether or not the user is already
                // online.
                super.noConnection();
                Timber.tag(logTag).i("DDUser::restore one - noConnection isOnline=%s", isOnline());
                for (MainBus listener : busListeners) {
                    listener.trigger("on.login.refresh.connection.lost", new EventParams(JsonWrapper.EMPTY, "no response"));

                }
            }

            @Override
            public void success(JsonWrapper data) {

                for (MainBus listener : busListeners) {
                    listener.trigger("on.login.refresh.success", new EventParams(data));
                }
                Timber.tag(logTag).i("DDUser::restore one by refresh - success: %s", data.toString());
            }
        };

        // Having both a Facebook token and a refresh token is only logged; the refresh token is
        // used.
        if (fbToken != null && refreshToken.length() > 0) {
            Timber.tag(logTag).e("DDUser::restore one - fbToken and refreshToken conflict");
        }

        if (refreshToken.length() > 0) {
            Timber.tag(logTag).i("DDUser::restore one - refresh login [by token]");
            // The response passes through createResponse first, so the user and tokens are stored
            // before refreshCallback's events fire.
            this.connectorApi.refreshLogin(refreshToken, this.createResponse(connectorApi, loginType, refreshCallback));
        } else if (fbToken != null && !fbToken.isExpired()) {
            Timber.tag(logTag).i("DDUser::restore one - refresh login [by fb]");
            this.connectorApi.doLoginFacebook(fbToken.getToken(), this.createResponse(connectorApi, (byte)1, refreshCallback));
        }
    }
    /**
     * Each call is one attempt; failures that are not 400 or 401 schedule the next call. restore
     * sets the counter to 1 first. If a reconnect reaches this before restore has run, the counter
     * starts at 0 and the first retry is scheduled with no delay.
     */
    private void restoreByRefresh() {
        final String refreshToken = this.getRefreshToken();
        final AccessToken fbToken = AccessToken.getCurrentAccessToken();
        Timber.tag(logTag).i("_restoreByRefresh() start - delay=%s", retryDelaySeconds);
        Timber.tag(logTag).i("DDUser::restore - refreshToken=[" + maskToken(refreshToken) + "], fb=[" + (fbToken == null ? "null" : maskToken(fbToken.getToken())) + "]");
        if (refreshToken == null || refreshToken.isEmpty()) {
            this.logout();
            return;
        }

        // Each call empties the queue, so at most the one retry scheduled by the coming response
        // is pending. Once the counter reaches maxRetries the cycle is reset and no request is
        // sent.
        if (this.retryExecutor == null) {
            this.retryExecutor = new ScheduledThreadPoolExecutor(1);
        } else {
            retryExecutor.getQueue().clear();
            if (retryDelaySeconds >= maxRetries) {
                resetRetryState();
                retryExecutor.getQueue().clear();
                return;
            }
        }

        // Built once per cycle and reused by every retry until resetRetryState sets it to null.
        if (this.refreshCallback == null) {
            this.refreshCallback = new CallbackerJSON() {
                @Override
                public void fail(int errorCode, String res) {
                    if (isOnline()) return;
                    // authentication errors are final, anything else is retried later
                    if (errorCode != 400 && errorCode != 401) {
                        try {
                            Timber.tag(logTag).i("DELAY/WAITING FOR NEW CONNECTION REQUEST IN %s", retryDelaySeconds);
                            // The delay is read now but the counter is raised only when the task
                            // runs: a failure with delay 1 waits 1 s, and the next attempt runs
                            // with delay 2.
                            retryExecutor.schedule(new Runnable() {
                                @Override
                                public void run() {
                                    retryDelaySeconds++;
                                    restoreByRefresh();
                                }
                            }, retryDelaySeconds, TimeUnit.SECONDS);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void noConnection() {
                    super.noConnection();

                    if (isOnline()) return;
                    // Checked before scheduling here, while fail relies on the check at the start
                    // of the next call.
                    if (retryDelaySeconds >= maxRetries) {
                        resetRetryState();
                        retryExecutor.getQueue().clear();
                        return;
                    }
                    try {
                        Timber.tag(logTag).i("DELAY/WAITING FOR NEW CONNECTION REQUEST IN " + retryDelaySeconds);
                        retryExecutor.schedule(new Runnable() {
                            @Override
                            public void run() {
                                retryDelaySeconds++;
                                restoreByRefresh();
                            }
                        }, retryDelaySeconds, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void success(JsonWrapper data) {
                    Timber.tag(logTag).i("DDUser::restore by refresh - success: %s", data.toString());
                    // A success ends the cycle, so a later reconnect starts again at a 1 s delay
                    // with a new callback.
                    resetRetryState();
                }
            };
        }

        if (fbToken != null && refreshToken.length() > 0) {
            Timber.tag(logTag).e("DDUser::restore - fbToken and refreshToken conflict");
        }

        if (refreshToken.length() > 0) {
            Timber.tag(logTag).i("DDUser::restore - refresh login [by token]");
            this.connectorApi.refreshLogin(refreshToken, this.createResponse(connectorApi, loginType, refreshCallback));
        } else if (fbToken != null && !fbToken.isExpired()) {
            Timber.tag(logTag).i("DDUser::restore - refresh login [by fb]");
            this.connectorApi.doLoginFacebook(fbToken.getToken(), this.createResponse(connectorApi, (byte)1, refreshCallback));
        }
    }

    /**
     * Returns the retry cycle to its starting point; the executor and anything already queued in
     * it are left alone.
     */
    private void resetRetryState(){
        this.refreshCallback = null;
        this.retryDelaySeconds = 1;
    }

    // keeps tokens out of the log
    private static String maskToken(String token) {
        if (token == null) {
            return "null";
        }
        return token.isEmpty() ? "" : "***";
    }

    /**
     * Clearing this key makes getSnapshortLastedUserInfo return null, so useSnapshotUser stops
     * restoring a profile.
     */
    private void clearActiveUser() {
        final Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences prefs = context.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DDUser_lasted_active_user", "");
        editor.apply();
    }

    /**
     * Returns type 0 when nothing was saved; the stored int is narrowed to a byte.
     */
    private void loadLoginType() {
        final Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences prefs = context.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        int type = prefs.getInt("DDUser_login_type", 0);
        this.loginType = (byte) type;
    }

    /**
     * Updates the in-memory type and the stored copy together.
     */
    private void saveLoginType(byte type) {
        this.loginType = type;
        final Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences prefs = context.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("DDUser_login_type", type);
        editor.apply();
    }

    /**
     * Resets only the stored value; the in-memory loginType keeps its value until the next
     * saveLoginType or a new instance reads preferences.
     */
    private void clearLoginType() {
        final Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences prefs = context.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("DDUser_login_type", 0);
        editor.apply();
    }

    private void saveActiveUser(String info) {
        final Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences prefs = context.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DDUser_lasted_active_user", info);
        editor.apply();

    }

    /**
     * Empties both restore-record keys in one write, leaving them as empty strings.
     */
    private void clearRestoreRecord() {
        final Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences prefs = context.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DDUser_lasted_restore_datetime", "");
        editor.putString("DDUser_lasted_restore_code", "");
        editor.apply();
    }

    /**
     * Each listener is called on every login and logout, and is dropped after any call where
     * stillListening returns false.
     */
    private static ArrayList<DDUserStateChangeListener> stateListeners;

    /**
     * Only "login" and "logout" do anything; any other string reaches no listener.
     */
    private void notifyLoginState(String state) {
        // The loop uses an index so entries can be removed during it. Decrementing after a removal
        // keeps the next entry: with [A, B], if A stops listening, index 0 is removed, ech becomes
        // -1, then 0, and B is called.
        for (int ech = 0; ech < stateListeners.size(); ech++) {
            DDUserStateChangeListener listener = null;

            try {
                Timber.tag("mydebug.aaa").i("hello ech %s", ech);
                listener = stateListeners.get(ech);

            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            if ("login".equals(state)) {
                Timber.tag("mydebug.aaa").i("hello ech onLogin %s", ech);
                listener.onLogin();

            } else if ("logout".equals(state)) {
                Timber.tag("mydebug.aaa").i("hello ech logout %s", ech);
                listener.onLogout();

            }

            if (!listener.stillListening()) {
                Timber.tag("mydebug.aaa").i("ech.stillListening():%s", ech);
                stateListeners.remove(ech);
                ech--;
            }
        }

        if ("login".equals(state)) {
            if (UserManager.stateBus != null) {
                // Code 101 with true marks a login and -101 with false marks a logout, for
                // stateBus and every bus in busListeners.
                UserManager.stateBus.trigger((byte) 101, new EventParams(true));
            }
            if (busListeners != null && busListeners.size() != 0) {
                // The size is read once before the loop; the list is not changed during it.
                int count = busListeners.size();
                for (int ech = 0; ech < count; ech++) {
                    busListeners.get(ech).trigger((byte) 101, new EventParams(true));
                }
            }

        } else if ("logout".equals(state)) {
            if (UserManager.stateBus != null) {
                UserManager.stateBus.trigger((byte) (-101), new EventParams(false));
            }
            if (busListeners != null && busListeners.size() != 0) {
                int count = busListeners.size();
                for (int ech = 0; ech < count; ech++) {
                    busListeners.get(ech).trigger((byte) (-101), new EventParams(false));
                }
            }
        }
    }
}
