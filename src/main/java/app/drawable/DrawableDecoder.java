package app.drawable;

import android.graphics.drawable.Drawable;

public class DrawableDecoder implements com.bumptech.glide.load.ResourceDecoder<Drawable, Drawable> {

    /**
     * Accepts every source drawable.
     */
    @Override
    public boolean handles(Drawable source, com.bumptech.glide.load.Options options) {
        return true;
    }

    /**
     * Ignores width, height and options; the source is wrapped as it is.
     */
    @Override
    public com.bumptech.glide.load.engine.Resource<Drawable> decode(Drawable source, int width, int height,
                                   com.bumptech.glide.load.Options options) {
        return SimpleDrawableResource.wrap(source);
    }
}
