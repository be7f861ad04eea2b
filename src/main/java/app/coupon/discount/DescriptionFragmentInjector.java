/*
 * Stores the given controller in the fragment's mController field, which must stay public because
 * the fragment lives in another package.
 */
package app.coupon.discount;

import com.ixvotix.apps.ui.coupon.DiscountCouponDescriptionFragment;
import com.ixvotix.apps.ui.coupon.controller.DiscountCouponDescriptionController;

public final class DescriptionFragmentInjector {
  public static void injectMController(DiscountCouponDescriptionFragment mainFragment,
      DiscountCouponDescriptionController mController) {
    mainFragment.mController = mController;
  }
}
