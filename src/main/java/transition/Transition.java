package transition;

import android.graphics.drawable.Drawable;

public interface Transition<R> {

    /**
     * Shows current through the adapter and returns true when an animation was started.
     */
    boolean transition(R current, TransitionView adapter);

    /**
     * Target whose displayed drawable a transition reads and replaces.
     */
    interface TransitionView {

        /**
         * Returns the drawable currently being displayed
         */
        Drawable getCurrentDrawable();

        /**
         * Sets the {@link Drawable} to display
         *
         * @param drawable A {@link Drawable} to display
         */
        void setDrawable(Drawable drawable);
    }
}
