/*
 * Contract that the fragment component is cast to when injecting an EbookPDFSettingDialogFragment.
 */
package com.ixvotix.apps.ui.ebookpdf;

public interface EbookPdfSettingDialogInjector {
  void injectEbookPDFSettingDialogFragment(EbookPDFSettingDialogFragment ebookPDFSettingDialogFragment);
}
