/*
 * A shared OkHttp client and Gson instance send each GET asynchronously. The body is read and
 * parsed on OkHttp's worker thread, and only the listener call moves to the main thread. A network
 * or read failure reaches onFailure with code -1 and a null dao and body. A non-2xx status reaches
 * onFailure with the parsed dao and raw body.
 */
package com.ixvotix.DDAL.libraries.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixvotix.DDAL.helpers.MapBuider;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Base of the small JSON clients (HTTPWriter): sends a GET with the given parameters and hands the
 * body, parsed with Gson into the requested type, to the listener on the main thread.
 */
public class BaseHTTP {

    protected static BaseHTTP instance;

    /**
     * One client serves every request, so connections are pooled, and each call has 30-second
     * connect and read limits.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build();
    private static final Gson gson = new Gson();

    /**
     * Returns the enqueued call so the caller can cancel it. OkHttp reports a cancelled call
     * through onFailure, so the listener then gets code -1. A URL that HttpUrl cannot parse throws
     * here, before any listener call.
     */
    public <T> Call GET(String url, MapBuider params, final HTTPEngineListener<T> listener, final Type type) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("not an http url: " + url);
        }
        HttpUrl.Builder query = httpUrl.newBuilder();
        if (params != null) {
            // Parameters are percent-encoded in MapBuider's insertion order.
            for (Map.Entry<String, String> param : params.getMap().entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        Call call = client.newCall(new Request.Builder().url(query.build()).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(null, null, new HTTPEngineException(-1, e.getMessage(), e));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    // A body that cannot be read is reported the same way as a network failure, so
                    // the HTTP status is lost.
                    onFailure(call, e);
                    return;
                }
                final int code = response.code();
                // Error bodies are parsed as well. JSON that does not fit the type gives null
                // instead of throwing.
                final T dao = parse(body, type);
                post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, 204 goes to onResponse, while 404 goes to onFailure with
                        // code 404 and message "HTTP 404".
                        if (code >= 200 && code < 300) {
                            listener.onResponse(dao, body);
                        } else {
                            listener.onFailure(dao, body, new HTTPEngineException(code, "HTTP " + code, null));
                        }
                    }
                });
            }
        });
        return call;
    }

    private static <T> T parse(String body, Type type) {
        try {
            return gson.fromJson(body, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static void post(Runnable runnable) {
        // The handler is bound to the main looper, so runnables run on the UI thread in the order
        // they were posted.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
