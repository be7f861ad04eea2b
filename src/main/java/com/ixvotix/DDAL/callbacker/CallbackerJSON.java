package com.ixvotix.DDAL.callbacker;

import app.util.JsonWrapper;

/**
 * Callback of a JSON request. A callback built around another one hands every outcome it does
 * not override on to that one (success is always its own).
 */
public abstract class CallbackerJSON implements AbstractCallback {

    private final CallbackerJSON callback;

    public CallbackerJSON() {
        this(null);
    }

    public CallbackerJSON(CallbackerJSON callback) {
        this.callback = callback;
    }

    public abstract void success(JsonWrapper data);

    public void fail(JsonWrapper data) {
        if (callback != null) callback.fail(data);
    }

    public void fail(int code, String error) {
        if (callback != null) callback.fail(code, error);
    }

    public void noConnection() {
        if (callback != null) callback.noConnection();
    }

    public void complete() {
        if (callback != null) callback.complete();
    }

    /** Runs the callback as a plain event listener: success with no data. */
    public void run() {
        success(JsonWrapper.EMPTY);
    }
}
