package app.gif.decode;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/** Options for controlling how byte arrays containing GIF image data load and decode. */
public final class GifOptions {
    /** When set, {@link StreamGifDecoder} does not handle GIF data. */
    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);

    /**
     * Pixel format for decoded GIF frames; DecodeFormat.DEFAULT applies when a request sets no
     * value.
     */
    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
}
