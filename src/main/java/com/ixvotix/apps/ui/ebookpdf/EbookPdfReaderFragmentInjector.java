/*
 * Contract for injecting the members of a PdfReaderFragment through a component.
 */
package com.ixvotix.apps.ui.ebookpdf;

public interface EbookPdfReaderFragmentInjector {
  void injectEbookPdfReaderFragment(PdfReaderFragment pdfReaderFragment);
}
