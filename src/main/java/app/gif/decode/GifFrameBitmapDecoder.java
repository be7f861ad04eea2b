package app.gif.decode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * A {@link load.ResourceDecoder} that decodes the next frame of a {@link gifdecoder.GifDecoder}
 * into a {@link Bitmap}.
 */
public final class GifFrameBitmapDecoder implements load.ResourceDecoder<gifdecoder.GifDecoder, Bitmap> {
    /**
     * Pool handed to each returned resource; this decoder never releases bitmaps itself.
     */
    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;

    public GifFrameBitmapDecoder(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(gifdecoder.GifDecoder source, load.Options options) {
        // Accepts every source, and decode ignores the requested width, height and options.
        return true;
    }

    @Override
    public engine.Resource<Bitmap> decode(gifdecoder.GifDecoder source, int width, int height, load.Options options) {
        // Each call advances the source by one frame, so repeated calls return successive frames.
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }
}
