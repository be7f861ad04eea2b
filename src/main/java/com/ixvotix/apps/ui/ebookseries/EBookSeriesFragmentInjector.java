/*
 * Provides a static helper that sets a series fragment's mController field to the given
 * EBookSeriesEpoxyController.
 */
package com.ixvotix.apps.ui.ebookseries;

import com.ixvotix.apps.ui.ebookseries.epoxy.EBookSeriesEpoxyController;

public final class EBookSeriesFragmentInjector {
  public static void injectMController(EbookSeriesFragment ebookSeriesFragment,
      EBookSeriesEpoxyController mController) {
    ebookSeriesFragment.mController = mController;
  }
}
