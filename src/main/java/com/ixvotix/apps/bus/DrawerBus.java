/*
 * Gives access to one lazily created DrawerBus, a MainBus that adds no event codes.
 */
package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class DrawerBus extends MainBus {
    private static DrawerBus instance = null;

    public static DrawerBus getInstance() {
        if (instance == null) {
            instance = new DrawerBus();
        }
        return instance;
    }
}
