/*
 * Keeps one process-wide holder for a DAORegisterSocialProfile, so one screen can store it with
 * setDao and another can read it with getDao. getDao returns null until a DAO is set. The instance
 * is created lazily on the first getInstance call.
 */
package com.ixvotix.apps.helper;

import android.content.Context;

import app.util.AppContextHolder;
import com.ixvotix.apps.dao.DAORegisterSocialProfile;

public class SocialProfileManager {
    private static SocialProfileManager instance = null;
    private Context mContext = AppContextHolder.getInstance().getContext();

    private DAORegisterSocialProfile dao;

    public static SocialProfileManager getInstance(){
        if(instance == null){
            instance = new SocialProfileManager();
        }

        return instance;
    }

    private SocialProfileManager(){

    }

    public DAORegisterSocialProfile getDao() {
        return dao;
    }

    public void setDao(DAORegisterSocialProfile dao) {
        this.dao = dao;
    }
}
