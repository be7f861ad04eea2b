package app.api3;

import com.ixvotix.DDAL.libraries.BaseApi;
import app.session2.RequestParams;
import callback.ApiCallback;

public class BookmarkApi extends BaseApi {

    public static BookmarkApi newInstance() {
        return new BookmarkApi();
    }

    /**
     * Add, read and remove all use the same path and password-type OAuth2. Only the HTTP method
     * tells them apart: POST, GET or PUT.
     */
    public BookmarkApi addSyncBookmark(String type, String item_list, ApiCallback _callback) {
        RequestParams params = RequestParams.attach()
                .with("type", type)
                .with("item_list", item_list);

        return (BookmarkApi) this.requestWithOAuth2("POST",
                url("/me/bookmark/novel"),
                params,
                BaseApi.OAuthType.OAuth_PASSWORD,
                _callback);
    }

    public BookmarkApi getSyncBookmark(ApiCallback _callback) {
        return (BookmarkApi) this.requestWithOAuth2("GET",
                url("/me/bookmark/novel"),
                null,
                BaseApi.OAuthType.OAuth_PASSWORD,
                _callback);
    }

    public BookmarkApi removeSyncBookmark(String type, String item_list, ApiCallback _callback) {
        RequestParams params = RequestParams.attach()
                .with("type", type)
                .with("item_list", item_list);

        // Removal is sent as PUT, with the same type and item_list parameters as the add.
        return (BookmarkApi) this.requestWithOAuth2("PUT",
                url("/me/bookmark/novel"),
                params,
                BaseApi.OAuthType.OAuth_PASSWORD,
                _callback);
    }

}
