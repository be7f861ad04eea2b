// Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics): not served by the registry.
// Writes the log lines and non-fatal exceptions to android.util.Log.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }
}
