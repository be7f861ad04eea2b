/*
 * Decides whether the app needs a critical update, an optional update or none. It compares
 * server-supplied version codes with the app's code 221 and with a skipped version read from the
 * "APP_UPDATE" preferences. A single lazily created instance captures the context from
 * AppContextHolder, which must already hold a context before the first getInstance call.
 */
package com.ixvotix.apps.helper;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppContextHolder;

public class CheckUpdateApp {

    private static CheckUpdateApp instance = null ;
    private SharedPreferences mSharedPreferences  = null ;
    private Context mContext = null ;

    public static CheckUpdateApp getInstance(){
        if(instance == null ){
            instance = new CheckUpdateApp();
        }
        return  instance ;
    }

    private CheckUpdateApp(){
        this.mContext = AppContextHolder.getInstance().getContext();
        this.mSharedPreferences    = mContext.getSharedPreferences("APP_UPDATE", Context.MODE_PRIVATE);
    }

    /**
     * Examples: critical 221 gives "critical", because equality counts. Critical 200, normal 225
     * and skip 0 give "normal". Critical 200, normal 225 and skip 225 give "latest-version",
     * because a skipped version suppresses the optional prompt. The critical test ignores the skip
     * value.
     */
    public String checkCaseUpdateApp(int versionCritical , int versionNormal){
        String updateStatus ="" ;
        String CRITICAL = "critical" ;
        String NORMAL   = "normal";
        String LATEST   = "latest-version" ;
        int VersionCodeApp = 221;
        int VersionSkip    = mSharedPreferences.getInt("VERSION_SKIP", 0);

        AppDebug.log("APP_UPDATE" , "VersionCritical : "+versionCritical+" , VersionNormal : "+versionNormal+" VersionCodeApp : "+VersionCodeApp+" , VersionSkip : "+VersionSkip);
        if(versionCritical >= VersionCodeApp){
            updateStatus = CRITICAL ;
        } else if(versionNormal > VersionCodeApp && versionNormal > VersionSkip){
            updateStatus = NORMAL ;
        }else{
            updateStatus = LATEST ;
        }

        return updateStatus ;

    }
}
