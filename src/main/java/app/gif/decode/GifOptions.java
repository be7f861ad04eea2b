package app.gif.decode;

/** Options for controlling how byte arrays containing GIF image data load and decode. */
public final class GifOptions {
    /** When set, {@link StreamGifDecoder} does not handle GIF data. */
    public static final com.bumptech.glide.load.Option<Boolean> DISABLE_ANIMATION =
            com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);

    /**
     * Pixel format for decoded GIF frames; DecodeFormat.DEFAULT applies when a request sets no
     * value.
     */
    public static final com.bumptech.glide.load.Option<com.bumptech.glide.load.DecodeFormat> DECODE_FORMAT =
            com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", com.bumptech.glide.load.DecodeFormat.DEFAULT);
}
