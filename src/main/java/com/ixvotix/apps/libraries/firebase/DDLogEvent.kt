/*
 * Sends app analytics events to Firebase Analytics through one shared instance. Each helper builds
 * a Bundle of string parameters, often with keys from DDParameter, and logs it under a fixed event
 * name. The FirebaseAnalytics client is created on the first call that needs it. Several events
 * attach the current user id, read from DDUser at send time, and the purchase helpers pick the
 * event name from a PurchaseState.
 */
package com.ixvotix.apps.libraries.firebase

import android.app.Activity
import android.os.Bundle
import app.util.AppContextHolder
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.data.model.story.AnalyticsItemDao
import com.google.firebase.analytics.FirebaseAnalytics

class DDLogEvent {
    companion object {
        /**
         * Shared instance. FirebaseAnalytics is created only when the first event is logged, and
         * that needs AppContextHolder to hold a context.
         */
        val instance: DDLogEvent by lazy { Holder.INSTANCE }
    }

    /**
     * Every logging method and setUserId go through this, so whichever of them runs first creates
     * the client.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        val contextor = AppContextHolder.getInstance()
        FirebaseAnalytics.getInstance(contextor.getContext())
    }

    /**
     * Sets the Firebase user id for later events; this is separate from the userId bundle
     * parameter that some helpers add.
     */
    fun setUserId(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    fun sendEvent(tag: String, param: Bundle? = null) {
        firebaseAnalytics.logEvent(tag, param)
    }

    fun sendEvent(tag: String) {
        firebaseAnalytics.logEvent(tag, null)
    }

    fun sendEventViewFeatured() {
        val bundle = Bundle()
        bundle.putString("userId", getUserId())
        firebaseAnalytics.logEvent("dd_featured", bundle)
    }

    /**
     * Packs the three values into one underscore-joined string; a null prints as the text null, so
     * mc=3, sc=null, page=2 gives "3_null_2".
     */
    fun sendEventViewTop100(mc: Int?, sc: Int?, page: Int?) {
        val bundle = Bundle()
        bundle.putString("view", "${mc}_${sc}_${page}")
        firebaseAnalytics.logEvent("dd_top", bundle)
    }

    /**
     * Uses the same scheme with six fields in the order mc, sc, type, isEnd, sortBy, page; for
     * example 1, 2, 0, 1, 3, 4 gives "1_2_0_1_3_4".
     */
    fun sentEventViewLatest(mc: Int?, sc: Int?, type: Int?, isEnd: Int?, sortBy: Int?, page: Int?) {
        val bundle = Bundle()
        bundle.putString("view", "${mc}_${sc}_${type}_${isEnd}_${sortBy}_${page}")
        firebaseAnalytics.logEvent("dd_latest", bundle)
    }

    fun sentEventTapAcademy() {
        val bundle = Bundle()
        bundle.putString("userId", getUserId())
        firebaseAnalytics.logEvent("dd_tap_academy", bundle)
    }

    /**
     * Here the caller supplies the user id instead of it being read from DDUser.
     */
    fun sendEventTapSearchDownload(userId: Int) {
        val bundle = Bundle()
        bundle.putString("userId", userId.toString())
        firebaseAnalytics.logEvent("dd_tap_search_download", bundle)
    }

    fun sendEventTapHowToDownload(userId: Int) {
        val bundle = Bundle()
        bundle.putString("userId", userId.toString())
        firebaseAnalytics.logEvent("dd_tap_how_to_download", bundle)
    }

    fun sendEventTapFavorite() {
        firebaseAnalytics.logEvent("dd_favorite", null)
    }

    fun sendEventTapRecommendFavorite() {
        val bundle = Bundle()
        bundle.putString("userId", getUserId())
        firebaseAnalytics.logEvent("dd_tap_recommend_favorite_item", bundle)
    }

    fun sendEventTapRecommend() {
        val bundle = Bundle()
        bundle.putString("userId", getUserId())
        firebaseAnalytics.logEvent("dd_tap_recommend_item", bundle)
    }

    fun sendEventTapRecommendAlsoView() {
        val bundle = Bundle()
        bundle.putString("userId", getUserId())
        firebaseAnalytics.logEvent("dd_recommend_alsoview", bundle)
    }

    /**
     * The text goes under the standard search term parameter; a null argument is stored as null
     * rather than replaced by the default.
     */
    fun sendEventSearch(text: String? = "") {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, text)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
    }

    fun sendEventShare(contentType: String, itemId: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
    }

    fun sendEventTapTrendNovel(titleTag: String) {
        val bundle = Bundle()
        bundle.putString("title", titleTag)
        firebaseAnalytics.logEvent("dd_tap_trend_novel", bundle)
    }

    fun sendEventTapTrend(titleTag: String) {
        val bundle = Bundle()
        bundle.putString("title", titleTag)
        firebaseAnalytics.logEvent("dd_tap_trend", bundle)
    }

    /**
     * Passes null as the screen class, so only the given screen name is supplied for the activity.
     */
    fun trackScreen(activity: Activity, screenName: String) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, null)
    }

    /**
     * The caller chooses the event name; only the user id is attached.
     */
    fun sendEventRateThisApp(tag: String) {
        val bundle = Bundle()
        bundle.putString("userId", getUserId())
        firebaseAnalytics.logEvent(tag, bundle)
    }

    /**
     * Returns the logged-in user's id as text, or "0" when nobody is logged in, so anonymous
     * events still carry a userId.
     */
    private fun getUserId(): String {
        return if (DDUser.getInstance().isLogin())
            DDUser.getInstance().getUserId().toString()
        else "0"
    }

    fun sendEventFavoriteCategory(category: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        firebaseAnalytics.logEvent("dd_favorite_category", bundle)
    }

    fun sendEventTapBenefitNovelTop(id: Int) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id.toString())
        firebaseAnalytics.logEvent("dd_tap_benefit_novel_top", bundle)
    }

    /**
     * Logs nothing when the DAO or its parameters are null; otherwise the event name comes from
     * the DAO's name and the four card fields become parameters.
     */
    fun sendEventNovelAnalytics(analyticsItemDao: AnalyticsItemDao?) {
        analyticsItemDao?.let {
            it.parameters?.let { parameter ->
                val bundle = Bundle()
                bundle.putString(DDParameter.PARAMETER_TYPE_CARD, parameter.typeCard)
                bundle.putString(DDParameter.PARAMETER_ALGO, parameter.algo)
                bundle.putString(DDParameter.PARAMETER_PAGE, parameter.page)
                bundle.putString(DDParameter.PARAMETER_SECTION, parameter.section)
                firebaseAnalytics.logEvent(it.name, bundle)
            }
        }
    }

    /**
     * The state picks the event name; for example PURCHASE with amount 50 logs dd_purchase_pack
     * with amount "50". Without an amount, an empty bundle is still sent.
     */
    fun sendEventPackAnalytics(state: PurchaseState, amount: Int? = null) {
        val tag = when (state) {
            PurchaseState.SELECT -> "dd_select_pack"
            PurchaseState.CANCEL -> "dd_cancel_pack"
            PurchaseState.PURCHASE -> "dd_purchase_pack"
        }
        val bundle = Bundle()
        amount?.let { bundle.putString(DDParameter.PARAMETER_AMOUNT, it.toString()) }
        firebaseAnalytics.logEvent(tag, bundle)
    }

    /**
     * Follows the same pattern as the pack helper, with dd_select_ea, dd_cancel_ea and
     * dd_purchase_ea as event names.
     */
    fun sendEventEarlyAccessChapterAnalytics(state: PurchaseState, amount: Int? = null) {
        val tag = when (state) {
            PurchaseState.SELECT -> "dd_select_ea"
            PurchaseState.CANCEL -> "dd_cancel_ea"
            PurchaseState.PURCHASE -> "dd_purchase_ea"
        }
        val bundle = Bundle()
        amount?.let { bundle.putString(DDParameter.PARAMETER_AMOUNT, it.toString()) }
        firebaseAnalytics.logEvent(tag, bundle)
    }

    /**
     * Follows the same pattern again, with the locked-chapter event names.
     */
    fun sendEventLockedChapterAnalytics(state: PurchaseState, amount: Int? = null) {
        val tag = when (state) {
            PurchaseState.SELECT -> "dd_select_locked"
            PurchaseState.CANCEL -> "dd_cancel_locked"
            PurchaseState.PURCHASE -> "dd_purchase_locked"
        }
        val bundle = Bundle()
        amount?.let { bundle.putString(DDParameter.PARAMETER_AMOUNT, it.toString()) }
        firebaseAnalytics.logEvent(tag, bundle)
    }

    /**
     * Either category is left out of the bundle when it is null, so the event can carry zero, one
     * or two parameters.
     */
    fun sendEventInterestCategory(mainCategory: Int?, sunCategory: Int?) {
        val bundle = Bundle()
        mainCategory?.let { bundle.putString(DDParameter.PARAMETER_MAIN_CATEGORY, it.toString()) }
        sunCategory?.let { bundle.putString(DDParameter.PARAMETER_SUB_CATEGORY, it.toString()) }
        firebaseAnalytics.logEvent("dd_interest_category", bundle)
    }

    /**
     * The comment type's string value, "1" or "2", goes under the type parameter.
     */
    fun sendEventComment(type: CommentType) {
        val bundle = Bundle()
        bundle.putString(DDParameter.PARAMETER_TYPE, type.value)
        firebaseAnalytics.logEvent("dd_send_comment", bundle)
    }

    fun sendEventFavoriteReaderClicked() {
        firebaseAnalytics.logEvent("dd_favorite_reader", null)
    }

    private object Holder {
        val INSTANCE = DDLogEvent()
    }
}
