/*
 * Gives access to one lazily created LoginBus and defines string event keys for login and register
 * flows, including separate keys for Facebook and Twitter sign-in.
 */
package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class LoginBus extends MainBus {
    private static LoginBus instance = null;

    /**
     * Every value is a dotted lowercase string beginning with "on.".
     */
    public static final String ON_LOGIN_ERROR = "on.login.error";
    public static final String ON_LOGIN_SUCCESS = "on.login.success";
    public static final String ON_LOGIN_CONNECTION_LOST = "on.login.connection.lost";
    public static final String ON_REGISTER_LOOP = "on.register.loop";

    public static final String ON_FB_LOGIN_SUCCESS = "on.fb.login.success";
    /**
     * Same value as ON_LOGIN_ERROR, so a handler matching either key receives both events.
     */
    public static final String ON_FB_LOGIN_ERROR = "on.login.error";
    public static final String ON_FB_LOGIN_CANCEL = "on.fb.login.cancel";

    /**
     * Twitter has success, error, exception and cancel keys, one more than Facebook.
     */
    public static final String ON_TW_LOGIN_SUCCESS = "on.tw.login.success";
    public static final String ON_TW_LOGIN_ERROR = "on.tw.login.error";
    public static final String ON_TW_LOGIN_EXCEPTION = "on.tw.login.exception";
    public static final String ON_TW_LOGIN_CANCEL = "on.tw.login.cancel";

    public static LoginBus getInstance() {
        if (instance == null) {
            instance = new LoginBus();
        }
        return instance;
    }
}
