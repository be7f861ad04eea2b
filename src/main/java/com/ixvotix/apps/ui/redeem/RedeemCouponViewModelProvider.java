/*
 * Supplies the view-model class name through Dagger's Factory, where get() delegates to provide()
 * and a null value fails at once.
 */
package com.ixvotix.apps.ui.redeem;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class RedeemCouponViewModelProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RedeemCouponViewModelClassName.provide());
  }
}
