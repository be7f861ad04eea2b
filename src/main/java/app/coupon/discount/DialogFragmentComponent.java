/*
 * Entry point that HiltBottomSheetFragment.inject() reaches by casting its generated component to
 * this type.
 */
package app.coupon.discount;

public interface DialogFragmentComponent {
  void injectDiscountCouponDialogFragment(DiscountCouponDialogFragment mainFragment);
}
