/*
 * Gives access to one lazily created PaymentsBus and defines uppercase dotted string keys for
 * reloading coin payments, saving or loading a QR image, and adding coins.
 */
package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class PaymentsBus extends MainBus {
    public static final String ON_RELOAD_COIN_PAYMENTS = "ON.RELOAD.COIN.PAYMENTS";

    /**
     * QR image saving has a success key and a failure key; loading has only one key.
     */
    public static final String ON_SAVE_IMAGE_QR_FAIL = "ON.SAVE.IMAGE.QR.FAIL";
    public static final String ON_SAVE_IMAGE_QR_SUCCESS = "ON.SAVE.IMAGE.QR.SUCCESS";
    public static final String ON_ADD_COIN_SUCCESS = "ON.ADD.COIN.SUCCESS";
    public static final String ON_LOADING_IMAGE_QR = "ON.LOADING.IMAGE.QR";

    private static PaymentsBus instance = null;
    public static PaymentsBus getInstance() {
        if (instance == null) {
            instance = new PaymentsBus();
        }
        return instance;
    }
}
