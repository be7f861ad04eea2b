/*
 * Sends app analytics events to Firebase Analytics through one shared logger reached via
 * AnalyticsLogger.instance. Each public method turns its arguments into a Bundle of named
 * parameters and passes it to logEvent under a fixed or caller-supplied event name. Depending on
 * the method, null values are dropped or written as text. The e-commerce methods (begin checkout,
 * purchase, select item, view item) share buildItems, which describes the product as a
 * single-entry items array; those that attach a currency always use THB. Building the logger also
 * resolves the Firebase instance, because the constructor sets the device_id user property, so the
 * app context holder must be ready before instance is first read.
 */
package analytics3

import android.os.Bundle
import analytics2.getBundle
import analytics3.PurchaseType
import app.util.AppContextHolder
import com.ixvotix.DDAL.libraries.HTTPHeaderManager
import com.ixvotix.apps.core.model.analytics.AnalyticsItemDao
import com.ixvotix.apps.dao.notification.NotificationAnalyticsCollectionDao
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import purchase.ProductType
import purchase.PurchaseResult
import purchase.toValueString
import timber.log.Timber

class AnalyticsLogger {

    companion object {
        /**
         * The lazy wrapper defers construction, and with it the Firebase lookup, until instance is
         * first read. Kotlin's default lazy mode synchronizes that first read, so only one logger
         * is built.
         */
        private val instanceLazy = lazy { SingletonHolder.instance }
        val instance: AnalyticsLogger
            get() = instanceLazy.value
    }

    private object SingletonHolder {
        val instance = AnalyticsLogger()
    }

    /**
     * Resolved once and reused by every send method. AppContextHolder must already hold a context
     * when this first runs.
     */
    private val firebaseLazy = lazy {
        FirebaseAnalytics.getInstance(AppContextHolder.getInstance().context)
    }

    private fun getFirebaseAnalytics(): FirebaseAnalytics {
        return firebaseLazy.value
    }

    /**
     * Runs during construction, so the first read of instance also initializes Firebase. When the
     * header has no deviceId, the user property is simply not set.
     */
    init {
        HTTPHeaderManager.getHTTPHeader().deviceId?.let {
            getFirebaseAnalytics().setUserProperty("device_id", it)
        }
    }

    /**
     * Builds the single-item array that the e-commerce events put under "items". Optional fields
     * are added only when non-null, item_variant comes from productType.toValueString(), and
     * quantity is fixed at 1.
     */
    private fun buildItems(
        itemId: Int,
        coupon: String?,
        discount: Double?,
        groupCateTitleEn: String?,
        mainTitleEn: String,
        subTitleEn: String,
        productType: ProductType,
        price: Double
    ): Array<Bundle> {
        val item = Bundle()
        item.putString("item_id", itemId.toString())
        coupon?.let { item.putString("coupon", it) }
        discount?.let { item.putDouble("discount", it) }
        groupCateTitleEn?.let { item.putString("item_category", it) }
        item.putString("item_category2", mainTitleEn)
        item.putString("item_category3", subTitleEn)
        item.putString("item_variant", productType.toValueString())
        // Price is sent when positive, or when zero because of a discount
        if (price > 0 || (discount != null && price == 0.0)) {
            // For example, price 0.0 with discount 20.0 adds price 0.0, while price 0.0 with no
            // discount omits it. A negative price is always omitted.
            item.putDouble("price", price)
        }
        item.putInt("quantity", 1)
        return arrayOf(item)
    }

    /**
     * Generic entry point for callers that build their own Bundle. A null param logs the event
     * with no parameters.
     */
    fun sendEvent(tag: String, param: Bundle?) {
        getFirebaseAnalytics().logEvent(tag, param)
    }

    fun sendEventAddToCollection(page: String?, section: String?) {
        val bundle = Bundle()
        // A null page stops the method before anything is logged. Bundle.putString returns Unit,
        // so the elvis branch runs only when page is null.
        page?.let {
            bundle.putString("page", it)
        } ?: return
        section?.let {
            bundle.putString("section", it)
        }
        bundle.putString("menu_title", "add-novel-collection")
        getFirebaseAnalytics().logEvent("dd_select_menu", bundle)
    }

    fun sendEventAnalytics(analyticsItemDao: AnalyticsItemDao?) {
        // Logs only when the item, its parameters and its name are all non-null, using the item's
        // name as the event name.
        analyticsItemDao?.let {
            val parameters = it.parameters
            parameters?.let {
                val bundle = it.getBundle()
                analyticsItemDao.name?.let { name ->
                    getFirebaseAnalytics().logEvent(name, bundle)
                }
            }
        }
    }

    fun sendEventBanner(analyticsItemDao: AnalyticsItemDao?) {
        // Unlike sendEventAnalytics, a missing parameters object does not block the event here: it
        // is logged under its name with a null bundle.
        analyticsItemDao?.let {
            it.name?.let { name ->
                val bundle = it.parameters?.let { parameterItemDao -> parameterItemDao.getBundle() }
                getFirebaseAnalytics().logEvent(name, bundle)
            }
        }
    }

    fun sendEventBeginCheckout(
        itemId: Int,
        coupon: String? = null,
        discount: Double? = null,
        groupCateTitleEn: String? = null,
        mainTitleEn: String,
        subTitleEn: String,
        productType: ProductType,
        price: Double
    ) {
        // Both value and the item price come from the same price argument. A coupon, when given,
        // is sent at event level and again inside the item.
        getFirebaseAnalytics().logEvent("begin_checkout", ParametersBuilder().apply {
            param("currency", "THB")
            param("value", price)
            coupon?.let { param("coupon", it) }
            param(
                "items", buildItems(
                    itemId,
                    coupon,
                    discount,
                    groupCateTitleEn,
                    mainTitleEn,
                    subTitleEn,
                    productType,
                    price
                )
            )
        }.bundle)
    }

    fun sendEventBookmark(novelId: Int, mainCategoryId: Int, subCategoryId: Int) {
        val bundle = Bundle()
        bundle.putInt("novel_id", novelId)
        bundle.putInt("main", mainCategoryId)
        bundle.putInt("sub", subCategoryId)
        getFirebaseAnalytics().logEvent("dd_bookmark", bundle)
    }

    fun sendEventComment(novelId: Int, mainCategoryId: Int, subCategoryId: Int) {
        val bundle = Bundle()
        bundle.putInt("novel_id", novelId)
        bundle.putInt("main", mainCategoryId)
        bundle.putInt("sub", subCategoryId)
        getFirebaseAnalytics().logEvent("dd_send_comment", bundle)
    }

    fun sendEventCommentSuggestion(
        menuTitle: String,
        mainCategory: Int?,
        subCategory: Int?,
        analyticName: String?
    ) {
        // Null categories are written as the text "null" by Kotlin's toString on a nullable Int.
        // The event is dropped entirely when analyticName is null, even though the bundle has
        // already been built.
        val bundle = Bundle()
        bundle.putString("menu_title", menuTitle)
        bundle.putString("main", mainCategory.toString())
        bundle.putString("sub", subCategory.toString())

        analyticName?.let {
            getFirebaseAnalytics().logEvent(it, bundle)
        }
    }

    fun sendEventDonate(
        novelId: Int,
        mainCategoryId: Int,
        subCategoryId: Int,
        donateType: String
    ) {
        val bundle = Bundle()
        bundle.putInt("novel_id", novelId)
        bundle.putInt("main", mainCategoryId)
        bundle.putInt("sub", subCategoryId)
        bundle.putString("product_type", donateType)
        getFirebaseAnalytics().logEvent("dd_donate", bundle)
    }

    fun sendEventDownloadPreviewEbook(
        ebookId: Int,
        novelId: Int,
        mainCategory: Int,
        subCategory: Int
    ) {
        val bundle = Bundle()
        bundle.putInt("ebook_id", ebookId)
        bundle.putInt("novel_id", novelId)
        bundle.putInt("main", mainCategory)
        bundle.putInt("sub", subCategory)
        getFirebaseAnalytics().logEvent("dd_download_preview_ebook", bundle)

    }

    fun sendEventEarlyAccessChapterAnalytics(state: PurchaseType, amount: Int?) {
        // Only the PURCHASE state logs; any other state sends nothing. The amount goes as a string
        // such as "50", and a null amount leaves the key out.
        when (state) {
            PurchaseType.PURCHASE -> {
                val bundle = Bundle()
                amount?.let {
                    bundle.putString("amount", it.toString())
                }
                getFirebaseAnalytics().logEvent("dd_purchase_ea", bundle)
            }
        }
    }

    /**
     * Logged with no parameters at all, as is the vote event below.
     */
    fun sendEventFavoriteClicked() {
        getFirebaseAnalytics().logEvent("dd_favorite", null)
    }

    fun sendEventInAppPurchaseBuyCoin(coin: Int) {
        val bundle = Bundle()
        bundle.putString("topup_channel", "iap")
        bundle.putInt("coin", coin)
        getFirebaseAnalytics().logEvent("dd_buy_coin", bundle)
    }

    fun sendEventLockedChapterAnalytics(state: PurchaseType, amount: Int?) {
        // Same rule as the early-access method, under the locked-chapter event name.
        when (state) {
            PurchaseType.PURCHASE -> {
                val bundle = Bundle()
                amount?.let {
                    bundle.putString("amount", it.toString())
                }
                getFirebaseAnalytics().logEvent("dd_purchase_locked", bundle)
            }
        }
    }

    fun sendEventNovelNotification(
        notificationInfo: NotificationAnalyticsCollectionDao,
        type: PushActionType
    ) {
        // The whole notification object is written to the debug log before any null check.
        Timber.tag("TAG_NOTIFICATION")
            .d("notificationInfo:$notificationInfo")
        // Nothing is logged unless parameters exists. The same campaign bundle is then sent under
        // receiveName or openName, depending on the push action, and skipped when that name is
        // null.
        notificationInfo.parameters?.let {
            val bundle = Bundle().apply {
                putString("dd_campaign_id", it.DDCampaignId)
                putString("dd_label", it.ddLabel)
            }
            when (type) {
                PushActionType.RECEIVE -> {
                    notificationInfo.receiveName?.let { receiveName ->
                        getFirebaseAnalytics().logEvent(receiveName, bundle)
                    }
                }
                PushActionType.OPEN -> {
                    notificationInfo.openName?.let { openName ->
                        getFirebaseAnalytics().logEvent(openName, bundle)
                    }
                }
            }
        }
    }

    fun sendEventPackAnalytics(state: PurchaseType, amount: Int?) {
        // Same PURCHASE-only rule again, for pack purchases.
        when (state) {
            PurchaseType.PURCHASE -> {
                val bundle = Bundle()
                amount?.let {
                    bundle.putString("amount", it.toString())
                }
                getFirebaseAnalytics().logEvent("dd_purchase_pack", bundle)
            }
        }
    }

    fun sendEventPurchase(
        transactionId: String,
        itemId: Int,
        coupon: String? = null,
        discount: Double? = null,
        groupCateTitleEn: String? = null,
        mainTitleEn: String,
        subTitleEn: String,
        productType: ProductType,
        price: Double
    ) {
        // Same payload as sendEventBeginCheckout, plus the caller's transaction_id.
        getFirebaseAnalytics().logEvent("purchase", ParametersBuilder().apply {
            param("transaction_id", transactionId)
            param("currency", "THB")
            param("value", price)
            coupon?.let { param("coupon", it) }
            param(
                "items", buildItems(
                    itemId,
                    coupon,
                    discount,
                    groupCateTitleEn,
                    mainTitleEn,
                    subTitleEn,
                    productType,
                    price
                )
            )
        }.bundle)
    }

    fun sendEventDaldaLioProduct(
        novelId: Int,
        mainCategory: Int?,
        subCategory: Int?,
        coin: Int?,
        response: PurchaseResult
    ) {
        // All ids are sent as strings, so a null category or coin becomes "null". response_type is
        // the purchase result's status.
        val bundle = Bundle()
        bundle.putString("novel_id", novelId.toString())
        bundle.putString("main", mainCategory.toString())
        bundle.putString("sub", subCategory.toString())
        bundle.putString("coin", coin.toString())
        bundle.putString("response_type", response.status)
        getFirebaseAnalytics().logEvent("dd_purchase_all_product", bundle)
    }

    fun sendEventPurchaseProduct(
        productId: Int?,
        novelId: Int?,
        mainCategory: Int?,
        subCategory: Int?,
        productState: Int,
        responseState: ResultStatus,
        coin: Int?
    ) {
        val bundle = Bundle()
        bundle.putString("product_id", productId.toString())
        bundle.putString("novel_id", novelId.toString())
        bundle.putString("main", mainCategory.toString())
        bundle.putString("sub", subCategory.toString())
        // Compared in order against the ProductType values, and the first match wins. For example,
        // a state equal to ProductType.EBOOK.value gives "ebook". An unmatched state sends an
        // empty product_type rather than omitting the key.
        bundle.putString(
            "product_type", when {
                productState == ProductType.PACKAGE.value -> "pack"
                productState == ProductType.CHAPTER_EA.value -> "ea"
                productState == ProductType.CHAPTER_LOCKED.value -> "lock"
                productState == ProductType.EBOOK.value -> "ebook"
                else -> ""
            }
        )
        // This when is an exhaustive expression, so every ResultStatus must map to a label here.
        bundle.putString(
            "response_type", when (responseState) {
                ResultStatus.SUCCESS -> "success"
                ResultStatus.FAIL -> "fail"
            }
        )
        bundle.putString("coin", coin.toString())
        getFirebaseAnalytics().logEvent("dd_purchase_product", bundle)
    }

    fun sendEventSearchAnalytics(searchTerm: String?) {
        val bundle = Bundle()
        // A null search term is sent as a single space, so the search_term key is always present.
        searchTerm?.let {
            bundle.putString("search_term", it)
        } ?: bundle.putString("search_term", " ")
        getFirebaseAnalytics().logEvent("search", bundle)
    }

    fun sendEventSelectItem(
        referrerId: String?,
        referrerName: String?,
        itemId: Int,
        coupon: String?,
        discount: Double?,
        groupCateTitleEn: String?,
        mainTitleEn: String,
        subTitleEn: String,
        productType: ProductType,
        price: Double
    ) {
        Timber.tag("DDLogEvent")
            .d("sendEventSelectItem: itemId=$itemId, price=$price")
        // An item priced at zero or below never produces select_item, even a zero price from a
        // discount that buildItems would report. Unlike the checkout events, no currency or value
        // is attached.
        if (price > 0) {
            val b = ParametersBuilder().apply {
                referrerId?.let { param("item_list_id", it) }
                referrerName?.let { param("item_list_name", it) }
                param(
                    "items", buildItems(
                        itemId,
                        coupon,
                        discount,
                        groupCateTitleEn,
                        mainTitleEn,
                        subTitleEn,
                        productType,
                        price
                    )
                )
            }
            getFirebaseAnalytics().logEvent("select_item", b.bundle)
        }
    }

    fun sendEventShare(contentType: String, itemId: String) {
        val bundle = Bundle()
        bundle.putString("content_type", contentType)
        bundle.putString("item_id", itemId)
        getFirebaseAnalytics().logEvent("share", bundle)
    }

    fun sendEventViewItem(
        itemId: Int,
        discount: Double?,
        groupCateTitleEn: String?,
        mainTitleEn: String,
        subTitleEn: String,
        productType: ProductType,
        price: Double
    ) {
        // Uses the same positive-price gate as sendEventSelectItem. The coupon passed to
        // buildItems is always null here.
        if (price > 0) {
            getFirebaseAnalytics().logEvent("view_item", ParametersBuilder().apply {
                param("currency", "THB")
                param("value", price)
                param(
                    "items", buildItems(
                        itemId,
                        null,
                        discount,
                        groupCateTitleEn,
                        mainTitleEn,
                        subTitleEn,
                        productType,
                        price
                    )
                )
            }.bundle)
        }
    }

    /**
     * Here null ids are left out, rather than stringified as "null" as in the purchase methods.
     * The page label is chosen from the two ReaderViewType cases.
     */
    fun sendEventViewNovel(state: ReaderViewType, storyId: Int?, mainCategory: Int?, sunCategory: Int?) {
        val bundle = Bundle()
        bundle.putString(
            "page", when (state) {
                ReaderViewType.COVER -> "cover"
                ReaderViewType.READER -> "reader"
            }
        )
        storyId?.let { bundle.putString("novel_id", it.toString()) }
        mainCategory?.let { bundle.putString("main", it.toString()) }
        sunCategory?.let { bundle.putString("sub", it.toString()) }
        getFirebaseAnalytics().logEvent("dd_view_novel", bundle)
    }

    fun sendEventVotedClicked() {
        getFirebaseAnalytics().logEvent("dd_vote_chapter", null)
    }

    /**
     * Attaches this user id to events logged from now on.
     */
    fun setUserId(userId: String) {
        getFirebaseAnalytics().setUserId(userId)
    }
}
