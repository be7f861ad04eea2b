/*
 * Registers, checks and removes this device's push token at the /push/ endpoint, choosing the
 * operation by HTTP verb: GET checks, POST activates, DELETE deactivates. Every call sends the
 * same fixed device type, app id and app version along with the token, using the password grant.
 * Each call wraps the caller's callback so that a response counts as success only when its status
 * flag and the relevant data flag are both true. Anything else is passed on to fail.
 */
package com.ixvotix.apps.model;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.helpers.MapBuider;
import com.ixvotix.DDAL.libraries.BaseAPI;
import app.util.JsonWrapper;
import com.ixvotix.apps.helper.AppDebug;

public class APIPush extends BaseAPI {

    private static APIPush instance = null;

    public static APIPush newInstance()
    {
        return new APIPush();
    }

    /**
     * Unlike APINovel, the default here is a new instance on every call; the shared instance is
     * only used through getInstance(false).
     */
    static public APIPush getInstance() {
        return getInstance(true);
    }

    static public APIPush getInstance(boolean createNew)
    {
        if (createNew)
            return newInstance();

        if (instance == null)
            instance = newInstance();

        return instance;
    }

    /**
     * Static values sent unchanged with every push request.
     */
    private static String deviceType = "android";
    private static String appId = "com.ixvotix.apps";
    private static String appVersion = "2.4.16";

    public APIPush exist(String deviceToken, final CallbackerJSON callback) {

        MapBuider params = MapBuider.attach("deviceType", deviceType)
                .with("appVersion", appVersion)
                .with("appId", appId)
                .with("deviceToken", deviceToken);

        return (APIPush) requestWithOAuth2("GET", url("/push/"), params, GrantType.OAuth_PASSWORD, new CallbackerJSON(callback) {

            @Override
            public void success(JsonWrapper result) {
                // Both flags are unboxed by the && below, so the response has to carry status and
                // data.exist for the check to run.
                Boolean status = result.get("status", Boolean.class);
                Boolean exist = result.get("data").get("exist", Boolean.class);

                // A response that arrives but says the token is unknown is turned into a failure
                // through the wrapper's own fail, with the same result.
                if (status && exist)
                    callback.success(result);
                else
                    this.fail(result);
            }
        });
    }

    public APIPush activate(String deviceToken, final CallbackerJSON callback) {

        MapBuider params = MapBuider.attach("deviceType", deviceType)
                .with("appVersion", appVersion)
                .with("appId", appId)
                .with("deviceToken", deviceToken);

        return (APIPush) requestWithOAuth2("POST", url("/push/"), params, GrantType.OAuth_PASSWORD, new CallbackerJSON(callback) {

            @Override
            public void success(JsonWrapper result) {

                Boolean status = result.get("status", Boolean.class);
                Boolean acknowledge = result.get("data").get("acknowledge", Boolean.class);

                // Activation counts only when the server both reports status and acknowledges;
                // otherwise the result goes to fail.
                if (status && acknowledge)
                    callback.success(result);
                else
                    this.fail(result);
            }
        });
    }

    public APIPush deactivate(String deviceToken, final CallbackerJSON callback) {

        MapBuider params = MapBuider.attach("deviceType", deviceType)
                .with("appVersion", appVersion)
                .with("appId", appId)
                .with("deviceToken", deviceToken);

        // Logs each field sent, before the unregister request goes out.
        AppDebug.log("debug_unregis_noti", "deviceType = " + deviceType);
        AppDebug.log("debug_unregis_noti", "appVersion = " + appVersion);
        AppDebug.log("debug_unregis_noti", "appId = " + appId);
        AppDebug.log("debug_unregis_noti", "deviceToken = " + deviceToken);

        return (APIPush) requestWithOAuth2("DELETE", url("/push/"), params, GrantType.OAuth_PASSWORD, new CallbackerJSON(callback) {

            @Override
            public void success(JsonWrapper result) {

                Boolean status = result.get("status", Boolean.class);
                Boolean acknowledge = result.get("data").get("acknowledge", Boolean.class);

                // Same rule as activate: both status and data.acknowledge must be true for the
                // caller's success to run.
                if (status && acknowledge)
                    callback.success(result);
                else
                    this.fail(result);
            }
        });
    }
}
