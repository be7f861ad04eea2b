package com.ixvotix.DDAL.callbacker;

/**
 * Receives a value together with the access token that goes with it.
 */
public abstract class CallbackerStringToken {
    public abstract void success(String data, String token);

    public void fail(int code, String error) {
    }
}
