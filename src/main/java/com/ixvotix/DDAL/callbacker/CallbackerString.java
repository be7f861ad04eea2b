/*
 * Callback for a result read as a string, with no failure method.
 */
package com.ixvotix.DDAL.callbacker;

public interface CallbackerString {
    void success(String data);
}
