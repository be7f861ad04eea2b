/*
 * Stores the given controller directly in the fragment's mController field, which must therefore
 * be reachable from this package.
 */
package com.ixvotix.apps.ui.purchase.ebook;

import com.ixvotix.apps.ui.purchase.ebook.controller.PurchaseEbookSummaryController;

public final class PurchaseEbookSummaryFragmentMembersInjector {
  
  public static void injectMController(PurchaseEbookSummaryFragment instance,
      PurchaseEbookSummaryController mController) {
    instance.mController = mController;
  }
}
