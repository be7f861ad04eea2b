package app.data.buffer;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

/**
 * A {@link Resource} that wraps an {@code byte[]}.
 */
public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] bytes;

    /**
     * Constructor that takes the {@code byte[]} to wrap.
     *
     * @param bytes The {@code byte[]} we will wrap.
     */
    public ByteArrayResource(byte[] bytes) {
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        // Returns the wrapped array itself, so changes a caller makes show up in later calls.
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    /**
     * No-op: the array is left to the garbage collector.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }
}
