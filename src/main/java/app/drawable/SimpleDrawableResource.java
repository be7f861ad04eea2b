/*
 * A concrete resource for any drawable, created only through wrap, which maps null to null.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

final class SimpleDrawableResource extends DrawableResource<Drawable> {
    private SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    static Resource<Drawable> wrap(Drawable toWrap) {
        return (toWrap != null) ? new SimpleDrawableResource(toWrap) : null;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        // Reports the drawable's runtime class, not Drawable itself.
        return (Class<Drawable>) drawable.getClass();
    }

    // Estimated at four bytes per pixel of the intrinsic size, never below 1.
    @Override
    public int getSize() {
        // For example, 100 by 50 gives 20000. With no intrinsic size the getters return -1, so -1
        // by 50 gives -200 and the floor of 1 applies, while -1 by -1 gives 4.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
