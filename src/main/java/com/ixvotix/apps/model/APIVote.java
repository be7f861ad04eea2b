/*
 * Casts a vote for one chapter of a novel as a bodiless POST under the password grant, with one
 * cached instance shared through the static factories.
 */
package com.ixvotix.apps.model;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.libraries.BaseAPI;

public class APIVote extends BaseAPI {

    private static APIVote instance;

    /**
     * Returns the cached instance once it exists, so every factory path yields the same object.
     */
    public static APIVote newInstance () { 
        if (instance == null) {
            instance = new APIVote();
        }
        return instance;
    }

    public static APIVote getInstance () {
        return getInstance(false);
    }

    public static APIVote getInstance (boolean newInstance) {
        if (newInstance) {
            return newInstance();
        } else {
            if (instance == null) {
                instance = newInstance();
            }
            return instance;
        }
    }

    public APIVote voteChapter(int novel_id, int chapter_id, CallbackerJSON callbackerJSON) {
        // novel_id 7 and chapter_id 42 build /novel/7/chapter/42/vote/, trailing slash included.
        return (APIVote) requestWithOAuth2("POST", url("/novel/"+novel_id+"/chapter/"+chapter_id+"/vote/"), null, BaseAPI.GrantType.OAuth_PASSWORD, callbackerJSON);
    }
}
