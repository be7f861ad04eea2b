/*
 * Builds the Epoxy rows of an ebook purchase summary screen from one EbookPurchaseSummaryViewState
 * and exposes the coupon row's user actions as streams. Each call to setData rebuilds the list in
 * a fixed order: ebook info, a spacer, the discount coupon row, then either a header with one row
 * per purchase detail or a loading row. The three relays are created once per controller and
 * passed to the coupon model on every build, so subscribers of the bind methods keep receiving
 * events across rebuilds.
 */
package com.ixvotix.apps.ui.purchase.ebook.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.ixvotix.apps.R
import com.ixvotix.apps.ui.purchase.ebook.model.EbookPurchaseSummaryViewState
import app.epoxy.LoadingContentEpoxyModel2
import app.purchase.summary.EbookDiscountCouponPurchaseSummaryModel
import app.purchase.summary.EbookInfoPurchaseSummaryModel2
import app.purchase.summary.HeaderPurchaseSummaryModel2
import app.purchase.summary.HeaderType
import app.purchase.summary.InfoPurchaseSummaryModel2
import aboutme.ui.EmptySpaceEpoxyModel
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class PurchaseEbookSummaryController : TypedEpoxyController<EbookPurchaseSummaryViewState>() {

    /**
     * PublishRelay emits only to observers subscribed at the time, so events sent before a screen
     * subscribes are dropped; hide() returns a plain Observable so callers cannot push values into
     * the relay.
     */
    private val selectDiscountRelay: PublishRelay<Boolean> by lazy { PublishRelay.create<Boolean>() }
    fun bindSelectDiscount(): Observable<Boolean> = selectDiscountRelay.hide()

    private val unselectDiscountRelay: PublishRelay<String> by lazy { PublishRelay.create<String>() }
    fun bindUnselectDiscount(): Observable<String> = unselectDiscountRelay.hide()

    private val openCouponDescriptionRelay: PublishRelay<String> by lazy { PublishRelay.create<String>() }
    fun bindOpenCouponDescription(): Observable<String> = openCouponDescriptionRelay.hide()

    /**
     * A null state adds no models, which leaves the list empty.
     */
    override fun buildModels(data: EbookPurchaseSummaryViewState?) {

        data?.let {
            // The ebook row is added only when ebookItem is non-null; the inner it shadows the
            // state, so state fields are read through data.
            it.ebookItem?.let {
                EbookInfoPurchaseSummaryModel2()
                        .id("ebookInfoPurchaseSummaryModel")
                        .ebookItem(it)
                        .couponItemDao(data.couponItemDao)
                        .purchaseSummaryValidation(data.purchaseSummaryValidation)
                        .addTo(this)
            }

            //เว้นว่างช่อง ebookInfoPurchaseSummary กับช่อง
            EmptySpaceEpoxyModel(
                    backgroundDayMode = R.color.black_semi)
                    .id("smallEmptySpace")
                    .addTo(this)

            //DiscountCoupon
            EbookDiscountCouponPurchaseSummaryModel()
                    .id("ebookDiscountCouponPurchaseSummaryModel")
                    .title(data.purchaseSummaryValidation?.name)
                    .purchaseSummaryValidationItemDao(data.purchaseSummaryValidation)
                    .selectDiscountRelay(selectDiscountRelay)
                    .unselectDiscountRelay(unselectDiscountRelay)
                    .openCouponDescriptionRelay(openCouponDescriptionRelay)
                    .addTo(this)

            // A null list and an empty list both lead to the loading row, because isNotEmpty() on
            // null gives null, which is not true.
            if (data.purchaseDetailList?.isNotEmpty() == true) {

                HeaderPurchaseSummaryModel2()
                        .id("headerPurchaseSummary")
                        .headerType(HeaderType.PURCHASE_SUMMARY)
                        .addTo(this)

                // Ids are built from the position, for example infoPurchaseSummaryModel0 and
                // infoPurchaseSummaryModel1, so they stay unique within one build as Epoxy
                // requires.
                data.purchaseDetailList?.forEachIndexed { index, detailItem ->
                    InfoPurchaseSummaryModel2()
                            .id("infoPurchaseSummaryModel" + index)
                            .item(detailItem)
                            .addTo(this)
                }
            } else {
                LoadingContentEpoxyModel2()
                        .id("loadingContentEpoxyModel")
                        .addTo(this)
            }
        }
    }
}
