/*
 * Supplies a constant string: the fully qualified class name of EbookCoverViewModel.
 */
package com.ixvotix.apps.ui.ebookcover;

public final class EbookCoverViewModelClassName {
  public static String provide() {
    return "com.ixvotix.apps.ui.ebookcover.EbookCoverViewModel";
  }
}
