package ebook.sample;

/**
 * Marker for the key a class exposes for its values (ItemArray.CODER). Its users read no member.
 */
public interface EbookSampleKey<T> {}
