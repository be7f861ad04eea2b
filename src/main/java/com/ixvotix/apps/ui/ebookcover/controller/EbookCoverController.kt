/*
 * Turns an EbookCoverViewState into the Epoxy models of an ebook cover screen and exposes the
 * models' events as Rx streams. Callers hand the state to the TypedEpoxyController, which calls
 * buildModels. That method adds sections in a fixed order: thumbnail, stats, purchase, timer or
 * read buttons, sample button, coupons, description, series or loading carousel, and similar-books
 * carousel. Each model gets one of the private PublishRelays to push events into. Subscribers
 * reach those events only through the matching bind method, which returns the relay as a read-only
 * Observable.
 */
package com.ixvotix.apps.ui.ebookcover.controller

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.TypedEpoxyController
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.ebook.EbookPriceItemDao
import com.ixvotix.apps.ui.ebookcover.model.EbookCoverViewState
import app.coupon.CouponState
import app.ebook.detail.EbookCoverConditionCouponFlashSaleModel
import app.ebook.detail.EbookCoverCouponListModel
import app.ebook.detail.EbookCoverDescriptionModel
import app.ebook.detail.EbookCoverEbookListLoadingEpoxyModel
import app.ebook.detail.EbookCoverHeaderModel
import app.ebook.detail.EbookCoverHeaderModel2
import app.ebook.detail.EbookCoverLoadingModel
import app.ebook.detail.EbookCoverPurchaseButtonModel
import app.ebook.detail.EbookCoverReadButtonModel
import app.ebook.detail.EbookCoverSampleButtonModel
import app.ebook.detail.EbookCoverSeriesListModel
import app.ebook.detail.EbookCoverStatModel
import app.ebook.detail.EbookCoverThumbModel
import app.ebook.detail.EbookCoverTimerDiscountCampaignModel
import app.ebook.detail.EbookInfoType
import app.ebook.detail.ReadType
import header.EbookCoverHeaderType
import com.jakewharton.rxrelay3.PublishRelay
import app.epoxy.SmallEmptySpaceContentEpoxyModel
import io.reactivex.rxjava3.core.Observable

/**
 * Epoxy diffs by model id, so each top-level section below uses its own id, and a section keeps
 * that id across rebuilds so it is updated in place.
 */
class EbookCoverController : TypedEpoxyController<EbookCoverViewState>() {

    var data = EbookCoverViewState()

    /**
     * Every relay is lazy, so it is created on first use by either its bind method or buildModels.
     * A PublishRelay keeps nothing, so an event sent before a subscriber attaches is lost to that
     * subscriber.
     */
    private val ebookRelay: PublishRelay<EbookCollectionItemDao> by lazy { PublishRelay.create() }
    fun bindEbookRelay(): Observable<EbookCollectionItemDao> = ebookRelay.hide()

    private val purchaseRelay: PublishRelay<EbookCollectionItemDao> by lazy { PublishRelay.create() }
    fun bindPurchaseRelay(): Observable<EbookCollectionItemDao> = purchaseRelay.hide()

    private val readRelay: PublishRelay<EbookCollectionItemDao> by lazy { PublishRelay.create() }
    fun bindReadRelay(): Observable<EbookCollectionItemDao> = readRelay.hide()

    /**
     * The Int in each pair is whatever the sample button model emits; this class only forwards it.
     */
    private val sampleRelay: PublishRelay<Pair<ReadType, Int>> by lazy { PublishRelay.create() }
    fun bindSampleRelay(): Observable<Pair<ReadType, Int>> = sampleRelay.hide()

    private val descriptionRelay: PublishRelay<EbookInfoType> by lazy { PublishRelay.create() }
    fun bindDescriptionRelay(): Observable<EbookInfoType> = descriptionRelay.hide()

    /**
     * All three section headers (coupon, series and similar) share this relay, so the header type
     * in each pair is what tells subscribers which header sent the event.
     */
    private val viewMoreRelay: PublishRelay<Pair<EbookCoverHeaderType, EbookCoverHeaderModel.ViewMoreAction>> by lazy { PublishRelay.create() }
    fun bindViewMoreRelay(): Observable<Pair<EbookCoverHeaderType, EbookCoverHeaderModel.ViewMoreAction>> = viewMoreRelay.hide()

    private val discountCampaignRelay: PublishRelay<Boolean> by lazy { PublishRelay.create() }
    fun bindDiscountCampaignRelay(): Observable<Boolean> = discountCampaignRelay.hide()

    /**
     * Every coupon card in the carousel gets this relay and the unselect relay below, so selecting
     * and unselecting arrive as separate streams.
     */
    private val selectCouponRelay: PublishRelay<DiscountEbookCouponItemDao> by lazy { PublishRelay.create() }
    fun bindSelectCouponRelay(): Observable<DiscountEbookCouponItemDao> = selectCouponRelay.hide()

    private val unselectCouponRelay: PublishRelay<DiscountEbookCouponItemDao> by lazy { PublishRelay.create() }
    fun bindUnselectCouponRelay(): Observable<DiscountEbookCouponItemDao> = unselectCouponRelay.hide()

    private val openCouponDescriptionRelay: PublishRelay<Pair<CouponState, DiscountEbookCouponItemDao>> by lazy { PublishRelay.create() }
    fun bindOpenCouponDescriptionRelay(): Observable<Pair<CouponState, DiscountEbookCouponItemDao>> = openCouponDescriptionRelay.hide()

    /**
     * A null state shows only the loading model. A state whose ebook id is zero or negative
     * produces an empty list.
     */
    override fun buildModels(data: EbookCoverViewState?) {

        if (data == null) {
            EbookCoverLoadingModel().id(EbookCoverSection.EBOOK_LOADING_VIEW.id).addTo(this)
            return
        }
        // Past this guard the ebook id is positive, so in the addIf checks below only the other
        // terms decide whether a model is shown.
        if (data.ebookInfo.id <= 0) return

        EbookCoverThumbModel()
            .id(EbookCoverSection.EBOOK_THUMB.id)
            .ebookItem(data.ebookInfo)
            .descriptionRelay(descriptionRelay)
            .addIf(data.ebookInfo.id > 0, this)

        // The stats row is left out entirely when there are no stats, rather than shown empty.
        if (data.ebookStatList.isNotEmpty()) {
            EbookCoverStatModel().id(EbookCoverSection.CAROUSEL_EBOOK_STAT.id)
                .ebookStatList(data.ebookStatList)
                .addTo(this)
        }

        // When isAccessibility is null, none of the purchase, timer or read buttons are added.
        // When it is true, only the read button is added. When it is false, the purchase button
        // and the timer campaign may be added.
        data.isAccessibility?.let {
            // The purchase button also needs a price. Its four fields are passed into a new
            // EbookPriceItemDao.
            data.ebookPrice?.let { coinPrice ->
                EbookCoverPurchaseButtonModel()
                    .id(EbookCoverSection.EBOOK_PURCHASE_BUTTON.id)
                    .ebookItem(data.ebookInfo)
                    .ebookPriceItem(
                        EbookPriceItemDao(
                            coinPrice.amount,
                            coinPrice.coin,
                            coinPrice.currency,
                            coinPrice.campaign
                        )
                    )
                    .purchaseRelay(purchaseRelay)
                    .addIf(data.ebookInfo.id > 0 && !it, this)
            }

            // A selectDiscountCouponState of null counts as no coupon selected. For example, with
            // an active campaign, isAccessibility false and the state null, the timer shows. With
            // the state (true, coupon), the timer is hidden and the flash-sale model can take its
            // place further down.
            EbookCoverTimerDiscountCampaignModel()
                .id(EbookCoverSection.EBOOK_TIMER_DISCOUNT_CAMPAIGN.id)
                .ebookItem(data.ebookInfo)
                .discountCampaignRelay(discountCampaignRelay)
                .addIf(
                    data.ebookInfo.id > 0 && data.ebookInfo.price.campaign?.active == true && !it
                            && data.selectDiscountCouponState?.first != true,
                    this
                )

            // isLatestUpdate falls back to false when null. This model's id is a fixed string
            // rather than a section id.
            EbookCoverReadButtonModel()
                .id("EBOOK_READ_BUTTON")
                .ebookItem(data.ebookInfo)
                .isLatestUpdate(data.isLatestUpdate ?: false)
                .readRelay(readRelay)
                .addIf(data.ebookInfo.id > 0 && it, this)
        }

        // The sample button is added for every ebook that passes the guard above.
        EbookCoverSampleButtonModel().id(EbookCoverSection.EBOOK_SAMPLE_BUTTON.id)
            .ebookItem(data.ebookInfo)
            .sampleRelay(sampleRelay)
            .addIf(data.ebookInfo.id > 0, this)

        // Because && binds tighter than ||, this reads as coin > 0, or coin <= 0 with an active
        // campaign. isAccessibility must be exactly false, so a null value hides the section. For
        // example, with coin 0 and no campaign the section is hidden, and with coin 5 it shows
        // whatever the campaign.
        if (data.couponList.isNotEmpty() && data.isAccessibility == false && (data.ebookInfo.price.coin > 0 || data.ebookInfo.price.coin <= 0 && data.ebookInfo.price.campaign?.active == true)) {

            SmallEmptySpaceContentEpoxyModel().id("space_coupon_top").addTo(this)

            EbookCoverHeaderModel2().id(EbookCoverSection.EBOOK_HEADER_COUPON.id)
                .headerType(EbookCoverHeaderType.COUPON)
                .viewMoreRelay(viewMoreRelay).addTo(this)

            // In Carousel.Padding.dp the values are left, top, right and bottom padding, then the
            // spacing between items. Coupon cards are keyed by their list index.
            CarouselModel_().id(EbookCoverSection.CAROUSEL_EBOOK_COUPON.id)
                .padding(Carousel.Padding.dp(16, 0, 16, 0, 8))
                .models(
                    data.couponList.mapIndexed { index, item ->
                        EbookCoverCouponListModel()
                            .id(EbookCoverSection.ITEM_EBOOK_LIST.id, index.toString())
                            .item(item)
                            .selectedItemId(data.selectDiscountCouponState?.second?.discountId)
                            .selectCouponRelay(selectCouponRelay)
                            .unselectCouponRelay(unselectCouponRelay)
                            .openCouponDescriptionRelay(openCouponDescriptionRelay)
                    }
                ).addTo(this)

            // This condition is the counterpart of the timer rule above. It shows only when a
            // coupon is selected and the campaign is active, and only inside this coupon section.
            EbookCoverConditionCouponFlashSaleModel().id("EBOOK_CONDITION_COUPON_FLASH_SALE")
                .addIf(
                    data.ebookInfo.id > 0 && data.ebookInfo.price.campaign?.active == true
                            && data.isAccessibility == false && data.selectDiscountCouponState?.first == true, this
                )

            SmallEmptySpaceContentEpoxyModel().id("space_coupon_bottom").addTo(this)
        }

        // The description is added for every ebook that passes the guard, after the coupon
        // section.
        EbookCoverDescriptionModel()
            .id(EbookCoverSection.EBOOK_DESCRIPTION.id)
            .description(data.ebookInfo.description)
            .addTo(this)

        // The series carousel takes priority. When there is no series, the loading placeholders
        // show only while isLoading is true; otherwise neither appears.
        if (data.ebookListOfNovel.isNotEmpty()) {
            EbookCoverHeaderModel2().id(EbookCoverSection.EBOOK_HEADER_SERIES.id)
                .orderSelectedType(data.selectedOrderType)
                .headerType(EbookCoverHeaderType.SERIES)
                .viewMoreRelay(viewMoreRelay).addTo(this)

            CarouselModel_().id(EbookCoverSection.CAROUSEL_EBOOK_LIST.id)
                .padding(Carousel.Padding.dp(16, 16))
                .models(
                    data.ebookListOfNovel.mapIndexed { index, item ->
                        EbookCoverSeriesListModel()
                            .orderSelectedType(data.selectedOrderType)
                            .id(EbookCoverSection.ITEM_EBOOK_LIST.id, index.toString())
                            .ebookItem(item)
                            .ebookRelay(ebookRelay)
                    }
                ).addTo(this)
        } else if (data.isLoading) {
            // This header reuses the series header id, so Epoxy treats the loading header and the
            // real header as the same item and rebinds it when the series arrives.
            EbookCoverHeaderModel2().id(EbookCoverSection.EBOOK_HEADER_SERIES.id)
                .headerType(EbookCoverHeaderType.LOADING).viewMoreRelay(viewMoreRelay).addTo(this)
            CarouselModel_().id(EbookCoverSection.CAROUSEL_EBOOK_LOADING.id)
                .padding(Carousel.Padding.dp(16, 16))
                .models(
                    data.loadingList.map {
                        // Each placeholder is keyed by its loadingList element rather than by
                        // position.
                        EbookCoverEbookListLoadingEpoxyModel().id(EbookCoverSection.ITEM_EBOOK_LIST.id, it)
                    }
                ).addTo(this)
        }

        // Similar books use the same ebookRelay as the series carousel, so a subscriber cannot
        // tell which carousel an emitted ebook came from. Unlike the series items, these items get
        // no order type.
        if (data.ebookSimilarList.isNotEmpty()) {
            EbookCoverHeaderModel2().id(EbookCoverSection.EBOOK_HEADER_SIMILAR.id)
                .headerType(EbookCoverHeaderType.SIMILAR)
                .viewMoreRelay(viewMoreRelay).addTo(this)

            CarouselModel_().id(EbookCoverSection.CAROUSEL_EBOOK_SIMILAR_LIST.id)
                .padding(Carousel.Padding.dp(16, 16))
                .models(
                    data.ebookSimilarList.mapIndexed { index, item ->
                        EbookCoverSeriesListModel()
                            .id(EbookCoverSection.ITEM_EBOOK_LIST.id, index.toString())
                            .ebookItem(item)
                            .ebookRelay(ebookRelay)
                    }
                ).addTo(this)
        }

    }
}
