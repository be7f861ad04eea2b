package com.ixvotix.DDAL.helpers;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The screen brightness of the system settings, on its 0-255 scale.
 */
public class Utils {

    /**
     * 255 when the setting cannot be read.
     */
    public static int getSystemBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /**
     * Writes the brightness only when the app may change system settings; otherwise nothing
     * changes.
     */
    public static void setSystemBrightness(Context context, int brightness) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            return;
        }
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }
}
