package app.model;

import java.util.Arrays;

import ebook.sample.DefaultEbookSampleKey;
import ebook.sample.EbookSampleKey;

/**
 * An immutable array of items.
 */
public final class ItemArray {
    /** Empty Array */
    public static final ItemArray EMPTY = new ItemArray();

    public static final EbookSampleKey<ItemArray> CODER = new DefaultEbookSampleKey();

    /**
     * The array.
     */
    private final Item[] items;

    /**
     * The number of items in the array.
     */
    public final int size;

    /**
     * A cache of the hashcode of the items.
     */
    private int hashCache;

    /**
     *
     * @param elements the items of the array
     */
    public ItemArray(final Item... elements) {
        items = elements;
        size = items.length;
    }

    @Override
    public boolean equals(final Object other) {
        if(other == this) return true;
        if(other == null || ItemArray.class != other.getClass()) return false;
        final ItemArray that = (ItemArray)other;
        // A quick exit on differing sizes. Arrays.equals would also catch different lengths.
        if(size != that.size) return false;
        return Arrays.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        // Zero means the hash is not cached yet, so an array whose real hash is 0 is recomputed on
        // every call. Threads that race here compute the same value.
        if(hashCache == 0) {
            hashCache = Arrays.hashCode(items);
        }
        return hashCache;
    }

    public Item get(final int i) {
        // Throws ArrayIndexOutOfBoundsException when i is outside 0 to size-1.
        return items[i];
    }
}
