package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class HistoryBus extends MainBus {
    private static HistoryBus instance = null;

    /**
     * The value -99 below matches the connection-lost code in FavourteBus and PurchaseBus.
     */
    public static final byte ON_HISTORY_ITEM_CHECK = 10;
    public static final byte ON_HISTORY_ITEM_DELETE = 11;
    public static final byte ON_CONENCTION_LOST = -99;

    public static HistoryBus getInstance() {
        if (instance == null) {
            instance = new HistoryBus();
        }
        return instance;
    }
}
