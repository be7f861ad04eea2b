/*
 * Keeps resource encoders in append order. get returns the first one whose registered class is the
 * requested class or a supertype of it, or null when none matches.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

/** Contains known resource encoders, looked up by resource class. */
public class ResourceEncoderRegistry {
    private final List<ResourceEncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void append(Class<Z> resourceClass, ResourceEncoder<Z> encoder) {
        encoders.add(new ResourceEncoderEntry<>(resourceClass, encoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <Z> ResourceEncoder<Z> get(Class<Z> resourceClass) {
        int size = encoders.size();
        // Scans in append order, so earlier registrations win. After appending a Drawable encoder
        // and then a BitmapDrawable one, a BitmapDrawable lookup gets the Drawable encoder.
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry<?> entry = encoders.get(i);
            if (entry.handles(resourceClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }

        return null;
    }

    private static final class ResourceEncoderEntry<Z> {
        private final Class<Z> resourceClass;
        final ResourceEncoder<Z> encoder;

        ResourceEncoderEntry(Class<Z> resourceClass, ResourceEncoder<Z> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> other) {
            // True when the requested class equals the registered class or extends it.
            return this.resourceClass.isAssignableFrom(other);
        }
    }
}
