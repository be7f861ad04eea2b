package app.cachekey;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A singleton signature that adds nothing to disk cache keys.
 */
public final class EmptySignature implements Key {
    /**
     * The only instance; since the constructor is private, obtain() is the way to get it.
     */
    private static final EmptySignature instance = new EmptySignature();

    private EmptySignature() {
        // Do nothing.
    }

    public static EmptySignature obtain() {
        return instance;
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }

    /**
     * Writes no bytes, leaving the digest exactly as the other key parts made it.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
