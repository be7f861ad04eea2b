/*
 * Empty EbookSampleKey implementation with no fields or methods of its own.
 */
package ebook.sample;

public final class DefaultEbookSampleKey implements EbookSampleKey {}
