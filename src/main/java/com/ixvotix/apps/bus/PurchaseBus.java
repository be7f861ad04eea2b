/*
 * Gives access to one lazily created PurchaseBus and defines byte codes for loading purchase data
 * and for connection loss.
 */
package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class PurchaseBus extends MainBus {
    private static PurchaseBus instance = null;

    /**
     * 1 and -1 pair load success with failure; -99 marks a lost connection, the same value
     * FavourteBus and HistoryBus use.
     */
    public static final byte ON_PURCHASE_DATA_LOAD_SUCCESS = 1;
    public static final byte ON_PURCHASE_DATA_LOAD_FAIL = -1;
    public static final byte ON_CONENCTION_LOST = -99;

    public static PurchaseBus getInstance() {
        if (instance == null) {
            instance = new PurchaseBus();
        }
        return instance;
    }
}
