/*
 * Declares one injection method that takes a RedeemCouponActivity.
 */
package com.ixvotix.apps.ui.redeem;

public interface RedeemCouponActivityComponent {
  void injectRedeemCouponActivity(RedeemCouponActivity redeemCouponActivity);
}
