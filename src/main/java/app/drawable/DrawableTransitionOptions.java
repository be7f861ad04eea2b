package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Drawable transition options; each crossFade overload ends up setting a cross fade factory as the
 * transition.
 */
public final class DrawableTransitionOptions
        extends TransitionOptions<DrawableTransitionOptions, Drawable> {

    /**
     * Returns new options that cross fade using a factory with the default builder settings.
     */
    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions().crossFade();
    }

    /**
     * Enables cross fade using a factory built from a default builder.
     */
    public DrawableTransitionOptions crossFade() {
        // A new default builder is made on every call, so separate options never share a builder.
        return crossFade(new DrawableCrossFadeFactory.Builder());
    }

    /**
     * Uses the given cross fade factory as the transition.
     */
    public DrawableTransitionOptions crossFade(
            DrawableCrossFadeFactory factory) {
        return transition(factory);
    }

    /**
     * Builds a cross fade factory from the given builder and uses it as the transition.
     */
    public DrawableTransitionOptions crossFade(
            DrawableCrossFadeFactory.Builder builder) {
        // The factory is built here, when this method is called.
        return crossFade(builder.build());
    }
}
