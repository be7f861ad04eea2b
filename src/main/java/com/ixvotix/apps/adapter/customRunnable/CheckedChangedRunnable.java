/*
 * Abstract hook that takes a position and its view and returns an int.
 */
package com.ixvotix.apps.adapter.customRunnable;

import android.view.View;

public abstract class CheckedChangedRunnable{
    public abstract int onCheckRadioButton(int position, View view);
}
