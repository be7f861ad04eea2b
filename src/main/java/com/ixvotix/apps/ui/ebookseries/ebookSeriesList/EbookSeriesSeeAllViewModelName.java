/*
 * Returns a fixed, fully qualified class name from this package, the same on every call.
 */
package com.ixvotix.apps.ui.ebookseries.ebookSeriesList;

public final class EbookSeriesSeeAllViewModelName {
  public static String provide() {
    return "com.ixvotix.apps.ui.ebookseries.ebookSeriesList.EbookSeriesSeeAllViewModel";
  }
}
