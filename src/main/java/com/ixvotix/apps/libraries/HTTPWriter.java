/*
 * Wraps the writer API in a singleton built on BaseHTTP. The constructor sends a token request at
 * once, and when a response arrives, a salted MD5 hex digest of the token is kept in the static
 * token_encode. Each load method adds an action name and that encoded token to the caller's
 * MapBuider. It then sends a GET through the inherited engine, with a listener and the type to
 * parse into. The result reaches the Callbacker as true with the parsed object, or false. Loads
 * sent before the auth response is handled carry token_encode's initial value.
 */
package com.ixvotix.apps.libraries;

import android.util.Log;

import com.ixvotix.DDAL.callbacker.Callbacker;
import com.ixvotix.DDAL.helpers.MapBuider;
import com.ixvotix.DDAL.libraries.http.BaseHTTP;
import com.ixvotix.DDAL.libraries.http.HTTPEngineException;
import com.ixvotix.DDAL.libraries.http.HTTPEngineListener;
import com.ixvotix.apps.dao.DAOAuthToken;
import com.ixvotix.apps.dao.DAOCustomList;
import com.ixvotix.apps.dao.DAONovelChapter;
import com.ixvotix.apps.dao.DAONovelCover;
import com.ixvotix.apps.dao.DAOStoryList;
import com.ixvotix.apps.dao.DefaultDAO;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;

public class HTTPWriter extends BaseHTTP {

    /**
     * The instance field comes from BaseHTTP, so the cast holds when this method is what created
     * it.
     */
    public static HTTPWriter getInstance() {
        if (instance == null) instance = new HTTPWriter();
        return (HTTPWriter) instance;
    }

    private static final String BASE_DOMAIN_DEV = "https://www.writer-api.example";

    /**
     * Each construction sends a new token request, so every new HTTPWriter asks for a fresh token.
     */
    public HTTPWriter() {
        auth();
    }

    //หา Token ของ Services
    private void auth() {
        MapBuider map = new MapBuider();
        map.with("auth");
        HTTPEngineListener<DefaultDAO<DAOAuthToken>> listener = new HTTPEngineListener<DefaultDAO<DAOAuthToken>>() {
            @Override
            public void onResponse(DefaultDAO<DAOAuthToken> dao, String rawBody) {
                // A null dao goes to onFailure, which only logs, so token_encode keeps its
                // previous value.
                if (dao != null) {
                    String token = dao.getData().getToken();
                    token_encode = tokenEncode(token);
                    Log.i("aaaa", "Auth Token received");
                } else {
                    this.onFailure(dao, rawBody, null);
                }
            }

            @Override
            public void onFailure(DefaultDAO<DAOAuthToken> dao, String rawBody, HTTPEngineException exception) {
                Log.i("aaaa", "HTTPWriter ไม่สามารถขอ TOKEN ได้ " + rawBody);
            }
        };

        // TypeToken captures the generic DefaultDAO<DAOAuthToken> type, which a class literal
        // cannot express, so the engine can parse the nested data.
        Type dataType = new TypeToken<DefaultDAO<DAOAuthToken>>() {
        }.getType();

        // The token is requested from the story endpoint. The result goes only to the listener
        // above and is never passed to a caller.
        GET(url("/api/writer/story"), map, listener, dataType);
    }

    /**
     * Shared by all instances and set only in the auth listener and sent with every load request.
     */
    private static String token_encode = "";

    // MD5 hex digest of the salted token
    private String tokenEncode(String token) {
        // The token is wrapped in a fixed prefix and suffix before hashing, so the digest differs
        // from a plain MD5 of the token.
        String tokenTrim = "<SALT_PREFIX>" + token + "<SALT_SUFFIX>";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() with no argument uses the platform default charset.
            md.update(tokenTrim.getBytes());
            byte byteData[] = md.digest();
            StringBuffer sb = new StringBuffer();
            for (byte b : byteData) {
                // Masking with 0xff and formatting with %02x gives two lowercase hex digits per
                // byte, so the 16 digest bytes become 32 characters; for example, byte -1 becomes
                // "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {

        }
        // Reached only when MD5 is unavailable, in which case token_encode becomes null.
        return null;
    }

    // Load Top 100 Novel
    public Call loadTop100(MapBuider build, Callbacker callbacker) {
        // The caller's builder is changed in place before it is sent.
        build.with("top100");
        build.with("token", token_encode);

        // Copied to a final local so the anonymous listener can capture it.
        final Callbacker callback = callbacker;

        HTTPEngineListener<DAOStoryList> listener = new HTTPEngineListener<DAOStoryList>() {
            @Override
            public void onResponse(DAOStoryList dao, String rawBody) {
                if (dao != null) {
                    Log.i("aaa", "HTTPWriter โหลด top 100 แล้วนะ");
                    callback.run(true, dao);

                } else {
                    this.onFailure(dao, rawBody, null);
                }
            }

            @Override
            public void onFailure(DAOStoryList dao, String rawBody, HTTPEngineException exception) {
                Log.i("aaa", "HTTPWriter ไม่สามารถเชื่อมต่อได้ในขณะนี้ " + rawBody);
                // The Callbacker gets false with the dao given here, which is null when onFailure
                // is reached from onResponse.
                callback.run(false, dao);
            }
        };

        // Parsed as the plain DAOStoryList class, while the other loads parse into a DefaultDAO
        // wrapper.
        return GET(url("/api/writer/listing"), build, listener, DAOStoryList.class);
    }

    // Load Content Filter (Novel)
    public Call loadFilter(MapBuider build, Callbacker callbacker) {
        build.with("filter");
        build.with("token", token_encode);
        final Callbacker callback = callbacker;

        HTTPEngineListener<DefaultDAO<DAOCustomList>> listener = new HTTPEngineListener<DefaultDAO<DAOCustomList>>() {
            @Override
            public void onResponse(DefaultDAO<DAOCustomList> dao, String rawBody) {
                if (dao != null) {
                    Log.i("aaa", "HTTPWriter โหลด Filter แล้วนะ");
                    callback.run(true, dao);
                } else {
                    this.onFailure(dao, rawBody, null);
                }
            }

            @Override
            public void onFailure(DefaultDAO dao, String rawBody, HTTPEngineException exception) {
                Log.i("aaa", "HTTPWriter ไม่สามารถเชื่อมต่อได้ในขณะนี้ " + rawBody);
                callback.run(false, dao);
            }
        };

        Type dataType = new TypeToken<DefaultDAO<DAOCustomList>>() {
        }.getType();

        // Same listing endpoint as loadTop100; the "filter" parameter added above is what differs
        // between the two requests.
        return GET(url("/api/writer/listing"), build, listener, dataType);
    }

    // Load Novel Cover Info
    public Call loadNovelCoverInfo(MapBuider data, Callbacker callbacker) {

        data.with("read");
        data.with("token", token_encode);

        HTTPEngineListener<DefaultDAO<DAONovelCover>> listener = new HTTPEngineListener<DefaultDAO<DAONovelCover>>() {
            @Override
            public void onResponse(DefaultDAO<DAONovelCover> dao, String rawBody) {
                // A parsed response is passed on as success; a null one goes to onFailure,
                // which reports false.
                if (dao != null) {
                    Log.i("aaa", "loadNovelCoverInfo " + dao.getMessage() + " " + rawBody);
                    callbacker.run(true, dao);
                } else {
                    this.onFailure(dao, rawBody, null);
                }
            }

            @Override
            public void onFailure(DefaultDAO dao, String rawBody, HTTPEngineException exception) {
                Log.i("aaa", "loadNovelCoverInfo ไม่สามารถเชื่อมต่อได้ในขณะนี้ " + rawBody);
                callbacker.run(false, dao);
            }
        };

        Type dataType = new TypeToken<DefaultDAO<DAONovelCover>>() {
        }.getType();

        return GET(url("/api/writer/story"), data, listener, dataType);
    }

    public Call loadChapterInfo(MapBuider data, Callbacker callbacker) {

        // Sends the same "read" action to the same endpoint as loadNovelCoverInfo; only the
        // caller's parameters and the parsed type differ.
        data.with("read");
        data.with("token", token_encode);

        HTTPEngineListener<DefaultDAO<DAONovelChapter>> listener = new HTTPEngineListener<DefaultDAO<DAONovelChapter>>() {
            @Override
            public void onResponse(DefaultDAO<DAONovelChapter> dao, String rawBody) {
                if (dao != null) {
                    Log.i("aaa", "loadChapterInfo " + dao.getMessage() + " " + rawBody);
                    callbacker.run(true, dao);
                } else {
                    this.onFailure(dao, rawBody, null);
                }
            }

            @Override
            public void onFailure(DefaultDAO dao, String rawBody, HTTPEngineException exception) {
                Log.i("aaa", "loadChapterInfo ไม่สามารถเชื่อมต่อได้ในขณะนี้ " + rawBody);
                callbacker.run(false, dao);
            }
        };

        Type dataType = new TypeToken<DefaultDAO<DAONovelChapter>>() {
        }.getType();

        return GET(url("/api/writer/story"), data, listener, dataType);
    }

    /**
     * Every endpoint is joined to the fixed writer domain, not to Environt's base URL, so the
     * debug/release mode does not affect these requests.
     */
    private String url(String endpoint) {
        return BASE_DOMAIN_DEV + endpoint;
    }
}
