/*
 * Gives access to one lazily created FavourteBus and defines byte codes for loading favourites and
 * for connection and login failures.
 */
package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class FavourteBus extends MainBus {
    private static FavourteBus instance = null;
    public static FavourteBus getInstance() {
        if (instance == null) {
            instance = new FavourteBus();
        }
        return instance;
    }

    /**
     * 1 and -1 pair success with failure; -99 and -9 are separate failure codes.
     */
    public static final byte ON_FAVOURITE_LOAD_SUCCESS = 1;
    public static final byte ON_FAVOURITE_LOAD_FAIL = -1;
    public static final byte ON_CONENCTION_LOST = -99;
    public static final byte ON_LOGIN_FAIL = -9;
}
