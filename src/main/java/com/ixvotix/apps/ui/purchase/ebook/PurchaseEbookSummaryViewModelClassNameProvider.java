/*
 * Dagger factory whose get() forwards to the static provide() below.
 */
package com.ixvotix.apps.ui.purchase.ebook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseEbookSummaryViewModelClassNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  
  /**
   * Passes the constant through Dagger's not-null check for provided values.
   */
  public static String provide() {
            return Preconditions.checkNotNullFromProvides(com.ixvotix.apps.ui.purchase.ebook.PurchaseEbookSummaryViewModelClassName.provide());
        }
}
