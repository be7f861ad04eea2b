/*
 * Dispatches named application events to a built-in action and then to callbacks registered with
 * on, passing each a Context. trigger uses the Context given to setContext, or else the
 * application context holder's, and clears it afterwards, so setContext applies to one trigger
 * only. Only the application start event is handled; other names do nothing. triggerOnce records
 * fired names so repeats are skipped, and namespaces stop the same registration from being added
 * twice.
 */
package com.ixvotix.apps.libraries;

import android.content.Context;

import app.util.AppContextHolder;

import java.util.HashMap;
import java.util.LinkedList;

public class MyEvent {

    public static final String EVENT_CORE_APPLICATION_START ="application.start";
    static MyEvent instance;
    private Context currentContext;

    private HashMap<String, Boolean> namespaceTable;
    private HashMap<String, Boolean> triggeredEventTable;
    private HashMap<String, LinkedList<MyEventActionMapping.ContextDriveRunnable>> callbackTable;

    public static MyEvent getInstance() {
        if (instance == null) instance = new MyEvent();
        return instance;
    }

    public MyEvent() {
        namespaceTable = new HashMap<>();
        triggeredEventTable = new HashMap<>();
        callbackTable = new HashMap<>();
    }

    public MyEvent setContext(Context context) {
        this.currentContext = context;
        return this;
    }

    public void trigger(String eventName, Object... parameters) {
        if (currentContext == null) currentContext = AppContextHolder.getInstance().getContext();

        // Callbacks registered for other event names never run, since only this case calls
        // startFollowingCallback.
        switch (eventName) {
            case EVENT_CORE_APPLICATION_START:
                MyEventActionMapping.onApplicationStart().run(currentContext);

                // add your addition callback here
                startFollowingCallback(eventName);
                break;
            default:
        }
        currentContext = null;
    }


    /**
     * Do Same As `trigger` but it'll block this trigger
     * if event already triggered in same application lifecycle
     * @param eventName
     * @param parameters
     */
    public void triggerOnce(String eventName, Object... parameters) {
        Boolean isTriggered = triggeredEventTable.get(eventName);
        if (isTriggered == null || isTriggered == false) {
            trigger(eventName, parameters);
            // The name is recorded after trigger returns, so if trigger throws, the event stays
            // unmarked and can fire again.
            triggeredEventTable.put(eventName, true);
        }
        currentContext = null;
    }

    private void startFollowingCallback(String eventName) {
        LinkedList<MyEventActionMapping.ContextDriveRunnable> triggered = callbackTable.get(eventName);

        if (triggered == null) return;

        int size = triggered.size();
        for (int i = 0; i < size; i++) {
            triggered.get(i).run(currentContext);
        }
    }

    public void on(String eventName, MyEventActionMapping.ContextDriveRunnable runnable, String namespace) {
        // A namespace already seen blocks the registration, even for a different event; for
        // example, a second on(..., "home") is ignored. A null namespace always registers.
        if (namespace != null && namespaceTable.containsKey(namespace)) return;

        LinkedList<MyEventActionMapping.ContextDriveRunnable> list = callbackTable.get(eventName);

        if (list != null) {
            list.add(runnable);
        } else {
            list = new LinkedList<>();
            list.add(runnable);
            callbackTable.put(eventName, list);
        }

        if (namespace != null) namespaceTable.put(namespace, true);
    }
}
