/*
 * Callback that gets a position, an add-or-remove flag and that position's data, and returns a
 * boolean.
 */
package com.ixvotix.apps.adapter.customRunnable;

public interface ActionCallback {
    boolean onActonPreformed(int position, boolean addOrRemove, Object dataOfPosition);
}
