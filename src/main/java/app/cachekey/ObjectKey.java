/*
 * Wraps any non-null object as a Glide cache Key: equality and hashing come from the wrapped
 * object, and its toString text goes into the disk cache digest.
 */
package app.cachekey;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

/**
 * A key that wraps any object and relies on its {@link Object#equals(Object)},
 * {@link Object#hashCode()} and {@link Object#toString()} methods.
 */
public final class ObjectKey implements Key {
    private final Object key;

    public ObjectKey(Object key) {
        // Null is rejected here, so the other methods can use key without checking it.
        this.key = Preconditions.checkNotNull(key);

    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + key +
                '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk key depends only on toString, so equal objects must print the same text and
        // different objects different text to keep disk entries apart.
        messageDigest.update(key.toString().getBytes(Key.CHARSET));
    }
}
