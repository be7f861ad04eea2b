/*
 * Gives access to one lazily created HomeFragmentBus and defines dotted string event keys for the
 * latest, top and favourite lists, connection loss, login state, notifications and opening the
 * login or register pages.
 */
package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class HomeFragmentBus extends MainBus {
    /**
     * Latest, top and favourite events each have loaded and failure keys; connection loss has a
     * general key plus keys for the latest and top lists.
     */
    public static final String ON_LATEST_TRY = "on.latest.try";
    public static final String ON_LATEST_CONNECTION_LOST = "on.latest.connection.lost";
    public static final String ON_LATEST_FILTER_CHANGE = "on.latest.filter.change";
    public static final String ON_CONNECTION_LOST = "on.connection.lost";
    public static final String ON_LATEST_LOAD_FAIL = "on.latest.load.fail";
    public static final String ON_LATEST_LOADED = "on.latest.loaded";
    public static final String ON_FAV_LOADED = "on.fav.loaded";
    public static final String ON_FAV_LOAD_FAIL = "on.fav.load.fail";
    public static final String ON_TOP_CONNECTION_LOST = "on.top.connection.lost";
    public static final String ON_REFRESH_PAGE = "on.refresh.page";
    public static final String ON_TOP_LOADED = "on.top.loaded";
    public static final String ON_TOP_LOAD_FAIL = "on.top.load.fail";

    public static final String ON_AUTH_STATE_CHANGE = "on.auth.state.change";
    /**
     * Same string as GlobalBus.ON_TAB_RESELECTED.
     */
    public static final String ON_TAB_RESELECTED = "tab.reselected";
    public static final String ON_NOTI_LOADED = "on.noti.loaded";

    public static final String OPEN_REGISTER_PAGE = "open.register.page";
    public static final String OPEN_LOGIN_PAGE = "open.login.page";

    /**
     * The instance is created on the first call to getInstance and reused afterwards.
     */
    private static HomeFragmentBus instance = null;
    public static HomeFragmentBus getInstance() {
        if (instance == null) {
            instance = new HomeFragmentBus();
        }
        return instance;
    }
}
