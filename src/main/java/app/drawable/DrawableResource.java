package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableResource<T extends Drawable> implements v3.c_2<T>, v3.b_2 {
    protected final T drawable;

    /**
     * The held drawable is the prototype for every get() call.
     */
    public DrawableResource(T drawable) {
        this.drawable = o4.k_2.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof f4.c_2) {
            ((f4.c_2) drawable).getFirstFrame().prepareToDraw();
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
