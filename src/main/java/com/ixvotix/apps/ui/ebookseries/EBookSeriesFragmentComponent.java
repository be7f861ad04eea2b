/*
 * Declares the method that the series fragment base uses to inject an EbookSeriesFragment.
 */
package com.ixvotix.apps.ui.ebookseries;

public interface EBookSeriesFragmentComponent {
  void injectEBookSeriesFragment(EbookSeriesFragment fragment);
}
