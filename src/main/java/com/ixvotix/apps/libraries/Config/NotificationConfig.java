/*
 * Keeps the in-app notification switches in the app's default SharedPreferences, so a preference
 * screen bound to that store sees the same keys. Either getInstance overload builds the single
 * instance and caches the shared preferences and one editor in static fields. Each setter writes
 * one key and applies it in the background. Each getter reads it back with a default, which is
 * true for the three switches and the platform default priority.
 */
package com.ixvotix.apps.libraries.Config;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.preference.PreferenceManager;

import app.util.AppContextHolder;

/**
 * Class NotificationConfig
 * <p>
 * .. วัตถุประสงค์:
 * Config สำหรับการเปิดปิด การแจ้งเตือนภายใน แอพ
 * <p>
 * -------------------------------------
 * ข้อจำกัด:
 * 1. notification_novel_update_enable ปิด/เปิด การแจ้งเตือนนิยายอัพเดท
 * 2. notification_novel_update_enable_vibration ปิด/เปิด แรงสั่นของการแจ้งเตือนนิยายอัพเดท
 * 3. notification_novel_update_priority ระดับความสำคัญ ใช้ได้ SDK 16 ขึ้นไป
 * 4. notification_comment_novel_enable ปิด/เปิด การแจ้งเตือนนิยาย comment
 */


public class  NotificationConfig {
    /**
     * Static, so every caller shares these, whichever getInstance overload created them.
     */
    protected static NotificationConfig instance;
    private static SharedPreferences preferenceManager;
    private static SharedPreferences.Editor preferenceEditor;

    private NotificationConfig() {
    }


    /**
     * The context is only used on the first call; once the instance exists, later contexts are
     * ignored.
     */
    public static NotificationConfig getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationConfig();
            // A null context falls back to the application context from AppContextHolder.
            if (context == null) {
                context = AppContextHolder.getInstance().getContext();
            }
            preferenceManager = PreferenceManager.getDefaultSharedPreferences(context);
            preferenceEditor = preferenceManager.edit();
        }
        return instance;
    }


    /**
     * Does the same setup as the overload above, always through AppContextHolder's context.
     */
    public static NotificationConfig getInstance() {
        if (instance == null) {
            instance = new NotificationConfig();
            preferenceManager = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext());
            preferenceEditor = preferenceManager.edit();
        }
        return instance;
    }


    public SharedPreferences getSharedPreference() {
        return preferenceManager;
    }


    ///////////////// getter setter

    public void setNotificationNovelUpdate(boolean value) {
        preferenceEditor.putBoolean("notification_novel_update_enable", value);
        // apply returns right away and writes to disk later; a read on this same object still sees
        // the new value at once.
        preferenceEditor.apply();
    }


    /**
     * Defaults to true, so updates are on until the user turns them off.
     */
    public boolean isNotificationNovelUpdateEnabled() {
        return preferenceManager.getBoolean("notification_novel_update_enable", true);
    }

    public void setNotificationNovelUpdateVibrate(boolean value) {
        preferenceEditor.putBoolean("notification_novel_update_enable_vibration", value);
        preferenceEditor.apply();
    }

    public boolean isNotificationVibrateEnabled() {
        return preferenceManager.getBoolean("notification_novel_update_enable_vibration", true);
    }


    /**
     * Below Jelly Bean the stored value is ignored and the default priority is always returned.
     */
    public int getNotificationPriority() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return preferenceManager.getInt("notification_novel_update_priority", Notification.PRIORITY_DEFAULT);
        }
        return Notification.PRIORITY_DEFAULT;
    }

    public void setNotificationPriority(int value) {
        preferenceEditor.putInt("notification_novel_update_priority", value);
        preferenceEditor.apply();
    }

    public void setNotificationNovelComment(boolean value) {
        preferenceEditor.putBoolean("notification_comment_novel_enable", value);
        preferenceEditor.apply();
    }


    /**
     * Defaults to true like the other switches.
     */
    public boolean isNotificationNovelCommentEnabled() {
        return preferenceManager.getBoolean("notification_comment_novel_enable", true);
    }


}
