/*
 * Gives access to one lazily created CoverBus and defines byte event codes for comments, chapters,
 * the header, the preface, favourites and connection errors. Most success codes have a failure
 * code that is their negative.
 */
package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class CoverBus extends MainBus {
    private static CoverBus instance = null;
    /**
     * The instance is created on the first call and the same one is returned afterwards.
     */
    public static CoverBus getInstance() {
        if (instance == null) {
            instance = new CoverBus();
        }
        return instance;
    }

    /**
     * Pairs are n and -n: 1, 2, 3, 10, 11 and 12. Codes without a pair are -19, 4, -29, -91 and 9.
     * All values are distinct within this class.
     */
    public static final byte ON_COMMENT_LOADED = 1;
    public static final byte ON_COMMENT_LOAD_FAIL = -1;
    public static final byte ON_CHAPTER_LOADED = 2;
    public static final byte ON_CHAPTER_LOAD_FAIL = -2;
    public static final byte ON_HEADER_LOADED = 3;
    public static final byte ON_HEADER_LOAD_FAIL = -3;
    public static final byte ON_CONNECTION_LOST = -19;
    public static final byte ON_PREFACE_LOADED = 4;
    public static final byte ON_REQUEST_ERROR = -29;
    public static final byte ON_FAV_SUCCESS = 11;
    public static final byte ON_FAV_FAIL = -11;
    public static final byte ON_CHECK_FAV_LOADED = 10;
    public static final byte ON_CHECK_FAV_LOAD_FAIL = -10;
    public static final byte ON_FAV_CONNECTION_LOST = -91;
    public static final byte ON_UNFAV_SUCCESS = 12;
    public static final byte ON_UNFAV_FAIL = -12;
    public static final byte ON_CLICK_MORE_COMMENT = 9;
}
