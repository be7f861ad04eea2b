/*
 * Gives access to one lazily created BookmarkBus, a MainBus that adds no event codes.
 */
package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class BookmarkBus extends MainBus {
    private static BookmarkBus instance = null;

    public static BookmarkBus getInstance() {
        if (instance == null) {
            instance = new BookmarkBus();
        }
        return instance;
    }
}
