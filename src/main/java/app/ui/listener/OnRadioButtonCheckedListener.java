/*
 * Callback for a radio button checked at a position, returning an int.
 */
package app.ui.listener;

import android.view.View;

public abstract class OnRadioButtonCheckedListener {
    public abstract int onCheckRadioButton(int position, View v);
}
