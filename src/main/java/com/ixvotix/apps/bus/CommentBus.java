/*
 * Gives access to one lazily created CommentBus and defines byte event codes for comment loading,
 * posting and sticker actions. Success and action codes are positive; failure and retry codes are
 * negative.
 */
package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class CommentBus extends MainBus {
    private static CommentBus instance = null;

    /**
     * All eight values are distinct within this class. Each failure code is the negative of its
     * success code, for example 1 and -1, and 2 and -2.
     */
    public static final byte ON_COMMENT_FAIL = -1;
    public static final byte ON_COMMENT_SUCCESS = 1;
    public static final byte ON_ADD_COMMENT_SUCCESS = 2;
    public static final byte ON_ADD_COMMENT_FAIL = -2;
    public static final byte ON_COMMENT_LOADED = 3;
    public static final byte ON_COMMENT_LOAD_FAIL = -3;
    public static final byte ON_COMMENT_CLICK_STICKER_ITEM = 5;
    public static final byte ON_COMMENT_STICKER_CLICK_RETRY = -4;

    public static CommentBus getInstance() {
        if (instance == null) {
            instance = new CommentBus();
        }
        return instance;
    }
}
