/*
 * Caches load paths per data, resource and transcode class triple, with map access serialised on
 * the map. put stores a shared empty sentinel in place of a null path, so get can tell three cases
 * apart. A null result means the triple was never stored. The sentinel, checked with
 * isEmptyLoadPath, means it has no load path, and anything else is the cached path. Lookups reuse
 * one spare key to save an allocation.
 */
package app.registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

/**
 * Caches load paths by data/resource/transcode classes; classes without a matching load path
 * are stored with an empty load path.
 */
public class LoadPathCache {
    /**
     * Sentinel holding one decode path with no decoders and a pass-through transcoder. Every put
     * of a null path stores this same instance.
     */
    private static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH =
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder(),
                                    null)),
                    null);

    private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    private final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();

    private MultiClassKey obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // Reuse a spare key to avoid allocating one per lookup.
        MultiClassKey key = pendingKey.getAndSet(null);
        // A concurrent caller finds the slot empty and builds its own key; either way, set fills
        // in the requested triple.
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        final LoadPath<Data, TResource, Transcode> result;
        MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        // The key goes back for reuse only after the map lookup has finished.
        pendingKey.set(key);
        return result;
    }

    public boolean isEmptyLoadPath(LoadPath<?, ?, ?> path) {
        return EMPTY_LOAD_PATH.equals(path);
    }

    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            // Stores a new key, not the spare, since later lookups rewrite the spare.
            cache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_LOAD_PATH : path);
        }
    }
}
