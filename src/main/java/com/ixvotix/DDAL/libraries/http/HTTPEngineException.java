package com.ixvotix.DDAL.libraries.http;

/**
 * Why a BaseHTTP request failed: the HTTP status of the answer, or -1 when none came.
 */
public class HTTPEngineException extends Exception {

    private final int statusCode;

    public HTTPEngineException(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
