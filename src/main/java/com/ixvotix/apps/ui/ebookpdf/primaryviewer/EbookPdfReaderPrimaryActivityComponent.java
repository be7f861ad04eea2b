/*
 * Declares the method that the primary activity base uses to inject its concrete activity.
 */
package com.ixvotix.apps.ui.ebookpdf.primaryviewer;

public interface EbookPdfReaderPrimaryActivityComponent {
    void injectEbookPdfReaderPrimaryActivity(EbookPdfReaderPrimaryActivity activity);
}
