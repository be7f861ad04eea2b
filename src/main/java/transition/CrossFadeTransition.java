/*
 * Fades a newly loaded drawable in over whatever the view shows. It installs a two-layer
 * TransitionDrawable on the view and starts it with the stored duration.
 */
package transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition implements Transition<Drawable> {
    private final int duration;

    private final boolean crossFadeEnabled;

    public CrossFadeTransition(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean transition(Drawable current, TransitionView adapter) {
        Drawable previous = adapter.getCurrentDrawable();
        // When nothing is displayed yet, the fade starts from a transparent layer so the new image
        // still fades in.
        if (previous == null) {
            previous = new ColorDrawable(Color.TRANSPARENT);
        }

        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{
                previous, current
        });
        transition.setCrossFadeEnabled(crossFadeEnabled);
        transition.startTransition(duration);
        adapter.setDrawable(transition);
        // Returns true because the drawable was set here.
        return true;
    }
}
