package app.ui.callback;

import android.view.View;

/**
 * Interface for callbacks to be invoked when view be clicked.
 */
public interface OnItemClickListener {
    /**
     * Called when the view is clicked.
     *
     * @param view the view that is clicked
     */
    void onItemClick(View view, int position);
}
