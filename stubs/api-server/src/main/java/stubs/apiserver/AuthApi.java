// Stand-in for the app's API server: the OAuth token endpoint (AuthService) and the JWT the web pages take.
package stubs.apiserver;

import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Base64;

final class AuthApi {
    private AuthApi() {}

    static void routes(ApiServer s) {
        // One path, four flows: the app marks them with ?dologin, ?refreshlogin or ?twlogin and the grant_type part.
        s.on("POST", "oauth2/access_token", AuthApi::token);
        s.on("GET", "auth/swap/jwt", r -> J.ok(J.o("token", jwt(s, r.member()))));
    }

    private static Object token(Req r) {
        Store st = r.store;
        String grant = r.s("grant_type", r.has("refreshlogin") ? "refresh_token" : r.has("dologin") ? "password"
                : r.has("twlogin") ? "social_credentials" : "");
        switch (grant) {
            case "client_credentials":
                return json(st.newSession(0, r.device(), r.base));
            case "password": {
                Store.User u = st.userByName(r.s("username", ""));
                if (u == null || !MessageDigest.isEqual(u.password.getBytes(StandardCharsets.UTF_8), r.s("password", "").getBytes(StandardCharsets.UTF_8)))
                    return refuse(400, "invalid_grant", "The username or password is wrong.");
                return json(st.newSession(u.id, r.device(), r.base));
            }
            case "refresh_token": {
                Store.Session s = st.byRefresh(r.s("refresh_token", ""));
                if (s == null || s.revoked) return refuse(400, "invalid_grant", "Invalid refresh token"); // the text the splash screen checks
                st.rotate(s, r.base);
                return json(s);
            }
            case "social_credentials": {
                // No provider to ask here: what the provider gave the app is the social id, the token it sends (facebook_token,
                // google_token) or, for X, the code it got back (sent as twitter_token_secret; twitter_token is its own state).
                String social = r.s("social", "");
                Store.User u = st.userBySocial(social, r.s("twitter".equals(social) ? "twitter_token_secret" : social + "_token", ""));
                if (u == null) return refuse(400, "invalid_grant", "No account is linked to this social login.");
                return json(st.newSession(u.id, r.device(), r.base));
            }
            default:
                return refuse(400, "unsupported_grant_type", "Unknown grant_type.");
        }
    }

    /** The AccessToken model: access_token, expires_in, token_type, scope, refresh_token (none for a client token). */
    private static JsonObject json(Store.Session s) {
        return J.o("access_token", s.access, "expires_in", ApiServer.TOKEN_SECONDS, "token_type", "bearer",
                "scope", s.userId == 0 ? "public" : "member", "refresh_token", s.refresh);
    }

    /** OAuth errors: the app reads "code" (400/401) and "error" ("invalid_grant"). */
    private static ApiServer.Status refuse(int status, String error, String description) {
        return new ApiServer.Status(status, J.o("error", error, "error_description", description, "code", status));
    }

    /** A signed token for the web pages; its payload (read with Base64.DEFAULT by the app) has exp and data. */
    static String jwt(ApiServer s, Store.User u) {
        Base64.Encoder b64 = Base64.getEncoder();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        JsonObject body = J.o("exp", Instant.now().getEpochSecond() + ApiServer.TOKEN_SECONDS,
                "data", J.o("userId", u.id, "username", u.username, "aliasname", u.aliasname, "display", u.aliasname,
                        "role", u.role, "activate", 1, "email", u.email));
        String payload = b64.encodeToString(J.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        return head + "." + payload + "." + sign(s, head + "." + payload);
    }

    /** The user a valid, unexpired token from jwt() names, or null. */
    static Store.User fromJwt(ApiServer s, String token) {
        String[] p = token.split("\\.");
        if (p.length != 3 || !MessageDigest.isEqual(sign(s, p[0] + "." + p[1]).getBytes(StandardCharsets.UTF_8), p[2].getBytes(StandardCharsets.UTF_8))) return null;
        JsonObject body = J.GSON.fromJson(new String(Base64.getDecoder().decode(p[1]), StandardCharsets.UTF_8), JsonObject.class);
        if (body.get("exp").getAsLong() < Instant.now().getEpochSecond()) return null;
        return s.store.userById(body.getAsJsonObject("data").get("userId").getAsInt());
    }

    private static String sign(ApiServer s, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(s.secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
