/*
 * Builds member-related requests through BaseAPI's OAuth2 helper. It lists a user's novels with a
 * client-credentials grant, and it lists purchases with a password grant. Each request adds page
 * and limit parameters only when they are non-null.
 */
package com.ixvotix.apps.model;

import com.ixvotix.DDAL.callbacker.AbstractCallback;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.helpers.MapBuider;
import com.ixvotix.DDAL.libraries.BaseAPI;

public class APIMember extends BaseAPI {
    private static String appId = "com.ixvotix.apps";
    private static String appVersion = "1.1";
    private static String deviceType = "android";
    /**
     * Cache read and filled only by getInstance(false).
     */
    private static APIMember instance;

    public static APIMember newInstance() {
        return new APIMember();
    }

    public static APIMember getInstance() {
        // Passes true, so it always returns a new object and never touches the cached instance.
        return getInstance(true);
    }
    public static APIMember getInstance(boolean forceNew) {
        if (forceNew) {
            return newInstance();
        }
        else {
            if (instance == null) {
                instance = APIMember.newInstance();
            }
        }
        return instance;
    }



    public APIMember stories(int userId, Integer page, Integer limit, CallbackerJSON callback) {
        MapBuider mapBuider = MapBuider.attach();
        if (page != null) {
            mapBuider.with("page", page.toString());
        }
        if (limit != null) {
            mapBuider.with("limit", limit.toString());
        }
        // Example: stories(7, 2, null, cb) sends GET to url("/user/7/novel/") with only page=2.
        return (APIMember)requestWithOAuth2("GET", url("/user/" + userId + "/novel/"), mapBuider, GrantType.OAuth_CLIENT_CREDENTIALS, callback);

    }


    public APIMember purchaseHistory(Integer page, Integer limit, AbstractCallback callback) {
        MapBuider mapBuider = MapBuider.attach();
        if (page != null) {
            mapBuider.with("page", page.toString());
        }
        if (limit != null) {
            mapBuider.with("limit", limit.toString());
        }
        // Unlike stories, the path names no user and the request uses the password grant.
        return (APIMember)requestWithOAuth2("GET", url("/me/purchase/novel/"), mapBuider, GrantType.OAuth_PASSWORD, callback);
    }
}
