/*
 * Wraps one SharedPreferences file in typed setters and a generic getter, as a base for config
 * classes that reuse its setConfig and getConfig helpers. getInstance creates the single shared
 * instance and then calls initPreference, which opens the preference file named by that instance's
 * configNameSpace through the stored activity and keeps one editor. Every setter writes through
 * that editor and commits at once, and getConfig reads back from the same preference object.
 */
package com.ixvotix.apps.libraries.Config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Class ConfigTemplate
 *
 * .. Purpose:
 *      Main template class to make sub config
 *
 * .. Example:
 *      // in sub config
 *      public class sampleConfig extends ConfigTemplate {
 *
 *          public sampleConfig() {
 *              this.configNameSpace = "sampleConfigFileName";
 *          }
 *
 *          private final String isFirstTime = "isFirstTime";
 *
 *          public void setFirstTime(boolean isFirstRun) {
 *              this.setConfig(isFirstTime, isFirstRun);
 *          }
 *
 *          public boolean isFirstRun() {
 *              return this.getConfig(isFirstTime, true);
 *          }
 *
 *      }
 */

public class ConfigTemplate {
    protected String configNameSpace;
    protected Activity parentActivity;
    /**
     * These are static on the base class, so all subclasses share one instance, one preference
     * file and one editor.
     */
    protected static ConfigTemplate instance;
    protected static SharedPreferences.Editor editor;
    public static SharedPreferences preference;

    protected ConfigTemplate(Activity activity) {
        setParentActivity(activity);
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    public void setParentActivity(Activity parentActivity) {
        this.parentActivity = parentActivity;
    }


    /**
     * .. ฟังก์ชั่น:  getConfigNameSpace().. function::
     *
     * .. ใช้สำหรับ return ค่า ConfigNameSpace หรือ ชื่อ Preference file
     */

    public String getConfigNameSpace() {
        return configNameSpace;
    }


    /**
     * Only the activity from the first call is kept; later calls return the existing instance and
     * ignore their argument.
     */
    public static ConfigTemplate getInstance(Activity activity) {
        if (instance == null) {
            instance = new ConfigTemplate(activity);
            // Must run after instance is assigned, because initPreference reads both the activity
            // and the namespace from it.
            initPreference();
        }
        return instance;
    }


    /**
     * Requires a non-null instance, so it is only called from getInstance.
     */
    public static void initPreference() {
        preference = instance.getParentActivity().getSharedPreferences(instance.getConfigNameSpace(), Context.MODE_PRIVATE);
        editor = preference.edit();
    }


    /**
     * Each overload uses commit, which writes to disk before returning rather than in the
     * background.
     */
    protected void setConfig(String name, int value) {
        editor.putInt(name, value);
        editor.commit();
    }


    protected void setConfig(String name, String value) {
        editor.putString(name, value);
        editor.commit();
    }


    protected void setConfig(String name, Boolean value) {
        editor.putBoolean(name, value);
        editor.commit();
    }


    protected void setConfig(String name, Float value) {
        editor.putFloat(name, value);
        editor.commit();
    }


    protected void setConfig(String name, long value) {
        editor.putLong(name, value);
        editor.commit();
    }


    /**
     * Checks key presence with getAll, so a key stored with any value, even false or 0, is
     * returned rather than the default.
     */
    protected <T> T getConfig(String name, T defaultValue) {
        Map<String, ?> prefs = preference.getAll();
        if (!prefs.containsKey(name)) {
            return defaultValue;
        } else {

            // The cast is unchecked, so the stored type must match T; for example an Integer read
            // into a String variable fails at the caller.
            return (T) prefs.get(name);
        }

    }

}
