package com.ixvotix.apps.ui.purchase.ebook;

public final class PurchaseEbookSummaryViewModelClassNameProvider implements pr.a_2 {
  
  /**
   * Static, so callers need no instance. The value comes from
   * PurchaseEbookSummaryViewModelClassName.provide().
   */
  public static String provide() {
            return np.b_2.checkNotNullFromProvides(com.ixvotix.apps.ui.purchase.ebook.PurchaseEbookSummaryViewModelClassName.provide());
        }
}
