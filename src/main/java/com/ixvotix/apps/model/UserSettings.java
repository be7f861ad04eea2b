/*
 * Keeps one user's settings, currently just whether notifications are wanted, in a private
 * preferences file named after the user ID. The constructor builds the file name before init opens
 * that file and an editor through the app-wide context.
 */
package com.ixvotix.apps.model;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppContextHolder;
import com.ixvotix.apps.helper.AppDebug;

public class UserSettings {
    public static final String STORAGE_KEY = "setting";
    public static final String CONFIG_KEY_NOTIFICATION = STORAGE_KEY+".notification";

    private Context context;
    private SharedPreferences preference;
    private SharedPreferences.Editor editor;
    private int userID;
    /**
     * Template filled once by initPreferenceKey, so user 42 gives "42.settings".
     */
    private String preferenceKey = "{userID}.settings";
    public UserSettings(Context context, int userID ){
        this.userID = userID;

        initPreferenceKey();
        init();
    }

    private void initPreferenceKey(){
        preferenceKey = preferenceKey.replace("{userID}",String.valueOf(userID));
    }

    public UserSettings init(){
        AppDebug.log("debug_setting_noti","preferenceKey = "+preferenceKey);
        preference = AppContextHolder.getInstance().getContext().getSharedPreferences(preferenceKey,Context.MODE_PRIVATE);
        editor = preference.edit();
        return this;
    }

    public void setGetNotificationState(boolean state){
        editor.putBoolean(CONFIG_KEY_NOTIFICATION,state);
        // commit writes synchronously before returning.
        editor.commit();

    }
    public boolean isGetNotification(){
        // Defaults to true until a state has been saved.
        return preference.getBoolean(CONFIG_KEY_NOTIFICATION,true);
    }
}
