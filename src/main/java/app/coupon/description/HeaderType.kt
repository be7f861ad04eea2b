/*
 * Header kinds, each carrying the string resource CouponHeaderModel displays.
 */
package app.coupon.description

import com.ixvotix.apps.R

enum class HeaderType(val titleRes: Int) {
    USABLE_TIME(R.string.usable_time),
    CONDITION(R.string.condition)
}
