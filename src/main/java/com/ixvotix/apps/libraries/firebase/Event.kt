/*
 * Collects the event names sent to Firebase Analytics as string constants in a single object. The
 * first five reuse the standard FirebaseAnalytics.Event names, which are compile-time constants
 * and so can back a const val. The rest are custom names, most of them prefixed dd_. Only the
 * string value reaches analytics, so renaming a constant changes nothing in reports, while
 * changing a value starts a separate event series.
 */
package com.ixvotix.apps.libraries.firebase

import com.google.firebase.analytics.FirebaseAnalytics

object Event {

    // General analytic
    const val EVENT_GENERAL_LOGIN = FirebaseAnalytics.Event.LOGIN
    const val EVENT_GENERAL_SIGN_UP = FirebaseAnalytics.Event.SIGN_UP
    const val EVENT_GENERAL_SHARE = FirebaseAnalytics.Event.SHARE
    const val EVENT_GENERAL_SEARCH = FirebaseAnalytics.Event.SEARCH
    const val EVENT_GENERAL_SPEND_VIRTUAL_CURRENCY = FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY

    /**
     * Custom names must follow Firebase's rules: start with a letter, use only letters, digits and
     * underscores, and stay within 40 characters. Every value here does so, and new names must
     * too.
     */
    const val EVENT_DD_TOP_100 = "dd_top"
    const val EVENT_DD_LATEST = "dd_latest"
    const val EVENT_DD_FEATURED = "dd_featured"
    const val EVENT_DD_FAVORITE = "dd_favorite"

    // Purchase flow EA
    const val EVENT_SELECT_EA = "dd_select_ea"
    /**
     * The EA, Locked and Pack purchase flows each define select, cancel and purchase names, one
     * for each of the three PurchaseState values.
     */
    const val EVENT_CANCEL_EA = "dd_cancel_ea"
    const val EVENT_PURCHASE_EA = "dd_purchase_ea"

    // Purchase flow Locked
    const val EVENT_CANCEL_LOCKED = "dd_cancel_locked"
    const val EVENT_SELECT_LOCKED = "dd_select_locked"
    const val EVENT_PURCHASE_LOCKED = "dd_purchase_locked"

    // Purchase flow Pack
    const val EVENT_SELECT_PACK = "dd_select_pack"
    const val EVENT_CANCEL_PACK = "dd_cancel_pack"
    const val EVENT_PURCHASE_PACK = "dd_purchase_pack"

    const val EVENT_DD_TAP_FAVORITE_CATEGORY = "dd_favorite_category"

    const val EVENT_INTEREST_CATEGORY = "dd_interest_category"

    /**
     * Chapter unlocking reports success, failure and not-enough-coin as three separate events
     * rather than one event with a result.
     */
    const val EVENT_DD_UNLOCKED_CHAPTER_SUCCESS = "dd_unlocked_chapter_success"

    // Unlock Click EA
    const val EVENT_DD_UNLOCK_EA_SUCCESS = "dd_unlock_ea_success"

    // Event favorite reader
    const val EVENT_FAVORITE_READER = "dd_favorite_reader"

    // Unlock ea fail
    const val EVENT_DD_UNLOCK_EA_FAIL = "dd_unlock_ea_fail"

    const val EVENT_DD_UNLOCKED_CHAPTER_FAILURE = "dd_unlocked_chapter_failure"

    // Event not enough coin
    const val EVENT_DD_UNLOCKED_CHAPTER_NOT_ENOUGH_COIN = "dd_unlocked_chapter_not_enough_coin"

    // Event not enough coin
    const val EVENT_DD_UNLOCK_EA_NOT_COIN = "dd_unlock_ea_not_coin"

    /**
     * Card taps from the latest and top lists are counted apart from the section-level dd_latest
     * and dd_top events.
     */
    const val EVENT_DD_CLICK_LATEST_NOVEL_CARD = "dd_click_latest_novelcard"

    const val EVENT_DD_CLICK_TOP_NOVEL_CARD = "dd_click_top_novelcard"

    // View Pack Normal
    const val EVENT_VIEW_PACK_NORMAL = "view_pack_normal"

    // tap buy pack normal
    const val EVENT_TAB_PACK_NORMAL = "tap_buy_pack_normal"

    // buy pack normal success
    const val EVENT_BUY_PACK_NORMAL_SUCCESS = "buy_pack_normal_success"

    // buy pack normal failure
    const val EVENT_BUY_PACK_NORMAL_FAILURE = "buy_pack_normal_failure"

    // view pack discount
    const val EVENT_VIEW_PACK_DISCOUNT = "view_pack_discount"

    // tap buy pack discount
    const val EVENT_TAB_PACK_DISCOUNT = "tap_buy_pack_discount"

    // buy pack discount success
    const val EVENT_BUY_PACK_DISCOUNT_SUCCESS = "buy_pack_discount_success"

    // buy pack discount failure
    const val EVENT_BUY_PACK_DISCOUNT_FAILURE = "buy_pack_discount_failure"

    /**
     * The also-view tap is sent as dd_recommend_alsoview, without the tap segment, so queries must
     * use that exact string.
     */
    const val EVENT_DD_TAP_RECOMMEND_ITEM = "dd_tap_recommend_item"
    const val EVENT_DD_TAP_RECOMMEND_ALSO_VIEW = "dd_recommend_alsoview"
    const val EVENT_DD_TAP_RECOMMEND_FAVORITE_ITEM = "dd_tap_recommend_favorite_item"

    /**
     * Each tappable entry gets its own event name instead of sharing one event with a parameter.
     */
    const val EVENT_DD_TAP_ACADEMY = "dd_tap_academy"
    const val EVENT_DD_TAP_BENEFIT_NOVEL_TOP = "dd_tap_benefit_novel_top"
    const val EVENT_DD_TAP_HOW_TO_DOWNLOAD = "dd_tap_how_to_download"
    const val EVENT_DD_TAP_SEARCH_DOWNLOAD = "dd_tap_search_download"
    const val EVENT_DD_TAP_TREND = "dd_tap_trend"
    const val EVENT_DD_TAP_TREND_NOVEL = "dd_tap_trend_novel"
    const val EVENT_DD_TAP_FILL_COIN = "dd_tap_fill_coin"
    // Event send comment
    const val EVENT_SEND_COMMENT = "dd_send_comment"

    // Unfavorite novel.
    const val EVENT_DD_TAP_UN_FAVORITE = "dd_tap_unfavorite"

    // EA block
    const val EVENT_DD_TAP_CHAPTER_EA = "dd_tap_chapter_ea"
    /**
     * Taps in the EA chapter block: open, unlock and cancel. The locked-chapter block below
     * mirrors this set with its own names.
     */
    const val EVENT_DD_TAP_UNLOCK_EA = "dd_tap_unlock_ea"
    const val EVENT_DD_TAP_CANCEL_EA = "dd_tap_cancel_ea"

    // Locked chapter block
    const val EVENT_DD_TAP_CHAPTER_LOCKED = "dd_tap_chapter_locked"
    const val EVENT_DD_TAP_UNLOCK_LOCKED = "dd_tap_unlock_locked"
    const val EVENT_DD_TAP_CANCEL_LOCKED = "dd_tap_cancel_locked"

}
