/*
 * A base Glide resource that holds one drawable, which Preconditions rejects if null at
 * construction. initialize prepares the bitmap, or a GIF's first frame, for drawing ahead of use.
 * get hands out a fresh copy from the constant state so callers don't share bounds or alpha, and
 * returns the held instance when there is no constant state.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    protected final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        return (constantState == null ? drawable : (T) constantState.newDrawable());
    }
}
