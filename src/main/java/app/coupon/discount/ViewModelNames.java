/*
 * Supplies the fully qualified view-model class name that ViewModelNameProvider null-checks and
 * returns.
 */
package app.coupon.discount;

public final class ViewModelNames {
    public static String provide() {
        return "com.ixvotix.apps.ui.coupon.DiscountCouponViewModel";
    }
}
