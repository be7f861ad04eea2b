/*
 * Supplies a Toolbar to whichever code holds a reference to this interface.
 */
package app.ui.callback;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarProvider {
    Toolbar getmToolbar();
}
