/*
 * Contract that the activity component is cast to when injecting an EbookPdfReaderActivity.
 */
package com.ixvotix.apps.ui.ebookpdf;

public interface EbookPdfReaderActivityInjector {
  void injectEbookPdfReaderActivity(EbookPdfReaderActivity ebookPdfReaderActivity);
}
