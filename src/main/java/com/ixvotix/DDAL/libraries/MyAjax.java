package com.ixvotix.DDAL.libraries;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.ixvotix.DDAL.callbacker.AbstractCallback;
import com.ixvotix.DDAL.callbacker.Callbackable;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.AppContextHolder;
import app.util.JsonWrapper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the requests of the older API classes and keeps the calls that are still running, so a
 * screen can cancel them when it stops. A task is named after the class its callback was written
 * in. Answers reach the callback on the main thread:
 * a JSON callback gets success(data) for a 2xx answer, fail(json) and then fail(status, body) for
 * any other status, and noConnection() when no answer came, each followed by complete();
 * a text callback (Callbackable) gets success(body), fail(status, body) or noResponse().
 * A cancelled call answers nothing.
 */
public class MyAjax {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build();

    private static MyAjax instance;
    private static MyAjax immortalInstance;
    private static boolean enableConnection = true;

    private final boolean immortal;
    private final List<Task> tasks = new ArrayList<>();

    private static class Task {
        final String name;
        final Call call;

        Task(String name, Call call) {
            this.name = name;
            this.call = call;
        }
    }

    private MyAjax(boolean immortal) {
        this.immortal = immortal;
    }

    public static MyAjax newInstance() {
        return new MyAjax(false);
    }

    public static MyAjax getInstance() {
        return getInstance(false);
    }

    /**
     * With createNew true a fresh handler is returned and the shared one is left as it is.
     */
    public static MyAjax getInstance(boolean createNew) {
        if (createNew) {
            return newInstance();
        }
        if (instance == null) {
            instance = newInstance();
        }
        return instance;
    }

    /**
     * The shared handler whose calls cancelAllTasks() and cancelAllTaskName() leave running.
     */
    public MyAjax immortal() {
        if (immortalInstance == null) {
            immortalInstance = new MyAjax(true);
        }
        return immortalInstance;
    }

    /**
     * False while the connection is switched off with setEnableConnection(false) or when the
     * device has no connected network.
     */
    public static boolean isNetworkOnline() {
        if (!enableConnection) {
            return false;
        }
        Context context = AppContextHolder.getInstance().getContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Switched off, no request goes out: each one answers as if there were no connection.
     */
    public static void setEnableConnection(boolean enable) {
        enableConnection = enable;
    }

    public Call GET(String url, Map<String, String> params, AbstractCallback callback) {
        return request("GET", url, params, null, callback);
    }

    /**
     * GET and DELETE send the params in the query string, the other methods as a form body.
     * Returns the running call, or null when the connection is switched off.
     */
    public Call request(String method, String url, Map<String, String> params, Map<String, String> headers, final AbstractCallback callback) {
        if (!enableConnection) {
            deliverNoConnection(callback);
            return null;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("not an http url: " + url);
        }
        Request.Builder builder = new Request.Builder();
        if ("GET".equals(method) || "DELETE".equals(method)) {
            HttpUrl.Builder query = httpUrl.newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    query.addQueryParameter(param.getKey(), param.getValue());
                }
            }
            builder.url(query.build()).method(method, null);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            builder.url(httpUrl).method(method, form.build());
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }

        Call call = client.newCall(builder.build());
        final Task task = new Task(nameOf(callback), call);
        synchronized (tasks) {
            tasks.add(task);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                remove(task);
                if (!call.isCanceled()) {
                    deliverNoConnection(callback);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                remove(task);
                if (!call.isCanceled()) {
                    deliver(callback, response.code(), body);
                }
            }
        });
        return call;
    }

    /**
     * Cancels the running calls of this handler; the immortal handler keeps its calls.
     */
    public void cancelAllTasks() {
        cancel(null);
    }

    /**
     * Cancels the running calls whose callback was written in the class of the given simple name.
     */
    public void cancelAllTaskName(String name) {
        if (name != null) {
            cancel(name);
        }
    }

    private void cancel(String name) {
        if (immortal) {
            return;
        }
        synchronized (tasks) {
            Iterator<Task> iterator = tasks.iterator();
            while (iterator.hasNext()) {
                Task task = iterator.next();
                if (name == null || name.equals(task.name)) {
                    task.call.cancel();
                    iterator.remove();
                }
            }
        }
    }

    private void remove(Task task) {
        synchronized (tasks) {
            tasks.remove(task);
        }
    }

    private static String nameOf(AbstractCallback callback) {
        if (callback == null) {
            return null;
        }
        Class<?> owner = callback.getClass().getEnclosingClass();
        return (owner != null ? owner : callback.getClass()).getSimpleName();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void deliver(final AbstractCallback callback, final int code, final String body) {
        post(new Runnable() {
            @Override
            public void run() {
                boolean ok = code >= 200 && code < 300;
                if (callback instanceof CallbackerJSON) {
                    CallbackerJSON json = (CallbackerJSON) callback;
                    if (ok) {
                        json.success(new JsonWrapper(body));
                    } else {
                        json.fail(body.isEmpty() ? null : new JsonWrapper(body));
                        json.fail(code, body);
                    }
                    json.complete();
                } else if (callback instanceof Callbackable) {
                    if (ok) {
                        ((Callbackable) callback).success(body);
                    } else {
                        ((Callbackable) callback).fail(code, body);
                    }
                }
            }
        });
    }

    private static void deliverNoConnection(final AbstractCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof CallbackerJSON) {
                    ((CallbackerJSON) callback).noConnection();
                    ((CallbackerJSON) callback).complete();
                } else if (callback instanceof Callbackable) {
                    ((Callbackable) callback).noResponse();
                }
            }
        });
    }
}
