/*
 * Contract that the fragment component is cast to when injecting a PdfCollectionContentsFragment.
 */
package com.ixvotix.apps.ui.ebookpdf;

public interface PdfCollectionContentsFragmentInjector {
  void injectPdfCollectionContentsFragment(PdfCollectionContentsFragment pdfCollectionContentsFragment);
}
