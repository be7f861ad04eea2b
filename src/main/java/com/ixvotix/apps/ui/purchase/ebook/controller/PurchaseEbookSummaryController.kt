package com.ixvotix.apps.ui.purchase.ebook.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.ixvotix.apps.R
import com.ixvotix.apps.ui.purchase.ebook.model.EbookPurchaseSummaryViewState
import app.epoxy.LoadingContentEpoxyModel2 as LoadingContentEpoxyModel_
import app.purchase.summary.EbookDiscountCouponPurchaseSummaryModel as EbookDiscountCouponPurchaseSummaryModel_
import app.purchase.summary.EbookInfoPurchaseSummaryModel2 as EbookInfoPurchaseSummaryModel_
import app.purchase.summary.HeaderPurchaseSummaryModel2 as HeaderPurchaseSummaryModel_
import app.purchase.summary.HeaderType
import app.purchase.summary.InfoPurchaseSummaryModel2 as InfoPurchaseSummaryModel_
import aboutme.ui.EmptySpaceEpoxyModel as EmptySpaceEpoxyModel_
import com.jakewharton.rxrelay3.PublishRelay as a_2
import io.reactivex.rxjava3.core.Observable as b_2

/**
 * Builds the purchase summary list from one view state; a null state adds no models at all.
 */
class PurchaseEbookSummaryController : TypedEpoxyController<EbookPurchaseSummaryViewState>() {

    private val selectDiscountRelay: a_2<Boolean> by lazy { a_2.create<Boolean>() }
    fun bindSelectDiscount(): b_2<Boolean> = selectDiscountRelay.hide()

    private val unselectDiscountRelay: a_2<String> by lazy { a_2.create<String>() }
    fun bindUnselectDiscount(): b_2<String> = unselectDiscountRelay.hide()

    private val openCouponDescriptionRelay: a_2<String> by lazy { a_2.create<String>() }
    fun bindOpenCouponDescription(): b_2<String> = openCouponDescriptionRelay.hide()

    /**
     * The order of addTo calls sets the order on screen: ebook info (only when ebookItem is set),
     * spacer, coupon row, then either the header with detail rows or one loading row.
     */
    override fun buildModels(data: EbookPurchaseSummaryViewState?) {

        data?.let {
            it.ebookItem?.let {
                EbookInfoPurchaseSummaryModel_()
                        .id("ebookInfoPurchaseSummaryModel")
                        .ebookItem(it)
                        .couponItemDao(data.couponItemDao)
                        .purchaseSummaryValidation(data.purchaseSummaryValidation)
                        .addTo(this)
            }

            //เว้นว่างช่อง ebookInfoPurchaseSummary กับช่อง
            EmptySpaceEpoxyModel_(
                    backgroundDayMode = R.color.black_semi)
                    .id("smallEmptySpace")
                    .addTo(this)

            //DiscountCoupon
            EbookDiscountCouponPurchaseSummaryModel_()
                    .id("ebookDiscountCouponPurchaseSummaryModel")
                    .title(data.purchaseSummaryValidation?.name)
                    .purchaseSummaryValidationItemDao(data.purchaseSummaryValidation)
                    .selectDiscountRelay(selectDiscountRelay)
                    .unselectDiscountRelay(unselectDiscountRelay)
                    .openCouponDescriptionRelay(openCouponDescriptionRelay)
                    .addTo(this)

            // A null or empty detail list adds the loading row instead of the header, so an empty
            // list is shown the same as one still loading.
            if (data.purchaseDetailList?.isNotEmpty() == true) {

                HeaderPurchaseSummaryModel_()
                        .id("headerPurchaseSummary")
                        .headerType(HeaderType.PURCHASE_SUMMARY)
                        .addTo(this)

                // Ids come from position, e.g. "infoPurchaseSummaryModel0",
                // "infoPurchaseSummaryModel1", which keeps each row's id unique within one build.
                data.purchaseDetailList?.forEachIndexed { index, detailItem ->
                    InfoPurchaseSummaryModel_()
                            .id("infoPurchaseSummaryModel" + index)
                            .item(detailItem)
                            .addTo(this)
                }
            } else {
                // Never added together with the header, so its fixed id cannot clash.
                LoadingContentEpoxyModel_()
                        .id("loadingContentEpoxyModel")
                        .addTo(this)
            }
        }
    }
}
