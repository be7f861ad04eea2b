/*
 * Holds decoders grouped into named buckets and answers queries in bucket priority order. append
 * files a decoder under a bucket; on first use it creates the bucket and adds its name to the end
 * of the priority list. setBucketPriorityList reorders the names. getDecoders and
 * getResourceClasses walk buckets in that order and entries in append order, keeping those whose
 * classes match. All public methods synchronize on the registry.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

/** Provides access to available decoders. */
public class DecoderRegistry {
    /**
     * Order in which buckets are searched; it can name buckets that have no entries yet.
     */
    private final List<String> bucketPriorityList = new ArrayList<>();
    private final Map<String, List<DecoderEntry<?, ?>>> buckets = new HashMap<>();

    /**
     * Called from append while that method already holds the same lock, which Java monitors allow
     * a thread to re-enter.
     */
    private synchronized List<DecoderEntry<?, ?>> getOrCreateBucket(String bucket) {
        // Ensures a bucket with name 'bucket' exists within bucketPriorityList.
        if (!bucketPriorityList.contains(bucket)) {
            bucketPriorityList.add(bucket);
        }

        // Ensures there is an entry in buckets for 'bucket'
        List<DecoderEntry<?, ?>> entries = buckets.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            buckets.put(bucket, entries);
        }
        return entries;
    }

    public synchronized <T, R> void append(
            String bucket, ResourceDecoder<T, R> decoder, Class<T> dataClass, Class<R> resourceClass) {
        List<DecoderEntry<?, ?>> entries = getOrCreateBucket(bucket);
        entries.add(new DecoderEntry<>(dataClass, resourceClass, decoder));
    }

    public synchronized <T, R> List<ResourceDecoder<T, R>> getDecoders(
            Class<T> dataClass, Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> result = new ArrayList<>();
        for (String bucket : bucketPriorityList) {
            List<DecoderEntry<?, ?>> entries = buckets.get(bucket);
            // A name set through setBucketPriorityList that never received an append has no list,
            // so it is skipped.
            if (entries == null) {
                continue;
            }

            for (DecoderEntry<?, ?> entry : entries) {
                if (entry.handles(dataClass, resourceClass)) {
                    // The cast relies on handles having matched the requested classes.
                    result.add((ResourceDecoder<T, R>) entry.decoder);
                }
            }
        }

        return result;
    }

    public synchronized <T, R> List<Class<R>> getResourceClasses(
            Class<T> dataClass, Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();

        for (String bucket : bucketPriorityList) {
            List<DecoderEntry<?, ?>> entries = buckets.get(bucket);
            if (entries == null) {
                continue;
            }

            for (DecoderEntry<?, ?> entry : entries) {
                // Adds each matching resource class once, in first-seen order.
                if (entry.handles(dataClass, resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }

        return result;
    }

    public synchronized void setBucketPriorityList(List<String> priorityList) {
        // Example: with order [A, B, C] and priorityList [C, X], the result is [C, X, A, B]. The
        // given names come first, then the earlier names not among them, in their old order.
        List<String> previousBuckets = new ArrayList<>(bucketPriorityList);
        // Clear the bucketPriorityList and re-add all of the priorities in the order
        // that they arrive in 'priorityList'
        bucketPriorityList.clear();
        for (String bucket : priorityList) {
            bucketPriorityList.add(bucket);
        }

        // Finally, re-add all of the previous buckets that are not in 'priorityList', in the
        // order in which they arrived in bucketPriorityList.
        for (String bucket : previousBuckets) {
            if (!priorityList.contains(bucket)) {
                bucketPriorityList.add(bucket);
            }
        }
    }

    private static class DecoderEntry<T, R> {
        private final Class<T> dataClass;
        final ResourceDecoder<T, R> decoder;
        final Class<R> resourceClass;

        public DecoderEntry(
                Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        /**
         * Matches when the entry accepts the requested data type or a supertype of it, and
         * produces the requested resource type or a subtype of it. For example, an entry for
         * InputStream to Bitmap handles a request for FileInputStream to Object.
         */
        public boolean handles(Class<?> dataClass, Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
