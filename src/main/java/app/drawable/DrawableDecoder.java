/*
 * A Glide decoder that passes an already loaded Drawable through unchanged. It accepts every
 * source and ignores the requested size and options, and a null source becomes a null resource
 * through wrap.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(Drawable source, Options options) {
        return true;
    }

    @Override
    public Resource<Drawable> decode(Drawable source, int width, int height,
                                   Options options) {
        return SimpleDrawableResource.wrap(source);
    }
}
