/*
 * Identifies profile buttons; the view model also emits LOGGED_IN and LOGOUT.
 */
package com.ixvotix.apps.ui.aboutMe

enum class ProfileButton {
    LOGGED_IN, GUEST, MY_NOVEL, PURCHASE_HISTORY, MY_COIN, SETTINGS, HELPS, PROBLEM_REPORT, ABOUT_APP, LOGOUT, BOOKMARK_DEPRECATED, REDEEM_COUPON
}
