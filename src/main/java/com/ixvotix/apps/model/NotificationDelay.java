/*
 * Stores one notification timestamp as a long in a private SharedPreferences file named
 * notification.delay. The constructor binds the preferences and editor through init, setTime
 * writes the value with a synchronous commit, and getTime returns 0 when nothing has been stored.
 */
package com.ixvotix.apps.model;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppContextHolder;

public class NotificationDelay {

    public static final String STORAGE_KEY = "setting";
    public static final String CONFIG_KEY_TIME_NOTI = "notification.timestamp";

    private String preferenceKey= "notification.delay";
    private SharedPreferences preference;
    private SharedPreferences.Editor editor;
    private Context context;
    private int userID;


    public NotificationDelay(){
        init();
    }

    public NotificationDelay init(){

        preference = AppContextHolder.getInstance()
                .getContext().getSharedPreferences(preferenceKey, Context.MODE_PRIVATE);
        editor = preference.edit();
        return this;
    }


    public void setTime(Long time){
        editor.putLong(CONFIG_KEY_TIME_NOTI,time);
        editor.commit();
    }

    public Long getTime(){
        return preference.getLong(CONFIG_KEY_TIME_NOTI,(long)0);
    }

}
