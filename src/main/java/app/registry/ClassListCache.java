/*
 * Caches lists of classes keyed by a data, resource and transcode class triple, with reads and
 * writes serialised on the map. get returns null when no list was put for the triple.
 */
package app.registry;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

public class ClassListCache {

    private final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();
    private final ArrayMap<MultiClassKey, List<Class<?>>> cache =
            new ArrayMap<>();

    public List<Class<?>> get(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        List<Class<?>> result;
        // Reuse a spare key to avoid allocating one per lookup.
        MultiClassKey key = pendingKey.getAndSet(null);
        // getAndSet(null) hands the spare key to one caller at a time; a concurrent caller finds
        // null and allocates its own.
        if (key == null) {
            key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
        } else {
            key.set(dataClass, resourceClass, transcodeClass);
        }
        synchronized (cache) {
            result = cache.get(key);
        }
        // Returns the key for reuse only after the lookup, since the next get overwrites its
        // fields.
        pendingKey.set(key);
        return result;
    }

    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            List<Class<?>> transcodeClasses) {
        synchronized (cache) {
            // Stores a fresh key, never the spare, because later lookups mutate the spare and
            // would change this map entry's key.
            cache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    transcodeClasses);
        }
    }
}
