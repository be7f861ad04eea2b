package com.ixvotix.DDAL.callbacker;

/**
 * Common type of the request callbacks ({@link CallbackerJSON}, {@link Callbackable}), so one
 * request method can take either.
 */
public interface AbstractCallback {
}
