package com.ixvotix.DDAL.libraries.http;

/**
 * Answer of a BaseHTTP request, on the main thread. onResponse gets the body parsed into the
 * requested type (null when it cannot be parsed) and the raw body; onFailure gets an answer with
 * an error status (exception has the status) or no answer at all (dao and rawBody null).
 */
public interface HTTPEngineListener<T> {
    void onResponse(T dao, String rawBody);

    void onFailure(T dao, String rawBody, HTTPEngineException exception);
}
