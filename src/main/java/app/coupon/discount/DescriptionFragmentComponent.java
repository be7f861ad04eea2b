/*
 * Entry point that HiltDescriptionFragment.inject() reaches by casting its generated component to
 * this type.
 */
package app.coupon.discount;

import com.ixvotix.apps.ui.coupon.DiscountCouponDescriptionFragment;

public interface DescriptionFragmentComponent {
  void injectDiscountCouponDescriptionFragment(DiscountCouponDescriptionFragment mainFragment);
}
