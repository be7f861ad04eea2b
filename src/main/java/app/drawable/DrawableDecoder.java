package app.drawable;

import android.graphics.drawable.Drawable;

public class DrawableDecoder implements t3.j_2<Drawable, Drawable> {

    /**
     * Accepts every source drawable.
     */
    @Override
    public boolean handles(Drawable source, t3.h_2 options) {
        return true;
    }

    /**
     * Ignores width, height and options; the source is wrapped as it is.
     */
    @Override
    public v3.c_2<Drawable> decode(Drawable source, int width, int height,
                                   t3.h_2 options) {
        return SimpleDrawableResource.wrap(source);
    }
}
