/*
 * Decodes GIF data from an InputStream into a GifDrawable. The whole stream is buffered into a
 * byte array, wrapped in a ByteBuffer, and handed to the injected buffer decoder with the same
 * size and options. handles checks DISABLE_ANIMATION first and only then sniffs the header with
 * the given parsers and array pool. A read failure in decode yields null instead of an exception.
 */
package app.gif.decode;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * A {@link com.bumptech.glide.load.ResourceDecoder} that decodes {@link GifDrawable}s from {@link
 * InputStream}s.
 *
 * <p>This decoder reads all data from the stream and then delegates decoding to a
 * {@link com.bumptech.glide.load.ResourceDecoder} that decodes {@link GifDrawable}s from {@link ByteBuffer}s.
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    private static final String TAG = "StreamGifDecoder";
    private final List<ImageHeaderParser> parsers;
    private final ResourceDecoder<ByteBuffer, GifDrawable> bufferDecoder;
    private final ArrayPool arrayPool;

    public StreamGifDecoder(
            List<ImageHeaderParser> parsers,
            ResourceDecoder<ByteBuffer, GifDrawable> bufferDecoder,
            ArrayPool arrayPool) {
        this.parsers = parsers;
        this.bufferDecoder = bufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        // Short-circuits: with animation disabled, the header is never read and the stream is left
        // untouched.
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<GifDrawable> decode(
            InputStream source, int width, int height, Options options) throws IOException {
        byte[] data = readStream(source);
        // Only a read failure reaches this null return; an IOException thrown by bufferDecoder
        // still propagates to the caller.
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return bufferDecoder.decode(byteBuffer, width, height, options);
    }

    // Reads the whole stream into memory; returns null if reading fails.
    private static byte[] readStream(InputStream is) {
        // Reads in chunks of at most 16384 bytes into a growable buffer; a 40000-byte GIF read in
        // full chunks takes reads of 16384, 16384 and 7232 bytes, then a -1 read ends the loop.
        ByteArrayOutputStream byteArrayBuffer = new ByteArrayOutputStream(16 * 1024);

        try {
            byte[] buffer = new byte[16384];
            int n = 0;
            while ((n = is.read(buffer)) != -1) {
                byteArrayBuffer.write(buffer, 0, n);
            }
            byteArrayBuffer.flush();
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Error reading data from stream", e);
            }
            // Bytes already read are discarded; the stream is never closed here, so the caller
            // keeps ownership of it.
            return null;
        }

        return byteArrayBuffer.toByteArray();
    }
}
