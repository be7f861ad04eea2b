package com.ixvotix.DDAL.libraries;

import android.util.Base64;

import com.ixvotix.DDAL.callbacker.AbstractCallback;
import com.ixvotix.DDAL.callbacker.Callbackable;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.helpers.MapBuider;
import com.ixvotix.DDAL.model.AccessToken;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiEndpoint;
import app.util.JsonWrapper;

/**
 * Base of the older API classes (APINovel, APIMember, ...): builds the URLs, sends each request
 * through the request handler with the OAuth2 token of the chosen grant, and logs a member in or
 * out. The tokens are shared by every API object: one member is signed in per process.
 */
public class BaseAPI {

    public enum GrantType {
        OAuth_PASSWORD,
        OAuth_CLIENT_CREDENTIALS
    }

    public enum Type {
        ALL,
        SHORT,
        LONG
    }

    public enum Status {
        ALL,
        COMPLETE,
        ON_GOING
    }

    public enum SortBy {
        AUTO,
        LASTED,
        MOST_VIEWED
    }

    private static String memberAccessToken = "";
    private static String refreshToken = "";
    private static String clientToken = "";

    protected MyAjax requestHandler;

    public void setRequestHandler(MyAjax requestHandler) {
        this.requestHandler = requestHandler;
    }

    private MyAjax handler() {
        return requestHandler != null ? requestHandler : MyAjax.getInstance();
    }

    /**
     * "/novel/1/" gives the v1.2 address of that path.
     */
    public String url(String path) {
        return ApiEndpoint.V1_2.getUrl() + trimSlash(path);
    }

    public String urlVersion1_5(String path) {
        return ApiEndpoint.V1_5.getUrl() + trimSlash(path);
    }

    private static String trimSlash(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /**
     * Sends the request with the token of the grant as a bearer token. A client-credentials token
     * is fetched first when none is kept; when that fails, the callback gets the failure.
     */
    public BaseAPI requestWithOAuth2(final String method, final String url, final MapBuider params, GrantType grantType, final AbstractCallback callback) {
        final Map<String, String> map = params == null ? null : params.getMap();
        String token = getAccessToken(grantType);
        if (grantType == GrantType.OAuth_CLIENT_CREDENTIALS && token.isEmpty()) {
            requestToken("", MapBuider.attach("grant_type", "client_credentials"), new CallbackerJSON() {
                private boolean sent;

                @Override
                public void success(JsonWrapper data) {
                    setToken(data.get("access_token", String.class, ""), null);
                    sent = true;
                    handler().request(method, url, map, bearer(clientToken), callback);
                }

                @Override
                public void fail(JsonWrapper data) {
                    if (callback instanceof CallbackerJSON) {
                        ((CallbackerJSON) callback).fail(data);
                    }
                }

                @Override
                public void fail(int code, String error) {
                    if (callback instanceof CallbackerJSON) {
                        ((CallbackerJSON) callback).fail(code, error);
                    } else if (callback instanceof Callbackable) {
                        ((Callbackable) callback).fail(code, error);
                    }
                }

                @Override
                public void noConnection() {
                    if (callback instanceof CallbackerJSON) {
                        ((CallbackerJSON) callback).noConnection();
                    } else if (callback instanceof Callbackable) {
                        ((Callbackable) callback).noResponse();
                    }
                }

                @Override
                public void complete() {
                    if (!sent && callback instanceof CallbackerJSON) {
                        ((CallbackerJSON) callback).complete();
                    }
                }
            });
            return this;
        }
        handler().request(method, url, map, bearer(token), callback);
        return this;
    }

    public BaseAPI requestWithOAuth2X(String method, String url, MapBuider params, GrantType grantType, AbstractCallback callback) {
        return requestWithOAuth2(method, url, params, grantType, callback);
    }

    /**
     * The address with the token of the grant in its access_token parameter, for a page opened
     * outside the request handler.
     */
    public String requestUrl(String url, GrantType grantType) {
        return url + (url.contains("?") ? "&" : "?") + "access_token=" + getAccessToken(grantType);
    }

    /**
     * The member token for the password grant, the kept client token for client credentials
     * (empty when none is kept).
     */
    public String getAccessToken(GrantType grantType) {
        if (grantType == GrantType.OAuth_PASSWORD) {
            return memberAccessToken;
        }
        if (clientToken.isEmpty()) {
            AccessToken stored = TokenManager.INSTANCE.load(TokenManager.Type.CLIENT_CREDENTIAL);
            if (stored != null) {
                clientToken = stored.getAccessToken();
            }
        }
        return clientToken;
    }

    private static Map<String, String> bearer(String token) {
        Map<String, String> headers = new HashMap<>();
        if (token != null && !token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    public void setMemberAccessToken(String token) {
        memberAccessToken = token == null ? "" : token;
    }

    public String getMemberAccessToken() {
        return memberAccessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * The client-credentials token (a token without a refresh token).
     */
    public void setToken(String accessToken, String refresh) {
        clientToken = accessToken == null ? "" : accessToken;
    }

    public void setMemberedToken(String accessToken, String refresh) {
        setMemberAccessToken(accessToken);
        refreshToken = refresh == null ? "" : refresh;
    }

    /**
     * Asks the member's own information with the kept member token.
     */
    public void test(CallbackerJSON callback) {
        requestWithOAuth2("GET", url("/me/info"), null, GrantType.OAuth_PASSWORD, callback);
    }

    public void doLogin(String username, String password, boolean remember, CallbackerJSON callback) {
        requestMemberToken("?dologin", MapBuider.attach("grant_type", "password")
                .with("username", username)
                .with("password", password), callback);
    }

    public void refreshLogin(String refresh, CallbackerJSON callback) {
        requestMemberToken("?refreshlogin&delay=0", MapBuider.attach("grant_type", "refresh_token")
                .with("refresh_token", refresh), callback);
    }

    public void doLoginFacebook(String accessToken, CallbackerJSON callback) {
        requestMemberToken("?fblogin", MapBuider.attach("grant_type", "social_credentials")
                .with("social", "facebook")
                .with("facebook_token", accessToken), callback);
    }

    public void doLoginGooglePlus(String accessToken, CallbackerJSON callback) {
        requestMemberToken("?gplogin", MapBuider.attach("grant_type", "social_credentials")
                .with("social", "google")
                .with("google_token", accessToken), callback);
    }

    public void doLoginTwitter(String token, String tokenSecret, CallbackerJSON callback) {
        requestMemberToken("?twlogin", MapBuider.attach("grant_type", "social_credentials")
                .with("social", "twitter")
                .with("twitter_token", token)
                .with("twitter_token_secret", tokenSecret), callback);
    }

    public void doLogout() {
        memberAccessToken = "";
        refreshToken = "";
    }

    /**
     * A log-in answer carries an access token; the member information asked by test() carries
     * status true.
     */
    public boolean isLoginSuccess(JsonWrapper json) {
        if (json == null) {
            return false;
        }
        String token = json.get("access_token", String.class, "");
        return !token.isEmpty() || Boolean.TRUE.equals(json.get("status", Boolean.class, false));
    }

    /**
     * The member (userId, username, aliasname, ...) from the data part of the JWT access token of
     * the answer; an answer without a token that holds the member's own fields (me/info) gives
     * those, else the kept member token is read. Null when the token is no JWT.
     */
    public JsonWrapper mapUserInfo(JsonWrapper json) {
        String token = json == null ? "" : json.get("access_token", String.class, "");
        if (token.isEmpty()) {
            if (json != null && json.get("data").has("userId")) {
                return json.get("data");
            }
            token = memberAccessToken;
        }
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
            return new JsonWrapper(payload).get("data");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void requestMemberToken(String query, MapBuider params, final CallbackerJSON callback) {
        requestToken(query, params, new CallbackerJSON(callback) {
            @Override
            public void success(JsonWrapper data) {
                String token = data.get("access_token", String.class, "");
                if (!token.isEmpty()) {
                    setMemberedToken(token, data.get("refresh_token", String.class, ""));
                }
                callback.success(data);
            }
        });
    }

    /**
     * The app holds no OAuth client id or secret, so both go out empty.
     */
    private void requestToken(String query, MapBuider params, CallbackerJSON callback) {
        params.with("client_id", "").with("client_secret", "");
        handler().request("POST", ApiEndpoint.V1_2.getUrl() + "oauth2/access_token" + query, params.getMap(), null, callback);
    }
}
