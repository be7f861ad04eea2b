package com.ixvotix.apps.host;

import android.app.Application;
import android.content.Context;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * The host's part of starting the app's process: as Android does before the Application is created, the app's process
 * is named after its package (Robolectric leaves ApplicationInfo.processName empty from API 28 on, so WorkManager
 * would take the app for a secondary process and run none of the work it enqueues). robolectric.properties installs it
 * for every run, the start command's included.
 */
@Implements(Application.class)
public class ShadowMainProcessApplication extends ShadowApplication {
    @Override
    public void callAttach(Context context) {
        if (context.getApplicationInfo().processName == null) {
            context.getApplicationInfo().processName = context.getPackageName();
        }
        super.callAttach(context);
    }
}
