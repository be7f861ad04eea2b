/*
 * Callback for a checkbox click at a list position, returning an int.
 */
package app.ui.listener;

import android.view.View;

public abstract class OnCheckBoxClickListener {
    public abstract int onCheckBoxClicked(int position, View v);
}
