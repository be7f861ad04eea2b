package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableResource<T extends Drawable> implements com.bumptech.glide.load.engine.Resource<T>, com.bumptech.glide.load.engine.Initializable {
    protected final T drawable;

    /**
     * The held drawable is the prototype for every get() call.
     */
    public DrawableResource(T drawable) {
        this.drawable = com.bumptech.glide.util.Preconditions.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
            ((com.bumptech.glide.load.resource.gif.GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

    @Override
    public final T get() {
        // A drawable with constant state yields a new instance each call. Without one, the same
        // instance is handed to every caller.
        Drawable.ConstantState constantState = drawable.getConstantState();
        return (constantState == null ? drawable : (T) constantState.newDrawable());
    }
}
