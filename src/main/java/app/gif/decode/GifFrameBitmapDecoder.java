/*
 * Turns a GifDecoder into Bitmaps: each decode takes the decoder's current getNextFrame result and
 * wraps it in a BitmapResource backed by the given BitmapPool.
 */
package app.gif.decode;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * A {@link com.bumptech.glide.load.ResourceDecoder} that decodes the next frame of a {@link com.bumptech.glide.gifdecoder.GifDecoder}
 * into a {@link Bitmap}.
 */
public final class GifFrameBitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
    private final BitmapPool bitmapPool;

    public GifFrameBitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(GifDecoder source, Options options) {
        // Accepts every source and option set; decode also ignores the requested width and height.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(GifDecoder source, int width, int height, Options options) {
        // BitmapResource.obtain returns null when getNextFrame yields no bitmap, so a missing
        // frame becomes a null resource.
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }
}
