package com.ixvotix.DDAL.libraries.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Otto bus whose events always reach the @Subscribe handlers on the main thread. An event is
 * an {@link EventParams} named by a String or a byte id.
 */
public class MainBus extends Bus {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MainBus.super.post(event);
                }
            });
        }
    }

    public void trigger(String event) {
        trigger(event, new EventParams());
    }

    public void trigger(byte event) {
        trigger(event, new EventParams());
    }

    public void trigger(String event, EventParams params) {
        params.setEvent(event);
        post(params);
    }

    public void trigger(byte event, EventParams params) {
        params.setEvent(event);
        post(params);
    }

    /** Posts params as they are: the receivers tell the event by its first param. */
    public void trigger(EventParams params) {
        post(params);
    }
}
