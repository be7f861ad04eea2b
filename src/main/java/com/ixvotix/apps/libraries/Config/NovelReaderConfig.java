/*
 * Holds reader display settings, which are split across two preference stores: a private file
 * named by configNameSpace and the app's default shared preferences. The three getInstance
 * overloads differ only in which context opens the private file; each creates the single instance
 * on first use and caches both stores with one editor apiece. Night mode and bookmark sync are
 * written to both stores but read back only from the default store. Font size and line height go
 * only to the default store, while brightness and its system toggle go only to the private file.
 * The byte constants give the expected values for font size, line height and phone hold side.
 */
package com.ixvotix.apps.libraries.Config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.util.AppContextHolder;

public class NovelReaderConfig {
    /**
     * Private file named NovelReaderPref, opened through the context given to getInstance.
     */
    private static SharedPreferences preference;
    private static SharedPreferences.Editor editor;
    /**
     * Default shared preferences, always opened through AppContextHolder's context.
     */
    private static SharedPreferences preferenceManager;
    private static SharedPreferences.Editor preferenceEditor;

    protected String configNameSpace;
    protected static NovelReaderConfig instance;

    /* FONTSIZE */
    public static final byte TEXTSIZE_SMALL = 1;
    public static final byte TEXTSIZE_NORMAL = 2;
    public static final byte TEXTSIZE_LARGE = 3;
    public static final byte TEXTSIZE_XLARGE = 4;
    public static final byte TEXTSIZE_XXLARGE = 5;

    /* LINE HEIGHT*/
    public static final byte LINEHEIGHT_SMALL = 1;
    public static final byte LINEHEIGHT_MEDIUM = 2;
    public static final byte LINEHEIGHT_LARGE = 3;
    public static final String
            LINEHEIGHT_SMALL_TEXT = "small",
            LINEHEIGHT_MEDIUM__TEXT = "medium",
            LINEHEIGHT_LARGE__TEXT = "large";

    /* HOLD PHONE */
    public static final byte HOLD_RIGHT = 1;
    public static final byte HOLD_LEFT = 2;

    public String getConfigNameSpace() {
        return configNameSpace;
    }


    public static NovelReaderConfig getInstance(Context context) {
        if (instance == null) {
            // The constructor sets configNameSpace before the next line reads it, so the private
            // file is always NovelReaderPref.
            instance = new NovelReaderConfig();
            preference = context.getSharedPreferences(instance.getConfigNameSpace(), Context.MODE_PRIVATE);
            editor = preference.edit();
            preferenceManager = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext());
            preferenceEditor = preferenceManager.edit();
        }
        return instance;
    }

    /**
     * Uses the application context rather than the activity to open the private file.
     */
    public static NovelReaderConfig getInstance(Activity activity) {
        if (instance == null) {
            instance = new NovelReaderConfig();
            preference = activity.getApplicationContext().getSharedPreferences(instance.getConfigNameSpace(), Context.MODE_PRIVATE);
            editor = preference.edit();
            preferenceManager = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext());
            preferenceEditor = preferenceManager.edit();
        }
        return instance;
    }

    public static NovelReaderConfig getInstance() {
        if (instance == null) {
            instance = new NovelReaderConfig();
            preference = AppContextHolder.getInstance().getContext().getSharedPreferences(instance.getConfigNameSpace(), Context.MODE_PRIVATE);
            editor = preference.edit();
            preferenceManager = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext());
            preferenceEditor = preferenceManager.edit();
        }
        return instance;
    }

    /////////////////
    public SharedPreferences getSharedPreference() {
        // Returns the default store, not the private file.
        return preferenceManager;
    }

    private NovelReaderConfig() {
        configNameSpace = "NovelReaderPref";
    }

    /**
     * Writes the same key to both stores with commit, but getNightMode reads only from the default
     * store.
     */
    public void setNightMode(boolean mode) {
        editor.putBoolean("pref_setting_night_mode", mode);
        editor.commit();
        preferenceEditor.putBoolean("pref_setting_night_mode", mode);
        preferenceEditor.commit();
    }

    public boolean getNightMode() {
        return preferenceManager.getBoolean("pref_setting_night_mode", false);
    }

    /**
     * The private file is committed at once, while the default store is applied in the background.
     */
    public void setSyncBookmark(boolean isSync) {
        editor.putBoolean("pref_setting_sync_bookmark", isSync);
        editor.commit();
        preferenceEditor.putBoolean("pref_setting_sync_bookmark", isSync);
        preferenceEditor.apply();
    }

    public boolean getSyncBookmark() {
        return preferenceManager.getBoolean("pref_setting_sync_bookmark", false);
    }

    public void setFontSize(int value) {
        preferenceEditor.putInt("pref_setting_font_size", value);
        preferenceEditor.commit();
    }

    /**
     * If the stored value is not an int, getInt throws ClassCastException; this catches it and
     * returns TEXTSIZE_SMALL.
     */
    public int getFontSize() {
        int value = TEXTSIZE_SMALL;
        try {
            value = preferenceManager.getInt("pref_setting_font_size", TEXTSIZE_SMALL);
        }catch (ClassCastException e){}
        return value;
    }


    public void setLineHeight(int value) {
        preferenceEditor.putInt("pref_setting_line_height", value);
        preferenceEditor.commit();
    }

    public int getLineHeight() {
        return preferenceManager.getInt("pref_setting_line_height", LINEHEIGHT_SMALL);
    }

    public void setBrightness(int brightness) {
        editor.putInt("brightness", brightness);
        editor.commit();
    }

    /**
     * A result of -1 means no brightness has been saved yet.
     */
    public int getBrightness() {
        return preference.getInt("brightness", -1);
    }

    public void setUseSystemBrightness(boolean useSystemBrightness) {
        editor.putBoolean("pref_setting_user_system_brightness", useSystemBrightness);
        editor.commit();
    }

    /**
     * Defaults to true, so the reader follows the system brightness until this is turned off.
     */
    public boolean isUseSystemBrightness() {
        return preference.getBoolean("pref_setting_user_system_brightness", true);
    }

    /**
     * No setter exists here, so this value is only changed by other writers to the default store.
     */
    public int getHoldPhone() {
        return preferenceManager.getInt("pref_setting_hold_phone", HOLD_RIGHT);
    }

}
