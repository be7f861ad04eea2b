/*
 * Callback with a single method for deleting all items.
 */
package app.ui.callback;

public interface DeleteAllCallback {
    void deleteAll();
}
