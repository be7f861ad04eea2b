/*
 * Maps an integer code to its CouponState.
 */
package app.coupon

fun Int?.asCouponStateView(): CouponState {
    // Null or unknown codes fall back to OUT_CONDITIONS: 3 gives CURRENTLY_USING, 9 gives
    // OUT_CONDITIONS.
    return CouponState.entries.find { it.state == this } ?: CouponState.OUT_CONDITIONS
}
