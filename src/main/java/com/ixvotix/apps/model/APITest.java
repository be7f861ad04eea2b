/*
 * Offers two bodiless GET probes, one under the client-credentials grant and one under the
 * password grant, so each token type can be exercised against the server. The class also
 * implements Loginable.
 */
package com.ixvotix.apps.model;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.helpers.Loginable;
import com.ixvotix.DDAL.libraries.BaseAPI;

public class APITest extends BaseAPI implements Loginable {

    private static APITest instance;

    /**
     * Returns a new object each time; the no-argument getInstance passes false and so reuses the
     * cached one.
     */
    public static APITest newInstance () {
        return new APITest();
    }

    public static APITest getInstance () {
        return getInstance(false);
    }

    public static APITest getInstance (boolean newInstance) {
        if (newInstance) {
            return newInstance();
        } else {
            if (instance == null) {
                instance = newInstance();
            }
            return instance;
        }
    }


    public APITest nothing(CallbackerJSON callbackerJSON) {
        return (APITest) requestWithOAuth2("GET", url("/test?test"), null, BaseAPI.GrantType.OAuth_CLIENT_CREDENTIALS, callbackerJSON);
    }

    public APITest nothingByMember(CallbackerJSON callbackerJSON) {
        return (APITest) requestWithOAuth2("GET", url("/me?test"), null, BaseAPI.GrantType.OAuth_PASSWORD, callbackerJSON);
    }
}
