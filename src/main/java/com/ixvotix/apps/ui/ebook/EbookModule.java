/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package com.ixvotix.apps.ui.ebook;

public final class EbookModule {
}
