/*
 * Reads the signed-in user's sticker packs, and the stickers in one pack, through bodiless GET
 * calls under the password grant.
 */
package com.ixvotix.apps.model;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.libraries.BaseAPI;

public class APISticker extends BaseAPI {

    private static APISticker instance;

    /**
     * Constructs a fresh object on every call, and the no-argument getInstance passes true, so by
     * default each caller gets its own instance; only getInstance(false) uses the cached one.
     */
    public static APISticker newInstance () {
        return new APISticker();
    }

    public static APISticker getInstance () {
        return getInstance(true);
    }

    public static APISticker getInstance (boolean newInstance) {
        if (newInstance) {
            return newInstance();
        } else {
            if (instance == null) {
                instance = newInstance();
            }
            return instance;
        }
    }

    public APISticker getMyStickerPack (CallbackerJSON callbackerJSON) {

        return (APISticker) requestWithOAuth2 ("GET", url("/me/sticker"), null, BaseAPI.GrantType.OAuth_PASSWORD, callbackerJSON);

    }

    public APISticker getStickerList (int packId, CallbackerJSON callbackerJSON) {

        // A packId of 5 fetches /me/sticker/5.
        return (APISticker) requestWithOAuth2 ("GET", url("/me/sticker/" + packId), null, BaseAPI.GrantType.OAuth_PASSWORD, callbackerJSON);

    }


}
