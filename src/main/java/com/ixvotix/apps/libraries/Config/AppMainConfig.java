package com.ixvotix.apps.libraries.Config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppContextHolder;

/**
 * Singleton over the "MainPref" preference file. All callers share the static preference and
 * editor that are set on the first getInstance call.
 */
public class AppMainConfig {
    private static SharedPreferences preference;
    private static SharedPreferences.Editor editor;
    protected String configNameSpace;
    public Activity parentActivity;
    protected static AppMainConfig instance;

    private AppMainConfig(Activity activity) {
        configNameSpace = "MainPref";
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
     * Only the first call builds the instance and opens the file. The activity argument is never
     * read; the file always comes from the Contextor context.
     */
    public static AppMainConfig getInstance(Activity activity) {
        if (instance == null) {
            instance = new AppMainConfig(activity);
            preference = AppContextHolder.getInstance().getContext().getSharedPreferences(instance.getConfigNameSpace(), Context.MODE_PRIVATE);
            editor = preference.edit();
        }
        return instance;
    }

    private final String isFirstTime = "firsttime";

    /**
     * .. ฟังก์ชั่น:  setFirstTime(Boolean isFirstRun).. function::
     *
     * .. ใช้สำหรับ เก็บค่าว่าเป็นการเปิดแอพครั้งแรกหรือไม่
     *
     * :param: isFirstRun value ที่ต้องการ save ครับ
     */


    public void setFirstTime(boolean isFirstRun) {
        // commit writes synchronously, so a read right after it sees the new value.
        editor.putBoolean(isFirstTime, isFirstRun);
        editor.commit();
    }


    /**
     * .. ฟังก์ชั่น:  isFirstTime().. function::
     *
     * .. ใช้สำหรับ หาว่าเปิดแอพครั้งแรกหรือยัง
     *
     */

    public boolean isFirstTime() {
        // Defaults to true, so a fresh install counts as a first run until this is set to false.
        return preference.getBoolean(isFirstTime, true);
    }


    private final String isFirstTimeOpenBookMark = "first_time_open_bookmark";

    /**
     * .. ฟังก์ชั่น:  setFirstTimeOpenBookMark(Boolean value).. function::
     *
     * .. ใช้สำหรับ เก็บค่าว่าจอ Bookmark ถูกเปิดแบบ ครั้งแรกหรือยัง
     *
     * :param: value value ที่ต้องการ save ครับ
     */


    public void setFirstTimeOpenBookMark(boolean value) {
        editor.putBoolean(isFirstTimeOpenBookMark, value);
        editor.commit();
    }


    /**
     * .. ฟังก์ชั่น:  isFirstTimeOpenBookMark().. function::
     *
     * .. ใช้สำหรับ หาว่าเปิด Bookmark ครั้งแรกหรือยัง
     *
     */

    public boolean isFirstTimeOpenBookMark() {
        return preference.getBoolean(isFirstTimeOpenBookMark, true);
    }
}
