/*
 * Declares one injection method that takes a RedeemCouponFragment.
 */
package com.ixvotix.apps.ui.redeem;

public interface RedeemCouponFragmentComponent {
  void injectRedeemCouponFragment(RedeemCouponFragment redeemCouponFragment);
}
