/*
 * Wraps the novel service's HTTP endpoints as chainable methods. Each method fills an optional
 * MapBuider parameter map, picks a verb, path and OAuth2 grant, and passes them with the caller's
 * callback to requestWithOAuth2, which it inherits from BaseAPI. Public reads and guest actions
 * use the client credentials grant. Favorites, bookmarks, settings, push-style notifications and
 * member comments use the password grant. A few chapter and pack calls let properly() pick the
 * grant from DDUser's login state. Callers normally reach it through getInstance, which by default
 * reuses one static instance.
 */
package com.ixvotix.apps.model;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.callbacker.CallbackerString;
import com.ixvotix.DDAL.callbacker.CallbackerStringToken;
import com.ixvotix.DDAL.helpers.Loginable;
import com.ixvotix.DDAL.helpers.MapBuider;
import com.ixvotix.DDAL.libraries.BaseAPI;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.helper.AppDebug;

public class APINovel extends BaseAPI implements Loginable {

    /**
     * Shared instance, created lazily by getInstance(false) and kept from then on; instances from
     * newInstance or getInstance(true) are never stored here.
     */
    private static APINovel instance = null;

    public static APINovel newInstance()
    {
        return new APINovel();
    }

    static public APINovel getInstance()
    {
        return getInstance(false);
    }

    /**
     * With createNew true, a fresh instance is returned that is not remembered; otherwise the
     * first call creates the shared instance and later calls return that same object.
     */
    static public APINovel getInstance(boolean createNew)
    {
        if (createNew)
            return newInstance();

        if (instance == null)
            instance = newInstance();

        return instance;
    }

    /**
     * Unlike the filtered listings, page and limit are put in as given, without null checks or
     * string conversion, and this listing is sent with POST rather than GET.
     */
    public APINovel list(Integer page, Integer limit, CallbackerJSON callback) {
        MapBuider params = MapBuider.attach("page", page).with("limit", limit);
        return (APINovel) requestWithOAuth2("POST", url("/novel/"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }

    public APINovel lasted(Integer mc, Integer sc, Type type, Status status, SortBy sortBy, Integer page, Integer limit, CallbackerJSON callback) {

        // Every filter is optional: a null argument leaves its key out of the request entirely
        // instead of sending an empty value.
        MapBuider params = MapBuider.attach();

        if (mc != null)
            params.with("mc", mc.toString());

        if (sc != null)
            params.with("sc", sc.toString());

        // ALL and null both omit the filter; SHORT sends type=1 and any other value sends type=2.
        if (type != null && type != Type.ALL)
            params.with("type", type == Type.SHORT ? 1 : 2);

        // Status travels as is_end: COMPLETE gives 1, any other value apart from ALL gives 2.
        if (status != null && status != Status.ALL)
            params.with("is_end", status == Status.COMPLETE ? 1 : 2);

        // There is no "all" case for sorting: any non-null sortBy is sent, MOST_VIEWED as 1 and
        // every other value as 0.
        if (sortBy != null)
            params.with("sort_by", sortBy == SortBy.MOST_VIEWED ? 1 : 0);

        if (page != null)
            params.with("page", page.toString());

        if (limit != null)
            params.with("limit", limit.toString());

        return (APINovel) requestWithOAuth2("GET", url("/novel/lasted/"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }

    /**
     * Uses the same filter encoding as lasted, without sort_by, against the /novel/top/ path.
     */
    public APINovel top(Integer mc, Integer sc, Type type, Status status, Integer page, Integer limit, CallbackerJSON callback) {

        MapBuider params = MapBuider.attach();

        if (mc != null)
            params.with("mc", mc.toString());

        if (sc != null)
            params.with("sc", sc.toString());

        if (type != null && type != Type.ALL)
            params.with("type", type == Type.SHORT ? 1 : 2);

        if (status != null && status != Status.ALL)
            params.with("is_end", status == Status.COMPLETE ? 1 : 2);

        if (page != null)
            params.with("page", page.toString());

        if (limit != null)
            params.with("limit", limit.toString());

        return (APINovel) requestWithOAuth2("GET", url("/novel/top/"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }

    /**
     * Each text criterion and its not-prefixed exclusion is sent only when non-null; an empty
     * string is not null, so it is still sent.
     */
    public APINovel search(String title, String writer, String desc, String notTitle, String notWriter, String notDesc, Integer mc, Integer sc, Integer page, Integer limit, CallbackerJSON callback) {

        MapBuider params = MapBuider.attach();

        if (title != null)
            params.with("title", title);

        if (writer != null)
            params.with("writer", writer);

        if (desc != null)
            params.with("desc", desc);


        if (notTitle != null)
            params.with("notTitle", notTitle);

        if (notWriter != null)
            params.with("notWriter", notWriter);

        if (notDesc != null)
            params.with("notDesc", notDesc);


        if (mc != null)
            params.with("mc", mc.toString());

        if (sc != null)
            params.with("sc", sc.toString());


        if (page != null)
            params.with("page", page.toString());

        if (limit != null)
            params.with("limit", limit.toString());

        return (APINovel) requestWithOAuth2("GET", url("/novel/search/"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }

    /**
     * Sends a caller-built parameter map unchanged to the same search path, for queries the
     * fixed-argument overload cannot express.
     */
    public APINovel search(MapBuider params, CallbackerJSON callback) {
        return (APINovel) requestWithOAuth2("GET", url("/novel/search/"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }

    /**
     * Free-text variant of the same search path: the keyword goes out as q, and a null keyword,
     * page or limit is left out.
     */
    public APINovel freeTextSearch(String keyword, Integer page, Integer limit, CallbackerJSON callback) {

        MapBuider params = MapBuider.attach();

        if (keyword != null)
            params.with("q", keyword.toString());

        if (page != null)
            params.with("page", page.toString());

        if (limit != null)
            params.with("limit", limit.toString());

        return (APINovel) requestWithOAuth2("GET", url("/novel/search/"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }

    /**
     * Story data is read with client credentials and no parameters; preface below follows the same
     * pattern.
     */
    public APINovel story(int id, CallbackerJSON callback) {
        return (APINovel) requestWithOAuth2("GET", url("/novel/" + id + "/"), null, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }

    public APINovel preface(int id, CallbackerJSON callback) {
        return (APINovel) requestWithOAuth2("GET", url("/novel/" + id + "/preface"), null, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }

    /**
     * The grant follows login state through properly(), so a logged-in user's token is used when
     * available and guests still get a client credentials request.
     */
    public APINovel chapter(int novelId, CallbackerJSON callback) {
        return (APINovel) requestWithOAuth2("GET", url("/novel/" + novelId + "/chapter"), null, this.properly(), callback);
    }

    public APINovel chapterWithPack(int novelId, CallbackerJSON callback) {
        // The with=pack_detail,chapter_purchased query is written into the path string itself,
        // since no parameter map is passed.
        return (APINovel) requestWithOAuth2("GET", url("/novel/" + novelId + "/chapter?with=pack_detail,chapter_purchased"), null, this.properly(), callback);
    }

    public APINovel chapter(int novelId, int chapter, CallbackerJSON callback) {
        // MapBuider.attach gets the single key only_header; this variant uses client credentials,
        // while chapterWithHeader sends the same request with the password grant.
        return (APINovel) requestWithOAuth2("GET", url("/novel/" + novelId + "/chapter/" + chapter + "/"), MapBuider.attach("only_header"), GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }

    public APINovel chapterWithHeader(int novelId, int chapter, CallbackerJSON callback) {
        return (APINovel) requestWithOAuth2("GET", url("/novel/" + novelId + "/chapter/" + chapter + "/"), MapBuider.attach("only_header"), GrantType.OAuth_PASSWORD, callback);
    }

    public APINovel chapterWithBody(int novelId, int chapter, CallbackerJSON callback) {
        // Goes through requestWithOAuth2X instead of requestWithOAuth2 and leaves out only_header,
        // always with the password grant.
        return (APINovel) requestWithOAuth2X("GET", url("/novel/" + novelId + "/chapter/" + chapter + "/"), null, GrantType.OAuth_PASSWORD, callback);
    }

    public APINovel chapterUrl(int novelId, int chapter, CallbackerString callback) {

        String link = null;

        // Chapter 0 stands for the preface: novel 7 chapter 0 gives /novel/7/preface and chapter 3
        // gives /novel/7/chapter/3/; any other value, negatives included, takes the chapter path.
        if (chapter == 0)
            link = url("/novel/" + novelId + "/preface");
        else
            link = url("/novel/" + novelId + "/chapter/" + chapter + "/");

        // Nothing asynchronous is started here: the callback's success runs before this method
        // returns, with whatever requestUrl builds for the chosen grant.
        callback.success(requestUrl(link, this.properly()));
        return this;
    }

    public APINovel chapterUrl(int novelId, int chapter, CallbackerStringToken callback) {

        String link = null;

        if (chapter == 0)
            link = url("/novel/" + novelId + "/preface");
        else
            link = url("/novel/" + novelId + "/chapter/" + chapter + "/");

        // Also hands over the access token for the same grant; properly() is evaluated separately
        // for each argument.
        callback.success(requestUrl(link, this.properly()), this.getAccessToken(this.properly()));
        return this;
    }

    public APINovel pack(int novelId, CallbackerJSON callback) {
        return (APINovel) requestWithOAuth2("GET", url("/novel/" + novelId + "/pack/"), null, this.properly(), callback);
    }

    public APINovel pack(int novelId, int packId, CallbackerJSON callback) {
        // Unlike the pack list above, this path is built with urlVersion1_5 instead of url.
        return (APINovel) requestWithOAuth2("GET", urlVersion1_5("/novel/" + novelId + "/pack/" + packId), null, this.properly(), callback);
    }

    /**
     * The three favorite calls share one path and differ only in verb: GET checks, PUT adds,
     * DELETE removes, all with the password grant.
     */
    public APINovel isFavorite(int novelId, CallbackerJSON callback) {
        return (APINovel) requestWithOAuth2("GET", url("/novel/" + novelId + "/favorite/"), null, GrantType.OAuth_PASSWORD, callback);
    }

    public APINovel addFavorite(int novelId, CallbackerJSON callback) {
        return (APINovel) requestWithOAuth2("PUT", url("/novel/" + novelId + "/favorite/"), null, GrantType.OAuth_PASSWORD, callback);
    }

    public APINovel removeFavorite(int novelId, CallbackerJSON callback) {
        return (APINovel) requestWithOAuth2("DELETE", url("/novel/" + novelId + "/favorite/"), null, GrantType.OAuth_PASSWORD, callback);
    }

    public APINovel fanclub(int novelId, CallbackerJSON callback) {
        return fanclub(novelId, false, callback);
    }

    public APINovel fanclub(int novelId, boolean withFanclubList, CallbackerJSON callback) {
        // With withFanclubList true the query follows the trailing slash, so novel 5 gives
        // /novel/5/fanclub/?with=fanclub.
        return (APINovel) requestWithOAuth2("GET", url("/novel/" + novelId + "/fanclub/" + (withFanclubList ? "?with=fanclub" : "")), null, GrantType.OAuth_PASSWORD, callback);
    }


    public APINovel clearFavoriteNotify(CallbackerJSON callback) {
        return clearFavoriteNotify(null, callback);
    }

    public APINovel clearFavoriteNotify(Integer id, CallbackerJSON callback) {
        // A null id leaves the path ending in update/, while id 42 gives
        // /me/favorite/novel/update/42.
        return (APINovel) requestWithOAuth2("DELETE", url("/me/favorite/novel/update/" + (id != null ? id : "")), null, GrantType.OAuth_PASSWORD, callback);
    }

    public APINovel myFavorite(int page, int limit, final CallbackerJSON callback) {

        MapBuider params = MapBuider.attach()
                .with("page", page)
                .with("limit", limit);

        // The anonymous wrapper forwards success unchanged; how other outcomes reach the original
        // callback is left to the CallbackerJSON(callback) constructor.
        return (APINovel) requestWithOAuth2("GET", url("/me/favorite/novel/"), params, GrantType.OAuth_PASSWORD, new CallbackerJSON(callback) {
            @Override
            public void success(JsonWrapper result) {
                callback.success(result);
            }
        });
    }


    public APINovel notification(String type, int page, int limit, final CallbackerJSON callback) {

        MapBuider params = MapBuider.attach()
                .with("page", page)
                .with("limit", limit);

        // Only the favorite type sends a request; any other type returns at once without ever
        // calling the callback, and type must be non-null because equals is called on it.
        if (type.equals("favorite"))
            return (APINovel) requestWithOAuth2("GET", url("/me/favorite/novel/update/"), params, GrantType.OAuth_PASSWORD, new CallbackerJSON(callback) {
                @Override
                public void success(JsonWrapper result) {
                    callback.success(result);
                }
            });
        else
            return this;
    }


    public APINovel comment(int novelId, int page, int limit, CallbackerJSON callback) {
        MapBuider params = MapBuider.attach()
                .with("page", page)
                .with("limit", limit);
        return (APINovel) requestWithOAuth2("GET", url("/novel/" + novelId + "/comment/"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }

    public APINovel comment(int novelId, int chapter, int page, int limit, CallbackerJSON callback) {

        // A chapter of zero or less falls back to the novel-level comment list with the same page
        // and limit.
        if (chapter <= 0)
            return comment(novelId, page, limit, callback);

        MapBuider params = MapBuider.attach()
                .with("page", page)
                .with("limit", limit);
        return (APINovel) requestWithOAuth2("GET", url("/novel/" + novelId + "/chapter/" + chapter + "/comment/"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }


    public APINovel subcomment(int novelId, int primaryCommentId, int page, int limit, CallbackerJSON callback) {
        // The page is sent under subpage, and primary names the parent comment whose replies are
        // listed.
        MapBuider params = MapBuider.attach()
                .with("primary", primaryCommentId)
                .with("subpage", page)
                .with("limit", limit);
        return (APINovel) requestWithOAuth2("GET", url("/novel/" + novelId + "/subcomment/"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }

    public APINovel subcomment(int novelId, int chapter, int primaryCommentId, int page, int limit, CallbackerJSON callback) {

        if (chapter <= 0)
            return subcomment(novelId, primaryCommentId, page, limit, callback);

        MapBuider params = MapBuider.attach()
                .with("primary", primaryCommentId)
                .with("subpage", page)
                .with("limit", limit);
        return (APINovel) requestWithOAuth2("GET", url("/novel/" + novelId + "/chapter/" + chapter + "/subcomment/"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }


    public APINovel addCommentByMember(int novelId, String message, CallbackerJSON callback) {
        return addCommentByMember(novelId, 0, message, callback);
    }

    public APINovel addCommentByMember(int novelId, int chapter, String message, CallbackerJSON callback) {

        MapBuider params = MapBuider.attach()
                .with("mode", "member")
                .with("message", message);

        // A chapter of zero or less, including the 0 passed by the shorter overload, posts to the
        // novel's own comment path; a positive chapter posts under that chapter.
        if (chapter > 0) {
            return (APINovel) requestWithOAuth2("POST", url("/novel/" + novelId + "/chapter/" + chapter + "/comment/"), params, GrantType.OAuth_PASSWORD, callback);
        } else {
            return (APINovel) requestWithOAuth2("POST", url("/novel/" + novelId + "/comment/"), params, GrantType.OAuth_PASSWORD, callback);
        }
    }

    public APINovel addCommentByMember(int novelId, int chapter, String message, String sticker, CallbackerJSON callback) {

        // Same routing as the overload above, with the sticker sent as an extra field.
        MapBuider params = MapBuider.attach()
                .with("mode", "member")
                .with("message", message)
                .with("sticker", sticker);

        if (chapter > 0) {
            return (APINovel) requestWithOAuth2("POST", url("/novel/" + novelId + "/chapter/" + chapter + "/comment/"), params, GrantType.OAuth_PASSWORD, callback);
        } else {
            return (APINovel) requestWithOAuth2("POST", url("/novel/" + novelId + "/comment/"), params, GrantType.OAuth_PASSWORD, callback);
        }
    }

    public APINovel addSubCommentByMember(int novelId, int primary, String message, CallbackerJSON callback) {
        return addSubCommentByMember(novelId, 0, primary, message, callback);
    }

    public APINovel addSubCommentByMember(int novelId, int chapter, int primary, String message, CallbackerJSON callback) {

        // Replies follow the same chapter rule as member comments, with primary naming the parent
        // comment; the sticker overload below only adds that field.
        MapBuider params = MapBuider.attach()
                .with("mode", "member")
                .with("primary", primary)
                .with("message", message);

        if (chapter > 0) {
            return (APINovel) requestWithOAuth2("POST", url("/novel/" + novelId + "/chapter/" + chapter + "/subcomment/"), params, GrantType.OAuth_PASSWORD, callback);
        } else {
            return (APINovel) requestWithOAuth2("POST", url("/novel/" + novelId + "/subcomment/"), params, GrantType.OAuth_PASSWORD, callback);
        }
    }

    public APINovel addSubCommentByMember(int novelId, int chapter, int primary, String message, String sticker, CallbackerJSON callback) {

        MapBuider params = MapBuider.attach()
                .with("mode", "member")
                .with("primary", primary)
                .with("message", message)
                .with("sticker", sticker);

        if (chapter > 0) {
            return (APINovel) requestWithOAuth2("POST", url("/novel/" + novelId + "/chapter/" + chapter + "/subcomment/"), params, GrantType.OAuth_PASSWORD, callback);
        } else {
            return (APINovel) requestWithOAuth2("POST", url("/novel/" + novelId + "/subcomment/"), params, GrantType.OAuth_PASSWORD, callback);
        }
    }


    /**
     * Guest comments carry no user token, so client credentials are used and the name and email
     * travel with the message instead.
     */
    public APINovel addCommentByGuest(int novelId, String message, String name, String email, CallbackerJSON callback) {

        MapBuider params = MapBuider.attach()
                .with("mode", "guest")
                .with("message", message)
                .with("email", email)
                .with("name", name);

        return (APINovel) requestWithOAuth2("POST", url("/novel/" + novelId + "/comment/"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }

    public APINovel addCommentByGuest(int novelId, int chapter, String message, String name, String email, CallbackerJSON callback) {

        MapBuider params = MapBuider.attach()
                .with("mode", "guest")
                .with("message", message)
                .with("email", email)
                .with("name", name);

        // Unlike the member version, chapter goes into the path unchecked, so 0 yields
        // /chapter/0/comment/ rather than the novel-level path.
        return (APINovel) requestWithOAuth2("POST", url("/novel/" + novelId + "/chapter/" + chapter + "/comment/"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }


    public APINovel report(int novelId, int chapterId, String reasonMessage, String contactEmail, CallbackerJSON callback) {

        // chapterId travels in the body, not the path, so every report posts to the novel-level
        // report path.
        MapBuider params = MapBuider.attach()
                .with("reason", reasonMessage)
                .with("chapter", chapterId)
                .with("email", contactEmail);

        return (APINovel) requestWithOAuth2("POST", url("/novel/" + novelId + "/report/"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }


    public APINovel getSyncBookmark(CallbackerJSON callback) {
        // Bookmark sync is per user, so these calls use the password grant.
        return (APINovel) requestWithOAuth2("GET", url("/me/bookmark/novel"), null, GrantType.OAuth_PASSWORD, callback);
    }

    public APINovel addSyncBookmark(String actionType, String syncData, CallbackerJSON callback) {

        // syncData is passed through as one string under item_list; adding uses POST, and removing
        // below uses PUT on the same path with the same two fields.
        MapBuider params = MapBuider.attach()
                .with("type", actionType)
                .with("item_list", syncData);

        return (APINovel) requestWithOAuth2("POST", url("/me/bookmark/novel"), params, GrantType.OAuth_PASSWORD, callback);
    }

    public APINovel removeSyncBookmark(String actionType, String syncData, CallbackerJSON callback) {

        MapBuider params = MapBuider.attach()
                .with("type", actionType)
                .with("item_list", syncData);

        return (APINovel) requestWithOAuth2("PUT", url("/me/bookmark/novel"), params, GrantType.OAuth_PASSWORD, callback);
    }

    public APINovel getSettingSyncBookmark(CallbackerJSON callback) {

        // Reads the user's settings from /me/settings; putSettingSyncBookmark below writes to the
        // same path.
        return (APINovel) requestWithOAuth2("GET", url("/me/settings"), null, GrantType.OAuth_PASSWORD, callback);
    }

    public APINovel putSettingSyncBookmark(CallbackerJSON callback) {

        // The fixed domain and action pair is all that is sent, with no value of its own.
        MapBuider params = MapBuider.attach()
                .with("domain", "novel")
                .with("action", "bookmark_sync");

        return (APINovel) requestWithOAuth2("PUT", url("/me/settings"), params, GrantType.OAuth_PASSWORD, callback);
    }

    public APINovel getAlsoView(int novelId, CallbackerJSON callback) {

        MapBuider params = MapBuider.attach()
                .with("story_id", novelId);

        // novelId is sent under story_id, and client credentials suffice since no user is
        // involved.
        return (APINovel) requestWithOAuth2("GET", url("/novel/recommend/alsoview"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }

    public APINovel postAlsoView(int currentStoryId, int lastStoryId, CallbackerJSON callback) {
        // Posts the pair of story ids to the same recommendation path that getAlsoView reads.
        MapBuider params = MapBuider.attach()
                .with("story_id", currentStoryId)
                .with("last_story_id", lastStoryId);

        return (APINovel) requestWithOAuth2("POST", url("/novel/recommend/alsoview"), params, GrantType.OAuth_CLIENT_CREDENTIALS, callback);
    }

    // Logged-in users use the password grant, guests the client credentials grant
    GrantType properly() {
        // Logs the login state on every call; the grant below comes from a second, separate
        // isLogin call.
        AppDebug.log("aaa", "APINovel.properly() isLogin=" + DDUser.getInstance().isLogin());
        return
                DDUser.getInstance().isLogin()
                        ? GrantType.OAuth_PASSWORD
                        : GrantType.OAuth_CLIENT_CREDENTIALS;
    }

}
