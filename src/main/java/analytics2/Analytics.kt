/*
 * Extension functions that turn catalogue, package and commerce models into analytics calls on the
 * shared AnalyticsLogger instance, plus a conversion of ParameterItemDao into an Android Bundle.
 * Each sender reads id, price, discount and category titles off its receiver and passes them as
 * named arguments. Most senders stop early and send nothing when a required value is null, when
 * the item is free with no campaign, or when an ebook has an accessibility release. Nothing is
 * stored here, so each call sends at once and calls can come in any order.
 */
package analytics2

import android.os.Bundle
import analytics3.AnalyticsLogger
import app.discount.DiscountType
import com.ixvotix.apps.core.model.analytics.ParameterItemDao
import com.ixvotix.apps.core.model.banner.BannerPromoteItemDao
import com.ixvotix.apps.core.model.commerce.DefaultCommerceCollectionItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.novel.CategoryItemDao
import com.ixvotix.apps.core.model.novel.pack.NovelPackageItemDao
import com.ixvotix.apps.core.model.purchase.PurchaseEbookSummaryCollectionDao
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import purchase.ProductType
import purchase.toProductType

/**
 * Only non-null optional fields and non-empty term and type are written, so an absent value leaves
 * its key out instead of storing an empty string. main and sub go through a string template, so a
 * main of 3 is stored as "3".
 */
fun ParameterItemDao.getBundle(): Bundle {
    val bundle = Bundle()
    typeCard?.let { bundle.putString("type_card", it) }
    algo?.let { bundle.putString("algo", it) }
    page?.let { bundle.putString("page", it) }
    section?.let { bundle.putString("section", it) }
    if (term.isNotEmpty()) bundle.putString("search_term", term)
    if (type.isNotEmpty()) bundle.putString("type", type)
    main?.let { bundle.putString("main", "$it") }
    sub?.let { bundle.putString("sub", "$it") }
    campaignId?.let { bundle.putString("dd_campaign_id", it) }
    campaignName?.let { bundle.putString("dd_campaign_name", it) }
    campaignType?.let { bundle.putString("dd_campaign_type", it) }
    return bundle
}

fun BannerPromoteItemDao.sendEvent() {
    analytics?.let {
        // The banner event goes out only when analytics is non-null and isNotPublishedBanner is
        // true.
        if (isNotPublishedBanner) {
            AnalyticsLogger.instance.sendEventBanner(it)
        }
    }
}

fun CollectionItemDao.sendEventAnalytics() {
    analytics?.let {
        AnalyticsLogger.instance.sendEventAnalytics(it)
    }
}

fun EbookCollectionItemDao.sendEventBeginCheckout(purchaseEbookSummaryCollectionDao: PurchaseEbookSummaryCollectionDao, discountType: DiscountType) {
    // Returns only when there is no campaign and the amount is exactly 0.0; an item with a
    // campaign but a zero amount is still reported.
    if (price.campaign == null && price.amount == .0) return
    // Price and discount come from the purchase summary, not from the item's own price, so they
    // reflect the checkout totals.
    AnalyticsLogger.instance.sendEventBeginCheckout(
        itemId = id,
        coupon = purchaseEbookSummaryCollectionDao.validation?.code,
        // Cashback is not reported as a discount
        discount = when (discountType) {
            DiscountType.CASHBACK -> null
            else -> purchaseEbookSummaryCollectionDao.price.discount
        },
        groupCateTitleEn = category.groupTitleEn,
        mainTitleEn = category.mainTitleEn,
        subTitleEn = category.subTitleEn,
        productType = ProductType.EBOOK,
        price = purchaseEbookSummaryCollectionDao.price.total
    )
}

/**
 * No DiscountType is taken here, so the summary's discount is passed on whatever kind of discount
 * it is, unlike the begin-checkout sender.
 */
fun EbookCollectionItemDao.sendEventPurchase(transactionId: String, purchaseEbookSummaryCollectionDao: PurchaseEbookSummaryCollectionDao) {
    if (price.campaign == null && price.amount == .0) return
    AnalyticsLogger.instance.sendEventPurchase(
        transactionId = transactionId,
        itemId = id,
        coupon = purchaseEbookSummaryCollectionDao.validation?.code,
        discount = purchaseEbookSummaryCollectionDao.price.discount,
        groupCateTitleEn = category.groupTitleEn,
        mainTitleEn = category.mainTitleEn,
        subTitleEn = category.subTitleEn,
        productType = ProductType.EBOOK,
        price = purchaseEbookSummaryCollectionDao.price.total
    )
}

fun EbookCollectionItemDao.sendEventSelectItem() {
    analytics?.let {
        // The generic analytics event is sent before the accessibility check, so it goes out even
        // when the select-item event is skipped.
        AnalyticsLogger.instance.sendEventAnalytics(it)
        // This return leaves the whole function from inside the inline let when either the pdf or
        // the epub release has accessibility set.
        if (product.pdf.release.accessibility || product.epub.release.accessibility) return
        AnalyticsLogger.instance.sendEventSelectItem(
            referrerId = it.parameters?.referrerId ?: "",
            referrerName = it.parameters?.referrerName ?: "",
            itemId = id,
            coupon = null,
            discount = price.campaign?.discountBaht?.let { discountPrice -> discountPrice },
            groupCateTitleEn = category.groupTitleEn,
            mainTitleEn = category.mainTitleEn,
            subTitleEn = category.subTitleEn,
            productType = ProductType.EBOOK,
            price = price.amount
        )
    }
}

fun EbookCollectionItemDao.sendEventViewItem() {
    analytics?.let {
        // Same accessibility rule as select-item, but nothing at all is sent here when it applies.
        if (product.pdf.release.accessibility || product.epub.release.accessibility) return
        AnalyticsLogger.instance.sendEventViewItem(
            itemId = id,
            discount = price.campaign?.discountBaht?.let { discountPrice -> discountPrice },
            groupCateTitleEn = category.groupTitleEn,
            mainTitleEn = category.mainTitleEn,
            subTitleEn = category.subTitleEn,
            productType = ProductType.EBOOK,
            price = price.amount
        )
    }
}

/**
 * Sends whenever price is non-null, with no free-item guard. The local price shadows the property,
 * so this.price is used to reach the campaign.
 */
fun NovelPackageItemDao.sendEventPurchase(transactionId: String) {
    price?.let {
        val price = it.amount
        AnalyticsLogger.instance.sendEventPurchase(
            transactionId = transactionId,
            itemId = productId,
            discount = this.price?.campaign?.discountPrice,
            groupCateTitleEn = category.groupTitleEn,
            mainTitleEn = category.mainTitleEn,
            subTitleEn = category.subTitleEn,
            productType = ProductType.PACKAGE,
            price = price
        )
    }
}

fun NovelPackageItemDao.sendEventBeginCheckout() {
    // With a null price the left side is true but null == 0.0 is false, so the guard does not
    // return; the let below then skips the send.
    if (price?.campaign == null && price?.amount == .0) return
    price?.let { priceItem ->
        val price = priceItem.amount
        AnalyticsLogger.instance.sendEventBeginCheckout(
            itemId = productId,
            discount = this.price?.campaign?.discountPrice,
            groupCateTitleEn = category.groupTitleEn,
            mainTitleEn = category.mainTitleEn,
            subTitleEn = category.subTitleEn,
            productType = ProductType.PACKAGE,
            price = price
        )
    }
}

/**
 * A null receiver does nothing. productId, a product type that toProductType can map, and price
 * must all be present, since each return here leaves the whole function without sending.
 */
fun DefaultCommerceCollectionItemDao?.sendEventPurchase(transactionId: String, categoryItemDao: CategoryItemDao) {
    this?.let { dao ->
        val id = dao.productId ?: return
        val productType = dao.productType?.toProductType() ?: return
        val priceCommerce = dao.price ?: return
        val price = priceCommerce.amount
        AnalyticsLogger.instance.sendEventPurchase(
            transactionId = transactionId,
            itemId = id,
            discount = dao.price?.campaignItem?.discountPrice,
            groupCateTitleEn = categoryItemDao.groupTitleEn,
            mainTitleEn = categoryItemDao.mainTitleEn,
            subTitleEn = categoryItemDao.subTitleEn,
            productType = productType,
            price = price
        )
    }
}

/**
 * Uses the same null checks as the commerce purchase sender, without a transaction id and with no
 * free-item guard.
 */
fun DefaultCommerceCollectionItemDao?.sendEventBeginCheckout(categoryItemDao: CategoryItemDao) {
    this?.let { dao ->
        val id = dao.productId ?: return
        val productType = dao.productType?.toProductType() ?: return
        val priceCommerce = dao.price ?: return
        val price = priceCommerce.amount
        AnalyticsLogger.instance.sendEventBeginCheckout(
            itemId = id,
            discount = dao.price?.campaignItem?.discountPrice,
            groupCateTitleEn = categoryItemDao.groupTitleEn,
            mainTitleEn = categoryItemDao.mainTitleEn,
            subTitleEn = categoryItemDao.subTitleEn,
            productType = productType,
            price = price
        )
    }
}
