/*
 * Supplies a constant string: the fully qualified class name of EbookEpubReaderViewModel.
 */
package com.ixvotix.apps.ui.ebookepub;

public final class EpubReaderViewModelClassName {
  public static String provide() {
    return "com.ixvotix.apps.ui.ebookepub.EbookEpubReaderViewModel";
  }
}
