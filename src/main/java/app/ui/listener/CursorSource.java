/*
 * Abstract supplier that subclasses implement to return a Cursor on demand.
 */
package app.ui.listener;

import android.database.Cursor;

public abstract class CursorSource {
    public abstract Cursor query();
}
