/*
 * Files content reports against a story or one of its chapters by POSTing a reason to the story's
 * report endpoint under the password grant, so a signed-in user's token is used. Both methods hit
 * the same URL; a chapter report differs only by an extra chapter field. The shared instance is
 * kept in a static field as in the sibling API classes.
 */
package com.ixvotix.apps.model;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.helpers.MapBuider;
import com.ixvotix.DDAL.libraries.BaseAPI;

public class APIReport extends BaseAPI {
    private static APIReport instance;

    /**
     * Returns the cached instance once one exists rather than building another.
     */
    public static APIReport newInstance () {
        if (instance == null) {
            instance = new APIReport();
        }
        return instance;
    }

    public static APIReport getInstance () {
        return getInstance(false);
    }

    public static APIReport getInstance (boolean newInstance) {
        if (newInstance) {
            return newInstance();
        } else {
            if (instance == null) {
                instance = newInstance();
            }
            return instance;
        }
    }

    public APIReport reportStory (int storyId, String reason, CallbackerJSON callbackerJSON) {

        MapBuider b = MapBuider.attach("reason", reason);
        return (APIReport) requestWithOAuth2("POST", url("/novel/" + storyId + "/report/"), b, BaseAPI.GrantType.OAuth_PASSWORD, callbackerJSON);

    }

    public APIReport reportChapter (int storyId, int chapterId, String reason, CallbackerJSON callbackerJSON) {

        // For storyId 12 and chapterId 3 this posts reason plus chapter=3 to /novel/12/report/.
        MapBuider b = MapBuider.attach("reason", reason)
                                .with("chapter" , chapterId);
        return (APIReport) requestWithOAuth2("POST", url("/novel/" + storyId + "/report/"), b, BaseAPI.GrantType.OAuth_PASSWORD, callbackerJSON);

    }
}
