/*
 * The outcome kinds that the view model posts, each paired with a message.
 */
package com.ixvotix.apps.ui.redeem

enum class RedeemCouponState {
    SUCCESS,
    FAIL,
    REQUEST_LOGIN
}
