/*
 * Gives access to one lazily created PackBus and defines byte event codes for comments, the
 * header, chapters, a discount timeout, and buying and loading packs.
 */
package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class PackBus extends MainBus {
    private static PackBus instance = null;
    public static PackBus getInstance() {
        if (instance == null) {
            instance = new PackBus();
        }
        return instance;
    }

    /**
     * Each failure code is the negative of its success code, such as 4 and -4.
     */
    public static final byte ON_COMMENT_LOADED = 3;
    public static final byte ON_ADD_COMMENT_SUCCESS = 2;
    public static final byte ON_ADD_COMMENT_FAIL = -2;
    public static final byte ON_HEADER_LOADED = 4;
    public static final byte ON_HEADER_LOAD_FAIL = -4;
    public static final byte ON_CHAPTER_LOADED = 5;
    public static final byte ON_CHAPTER_LOAD_FAIL = -5;
    public static final byte ON_TIME_OUT_DISCOUNT = 6;
    /**
     * ON_BUY_PACK_COMPLETE is -90 even though it is not a failure-named code.
     */
    public static final byte ON_BUY_PACK_SUCCESS = 1;
    public static final byte ON_BUY_PACK_ERROR = -1;
    public static final byte ON_BUY_PACK_COMPLETE = -90;
    /**
     * Values -2 and 2 repeat ON_ADD_COMMENT_FAIL and ON_ADD_COMMENT_SUCCESS, so these events share
     * values with the comment events.
     */
    public static final byte ON_LOAD_PACK_FAIL = -2;
    public static final byte ON_LOAD_PACK_SUCCESS = 2;
}
