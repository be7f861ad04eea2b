/*
 * Lists encoders in append order and returns the first one whose class accepts the requested
 * class, or null when none does.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

/**
 * Manages known encoders, looked up by the class of the data to encode.
 */
public class EncoderRegistry {
    private final List<EncoderEntry<?>> entries = new ArrayList<>();

    public synchronized <T> void append(Class<T> resourceClass, Encoder<T> encoder) {
        entries.add(new EncoderEntry<>(resourceClass, encoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Encoder<T> getEncoder(Class<T> resourceClass) {
        for (EncoderEntry<?> entry : entries) {
            if (entry.handles(resourceClass)) {
                // The first match wins. After appending an Object encoder and then a Bitmap
                // encoder, a Bitmap lookup returns the Object encoder.
                return (Encoder<T>) entry.encoder;
            }
        }
        return null;
    }

    private static final class EncoderEntry<T> {
        private final Class<T> dataClass;
        final Encoder<T> encoder;

        EncoderEntry(Class<T> dataClass, Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> other) {
            // True when the requested class is this class or a subtype of it.
            return dataClass.isAssignableFrom(other);
        }
    }
}
