/*
 * Reads a string extra from a Bundle and wraps it in a JsonWrapper. It returns null when the key
 * is missing or holds an empty string.
 */
package com.ixvotix.apps.libraries;

import android.os.Bundle;

import app.util.JsonWrapper;

public class BundleHelper {

    private static BundleHelper instance;

    public static BundleHelper getInstance() {
        if (instance == null) instance = new BundleHelper();
        return instance;
    }

    public static JsonWrapper getMyJSON(Bundle bundle, String key) {
        String data = bundle.getString(key, "");
        if (data == null || data.isEmpty()) return null;
        return new JsonWrapper(data);
    }
}
