package com.ixvotix.DDAL.callbacker;

/**
 * Untyped callback: the caller passes whatever the outcome carries, e.g. run(true, data).
 */
public interface Callbacker {
    Object run(Object... params);
}
