package app.gif.decode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * A {@link com.bumptech.glide.load.ResourceDecoder} that decodes the next frame of a {@link com.bumptech.glide.gifdecoder.GifDecoder}
 * into a {@link Bitmap}.
 */
public final class GifFrameBitmapDecoder implements com.bumptech.glide.load.ResourceDecoder<com.bumptech.glide.gifdecoder.GifDecoder, Bitmap> {
    /**
     * Pool handed to each returned resource; this decoder never releases bitmaps itself.
     */
    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;

    public GifFrameBitmapDecoder(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(com.bumptech.glide.gifdecoder.GifDecoder source, com.bumptech.glide.load.Options options) {
        // Accepts every source, and decode ignores the requested width, height and options.
        return true;
    }

    @Override
    public com.bumptech.glide.load.engine.Resource<Bitmap> decode(com.bumptech.glide.gifdecoder.GifDecoder source, int width, int height, com.bumptech.glide.load.Options options) {
        // Each call advances the source by one frame, so repeated calls return successive frames.
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }
}
