/*
 * Turns connectivity broadcasts into callbacks. Registrations added through on, onConnect or
 * onDisconnect are stored on one lazily created shared instance. onReceive reads the active
 * network and the no-connectivity extra, runs the matching callbacks, then raises a connect or
 * disconnect event on a static MainBus if one was set. Registration and dispatch both go through
 * getInstance(), so an instance created by the system still uses the shared list. Exceptions in
 * both paths are caught and printed rather than thrown.
 */
package com.ixvotix.DDAL.libraries;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.libraries.bus.MainBus;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import timber.log.Timber;

import java.util.ArrayList;

@Keep
public class NetworkStateReceiver extends BroadcastReceiver {

    public static final String ON_CONNECT = "Network.state_change.connect";
    public static final String ON_DISCONNECT = "Network.state_change.disconnect";

    /**
     * Shared by all instances. Each registration takes the current value and then increments it,
     * so ids run 1, 2, 3 in the order on is called.
     */
    private static int runningId = 1;
    /**
     * Counts constructions for the log id; the first instance gets 1.
     */
    private static int instanceCounter = 1;

    /**
     * Created on first getInstance() call; its list is the one every instance reads and writes.
     */
    private static NetworkStateReceiver instance = null;
    /**
     * While this is null, onReceive still runs registered callbacks but raises no bus event.
     */
    private static MainBus busListener;

    private int instanceId = -1;
    private final ArrayList<Registration> list = new ArrayList<>();

    /**
     * One callback entry. eventName must be exactly "connect" or "disconnect" for the entry ever
     * to fire.
     */
    private static class Registration {
        int registrationId;
        String eventName;
        String tag;
        CallbackerJSON callback;
    }

    public NetworkStateReceiver() {
        super();
        instanceId = instanceCounter++;
        Timber.tag("aaa").i("NetworkStateReceiver.new / ni=" + instanceId);
    }

    public static NetworkStateReceiver getInstance() {
        if (instance == null) {
            instance = newInstance();
        }
        return instance;
    }

    public static NetworkStateReceiver newInstance() {
        return new NetworkStateReceiver();
    }

    public static void setBusListener(MainBus busListener) {
        NetworkStateReceiver.busListener = busListener;
    }

    /**
     * Empties the shared instance's list, not necessarily this object's, and returns how many
     * entries were removed. After three on calls it returns 3, and a second call then returns 0.
     */
    public int clear() {
        int size = getInstance().list.size();
        getInstance().list.clear();
        return size;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Timber.tag("aaa").i("NetworkStateReceiver.ni=%s", instanceId);
            Bundle extras = intent.getExtras();
            // A broadcast without extras is ignored entirely: no callbacks run and no bus event is
            // raised.
            if (extras != null) {
                ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = connMgr.getActiveNetworkInfo();
                // A network that is still connecting counts as connected.
                boolean isConnected = ni != null && ni.isConnectedOrConnecting();
                // The two flags are computed independently, so both can be true for one broadcast.
                boolean isDisconnected = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                Timber.tag("aaa").i("NetworkStateReceiver.onReceive(" + list.size() + "/" + getInstance().list.size() + ") connected=" + isConnected + ", disconnect=" + isDisconnected);
                // Iterates the shared list, because on adds registrations only to
                // getInstance().list. Each entry checks its own event name, so connect and
                // disconnect callbacks can both run for one broadcast.
                for (Registration registration : getInstance().list) {
                    if (registration.eventName.equals("connect") && isConnected) {//connected
                        String connStatus = ni.getTypeName();
                        Timber.tag("aaa").i("Network " + connStatus + " connected");
                        registration.callback.run();
                    } else if (registration.eventName.equals("disconnect") && isDisconnected) {//disconnected
                        Timber.tag("aaa").i("There's no network connectivity");
                        registration.callback.run();
                    }
                }

                // Connect takes precedence for the bus event: when both flags are true, only
                // ON_CONNECT is triggered, carrying TRUE.
                if (isConnected) {
                    if (busListener != null) {
                        busListener.trigger(ON_CONNECT, new EventParams(Boolean.TRUE));
                    }
                } else if (isDisconnected) {
                    if (busListener != null) {
                        busListener.trigger(ON_DISCONNECT, new EventParams(Boolean.FALSE));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers under the tag "_default".
     */
    @Deprecated
    public String on(String event, CallbackerJSON callback) {
        return on(event, "_default", callback);
    }

    /**
     * Adds the callback to the shared instance with the next id. It returns null on both success
     * and failure, so callers get no handle back.
     */
    @Deprecated
    public String on(String event, String tag, CallbackerJSON callback) {
        try {
            Timber.tag("aaa").i("NetworkStateReceiver add-" + tag);

            Registration r = new Registration();
            getInstance().list.add(r);

            r.registrationId = runningId++;

            r.eventName = event;
            r.tag = tag;
            r.callback = callback;
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Shortcut that fixes the event name to "connect" and the tag to "_default".
     */
    @Deprecated
    public String onConnect(CallbackerJSON callback) {
        return onConnect("_default", callback);
    }

    @Deprecated
    public String onConnect(String tag, CallbackerJSON callback) {
        return on("connect", tag, callback);
    }

    /**
     * Shortcut that fixes the event name to "disconnect" and the tag to "_default".
     */
    @Deprecated
    public String onDisconnect(CallbackerJSON callback) {
        return onDisconnect("_default", callback);
    }

    @Deprecated
    public String onDisconnect(String tag, CallbackerJSON callback) {
        return on("disconnect", tag, callback);
    }
}
