/*
 * Supplies the e-book view model's fully qualified class name as a constant string.
 */
package com.ixvotix.apps.ui.ebook;

public final class EbookViewModelNameProvider {
  public static String provide() {
    return "com.ixvotix.apps.ui.ebook.EbookViewModel";
  }
}
