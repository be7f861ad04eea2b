/*
 * Entry point that EbookListFragment.inject() reaches by casting its generated component to this
 * type.
 */
package app.coupon.discount;

import com.ixvotix.apps.ui.coupon.DiscountCouponListFragment;

public interface ListFragmentComponent {
  void injectDiscountCouponListFragment(DiscountCouponListFragment mainFragment);
}
