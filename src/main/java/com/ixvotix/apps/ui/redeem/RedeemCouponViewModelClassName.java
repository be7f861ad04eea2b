/*
 * Returns a constant, fully qualified view-model class name string.
 */
package com.ixvotix.apps.ui.redeem;

public final class RedeemCouponViewModelClassName {
  public static String provide() {
    return "com.ixvotix.apps.ui.redeem.RedeemCouponViewModel";
  }
}
