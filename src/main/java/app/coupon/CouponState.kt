/*
 * Coupon display states, each paired with an integer code.
 */
package app.coupon

enum class CouponState(val state: Int) {
    OUT_CONDITIONS(state = 1),
    IN_CONDITIONS(state = 2),
    CURRENTLY_USING(state = 3),
    SCHEDULE(state = 4),
    SOLD_OUT(state = 5),
    USED(state = 6)
}
