/*
 * Callback that turns each outcome of a JSON request into an event on the given bus: success and
 * both fail forms go to their own event names with the data, or code and message, as params; a
 * lost connection fires its event with no params.
 */
package com.ixvotix.DDAL.callbacker;

import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.libraries.bus.MainBus;

import app.util.JsonWrapper;

/**
 * Turns the outcome of a request into bus events: the success, fail or connection-lost event,
 * with the response as param 0.
 */
public class CallbackerBus extends CallbackerJSON {

    private final MainBus bus;
    private final String successEvent;
    private final String failEvent;
    private final String noConnectionEvent;

    /**
     * Uses the no-argument base constructor, so there is no wrapped callback and complete does
     * nothing.
     */
    public CallbackerBus(MainBus bus, String successEvent, String failEvent, String noConnectionEvent) {
        this.bus = bus;
        this.successEvent = successEvent;
        this.failEvent = failEvent;
        this.noConnectionEvent = noConnectionEvent;
    }

    @Override
    public void success(JsonWrapper data) {
        bus.trigger(successEvent, new EventParams(data));
    }

    @Override
    public void fail(JsonWrapper data) {
        bus.trigger(failEvent, new EventParams(data));
    }

    @Override
    public void fail(int code, String error) {
        bus.trigger(failEvent, new EventParams(code, error));
    }

    @Override
    public void noConnection() {
        bus.trigger(noConnectionEvent);
    }
}
