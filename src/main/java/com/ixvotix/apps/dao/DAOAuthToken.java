/*
 * Holds one token string read from the "token" JSON key; toString returns the raw token, which is
 * null until deserialization fills it.
 */
package com.ixvotix.apps.dao;

import com.google.gson.annotations.SerializedName;
import com.ixvotix.DDAL.dao.BaseDao;

/**
 * ข้อมูล Token
 */

public class DAOAuthToken extends BaseDao {

    public enum StoryType {
        STORY_LONG,
        STORY_SHORT
    }

    @SerializedName(value = "token")
    protected String token;

    public DAOAuthToken() {

    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return token;
    }

}
