/*
 * Lazily creates a singleton that holds the current Context and the shared MyEvent instance, and
 * passes any Context set on it on to that MyEvent.
 */
package com.ixvotix.apps.libraries;

import android.content.Context;

public class MyApplication {

    MyEvent eventInstance;
    static MyApplication instance;
    Context currentContext;

    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
            // eventInstance is set only on first creation, which setContext depends on.
            instance.eventInstance = MyEvent.getInstance();
        }
        if (instance == null) instance = new MyApplication();
        return instance;
    }

    /**
     * Builds the singleton first if needed, so the MyEvent returned comes from a fully set-up
     * instance.
     */
    public static MyEvent getEvent() {
        if (instance == null) getInstance();
        return instance.eventInstance;
    }

    public MyApplication setContext(Context context) {
        this.currentContext = context;
        eventInstance.setContext(context);

        return this;
    }
}
