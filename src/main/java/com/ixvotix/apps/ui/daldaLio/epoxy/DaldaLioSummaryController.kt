/*
 * Turns one purchase summary into an ordered list of Epoxy rows. When the user is logged in, a row
 * shows their name and coins. If any product is chosen, the list adds a product title, a count row
 * for each product type that has items, the product total, a summary title, the total price and
 * any discount. Each row's Epoxy id comes from PurchaseSummaryItemId, which keeps ids stable
 * across rebuilds so Epoxy can diff rows. Rows appear in the order they are added.
 */
package com.ixvotix.apps.ui.daldaLio.epoxy

import app.daldalio.epoxy.DaldaLioPriceTagModel
import app.daldalio.epoxy.DaldaLioProductTotalModel
import app.daldalio.epoxy.DaldaLioProductTypeSummaryModel
import app.daldalio.epoxy.DaldaLioTitleModel
import app.daldalio.epoxy.DaldaLioUserInfoModel
import app.daldalio.epoxy.PriceType
import app.session.UserManager
import com.airbnb.epoxy.TypedEpoxyController
import com.ixvotix.apps.dao.purchase.PurchaseSummaryItemDao
import purchase.ProductType

class DaldaLioSummaryController : TypedEpoxyController<PurchaseSummaryItemDao>() {

    override fun buildModels(data: PurchaseSummaryItemDao?) {

        // With null data no models are built, and the list is empty.
        if (data == null) return

        if (UserManager.getInstance().isLogin) {

            DaldaLioUserInfoModel()
                .id(PurchaseSummaryItemId.USER_INFO.id)
                .username(
                    UserManager.getInstance().username
                ).coins(
                    data.walletCoin
                ).addTo(this)
        }

        // With zero products, only the user row is shown, and only when the user is logged in.
        // Example: 2 packages, 0 locked chapters, 3 early access chapters, a total of 5 and no
        // discount give a title, the package row, the early access row, the total, a summary title
        // and the total price.
        if (data.totalProduct > 0) {

            // The enum id string is passed as the title as well as the id.
            DaldaLioTitleModel()
                .id(PurchaseSummaryItemId.PURCHASE_PRODUCT_TITLE.id)
                .title(PurchaseSummaryItemId.PURCHASE_PRODUCT_TITLE.id)
                .addTo(this)

            DaldaLioProductTypeSummaryModel()
                .id(PurchaseSummaryItemId.PURCHASE_PACKAGE_TYPE.id)
                .productTypeSummary(
                    ProductType.PACKAGE
                )
                .productTotal(
                    data.totalPack
                )
                .addIf(
                    data.totalPack > 0,
                    this
                )

            DaldaLioProductTypeSummaryModel()
                .id(PurchaseSummaryItemId.PURCHASE_LOCK_TYPE.id)
                .productTypeSummary(
                    ProductType.CHAPTER_LOCKED
                )
                .productTotal(
                    data.totalLockedChapter
                )
                .addIf(
                    data.totalLockedChapter > 0,
                    this
                )

            DaldaLioProductTypeSummaryModel()
                .id(PurchaseSummaryItemId.PURCHASE_EARLY_ACCESS_TYPE.id)
                .productTypeSummary(
                    ProductType.CHAPTER_EA
                )
                .productTotal(
                    data.totalEarlyAccessChapter
                )
                .addIf(
                    data.totalEarlyAccessChapter > 0,
                    this
                )

            DaldaLioProductTotalModel()
                .id(PurchaseSummaryItemId.PURCHASE_PRODUCT_TOTAL.id)
                .totalProduct(
                    data.totalProduct
                ).addTo(this)

            DaldaLioTitleModel()
                .id(PurchaseSummaryItemId.PURCHASE_SUMMARY_TITLE.id)
                .title(PurchaseSummaryItemId.PURCHASE_SUMMARY_TITLE.id)
                .addTo(this)


            // Once products exist, the total price row is always added, even at zero coins.
            DaldaLioPriceTagModel()
                .id(PurchaseSummaryItemId.PURCHASE_TOTAL_PRICE.id)
                .priceType(PriceType.TOTAL)
                .totalPrice(data.totalCoin).addTo(this)

            DaldaLioPriceTagModel()
                .id(PurchaseSummaryItemId.PURCHASE_TOTAL_DISCOUNT.id)
                .priceType(PriceType.DISCOUNT)
                .totalPrice(data.totalDiscount)
                .addIf(
                    data.totalDiscount > 0,
                    this
                )

        }

    }

}
