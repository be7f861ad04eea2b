/*
 * Supplies a constant string: the fully qualified class name of PdfSettingViewModel.
 */
package com.ixvotix.apps.ui.ebookpdf;

public final class PdfSettingViewModelClassName {
  public static String provide() {
    return "com.ixvotix.apps.ui.ebookpdf.PdfSettingViewModel";
  }
}
