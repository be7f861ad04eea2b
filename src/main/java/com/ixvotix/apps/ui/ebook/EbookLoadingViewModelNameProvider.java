/*
 * Supplies the e-book loading view model's fully qualified class name as a constant string.
 */
package com.ixvotix.apps.ui.ebook;

public final class EbookLoadingViewModelNameProvider {
  public static String provide() {
    return "com.ixvotix.apps.ui.ebook.EbookLoadingViewModel";
  }
}
