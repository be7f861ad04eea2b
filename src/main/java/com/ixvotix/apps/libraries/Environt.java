/*
 * Holds one process-wide mode, debug or release, in a lazily created singleton. The mode decides
 * which callback runs and which base API URL is returned. It starts as debug, and setEnvironment
 * ignores any byte other than the two type constants. A separate key-value store holds paired
 * values: addEnvironPair writes each key twice, once with a "-d" suffix and once with "-r".
 */
package com.ixvotix.apps.libraries;

import app.api.ApiOrigin;

import java.util.HashMap;

public class Environt {

    public interface Envirun {
        void onDebug();
        void onRelease();
    }

    public static byte TYPE_DEBUG = 0;
    public static byte TYPE_RELEASE = 1;
    private byte mode = TYPE_DEBUG;
    private HashMap<String, Object> environStorage;
    private static Environt instance;
    public static String API_URL_RELEASE = "https://app.service.example/";
    public static String API_URL_DEBUG = "https://app.service.example/";

    private Environt() {
        environStorage = new HashMap<>();
    }

    public static Environt getInstance() {
        if (instance == null) instance = new Environt();
        return instance;
    }

    public void setEnvironment(byte mode) {
        if (mode != TYPE_DEBUG && mode != TYPE_RELEASE) return;
        this.mode = mode;
    }

    public boolean handle(Envirun envirun) {
        if (envirun == null) return false;
        if (mode == TYPE_DEBUG) envirun.onDebug();
        else if (mode == TYPE_RELEASE) envirun.onRelease();
        else return false;
        return true;
    }

    public void doOnDebug(Runnable runnable) {
        if (runnable == null) return;
        if (mode == TYPE_DEBUG) runnable.run();
    }

    public void doOnRelease(Runnable runnable) {
        if (runnable == null) return;
        if (mode == TYPE_RELEASE) runnable.run();
    }

    public void addEnvironPair(String key, Object debug_val, Object release_val) {
        // getVal adds no suffix, so callers pass the suffixed key; for example, "host" is read
        // back as "host-d" or "host-r".
        environStorage.put(key+"-d", debug_val);
        environStorage.put(key+"-r", release_val);
    }

    public Object getVal(String key) {
        return environStorage.get(key);
    }

    /**
     * The url goes through the "api.origin" setting (app.api.ApiOrigin).
     */
    public String getBaseURL() {
        if (mode == TYPE_DEBUG) return ApiOrigin.withApiOrigin(API_URL_DEBUG);
        else return ApiOrigin.withApiOrigin(API_URL_RELEASE);
    }


}
