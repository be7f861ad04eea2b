/*
 * Codes shown with wallet purchase errors; the dashed one gets the server error code appended.
 */
package com.ixvotix.apps.ui.wallet

enum class GooglePlayErrorCode(val value: String) {
    MAKE_PURCHASE_DEPOSIT_FAIL("DD803"),
    DEPOSIT_COIN_NOT_SUCCESS("DD804-"),
    DEPOSIT_COIN_FAIL("DD805"),
    PURCHASE_STATE_OTHER("IAP00"),
    PURCHASE_STATE_PENDING("IAP02"),
}
