/*
 * Sends the signed-in user's novel bookmarks to and from the server. All three calls target
 * /me/bookmark/novel through BaseAPI's OAuth2 request with the password grant: POST adds and PUT
 * removes the items named by type and item_list, and GET fetches the stored list. Results are
 * delivered to the given callback.
 */
package app.api3;

import com.ixvotix.DDAL.libraries.BaseAPI;
import com.ixvotix.DDAL.helpers.MapBuider;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;

public class BookmarkApi extends BaseAPI {

    public static BookmarkApi newInstance() {
        return new BookmarkApi();
    }

    public BookmarkApi addSyncBookmark(String type, String item_list, CallbackerJSON _callback) {
        MapBuider params = MapBuider.attach()
                .with("type", type)
                .with("item_list", item_list);

        // The result of requestWithOAuth2 is cast to BookmarkApi and returned.
        return (BookmarkApi) this.requestWithOAuth2("POST",
                url("/me/bookmark/novel"),
                params,
                BaseAPI.GrantType.OAuth_PASSWORD,
                _callback);
    }

    public BookmarkApi getSyncBookmark(CallbackerJSON _callback) {
        return (BookmarkApi) this.requestWithOAuth2("GET",
                url("/me/bookmark/novel"),
                null,
                BaseAPI.GrantType.OAuth_PASSWORD,
                _callback);
    }

    public BookmarkApi removeSyncBookmark(String type, String item_list, CallbackerJSON _callback) {
        MapBuider params = MapBuider.attach()
                .with("type", type)
                .with("item_list", item_list);

        return (BookmarkApi) this.requestWithOAuth2("PUT",
                url("/me/bookmark/novel"),
                params,
                BaseAPI.GrantType.OAuth_PASSWORD,
                _callback);
    }

}
