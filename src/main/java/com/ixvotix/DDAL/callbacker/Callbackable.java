package com.ixvotix.DDAL.callbacker;

/**
 * Callback of a request whose response is read as plain text.
 */
public interface Callbackable extends AbstractCallback {
    void success(String data);

    void fail(int code, String error);

    void noResponse();
}
