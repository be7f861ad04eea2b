package com.ixvotix.apps.ui.purchase.ebook;

public final class PurchaseEbookSummaryViewModelClassNameProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  
  /**
   * Static, so callers need no instance. The value comes from
   * PurchaseEbookSummaryViewModelClassName.provide().
   */
  public static String provide() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(com.ixvotix.apps.ui.purchase.ebook.PurchaseEbookSummaryViewModelClassName.provide());
        }
}
