/*
 * Epoxy model for one ebook row in the purchase summary: it shows the thumbnail, title, owner
 * aliases, an optional publisher line and a price. The price display depends on three attributes:
 * whether the ebook's campaign is active, the attached coupon and the validation result. bind
 * works out which case applies and hands the price views to one of two private helpers. Both
 * helpers set the price color and the visibility of the original price, so a reused row does not
 * keep the previous row's red or struck-through look.
 */
package app.purchase.summary

import android.content.Context
import androidx.core.content.ContextCompat.getColor
import app.discount.DiscountType
import app.discount.asDiscountType
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.setStrikeThrough
import analytics2.setTextColorStyleAttr
import analytics2.show
import analytics2.toAliasString
import analytics2.toPriceCoinStringNumberFormat
import analytics2.toStringNumberFormat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.purchase.PurchaseSummaryValidationItemDao
import com.ixvotix.apps.databinding.ItemEbookInfoPurchaseSummaryBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class EbookInfoPurchaseSummaryModel :
        ViewBindingEpoxyModelWithHolder<ItemEbookInfoPurchaseSummaryBinding>() {

    /**
     * Must be set before bind runs; as a lateinit, reading it unset throws.
     */
    @EpoxyAttribute
    lateinit var ebookItem: EbookCollectionItemDao

    /**
     * A non-null coupon is only one of the conditions for treating the coupon as selected.
     */
    @EpoxyAttribute
    var couponItemDao: DiscountEbookCouponItemDao? = null

    /**
     * Its type and acknowledged flag decide whether a history coupon counts as applied; when it is
     * null, no coupon is treated as selected.
     */
    @EpoxyAttribute
    var purchaseSummaryValidation: PurchaseSummaryValidationItemDao? = null


    /**
     * Campaign layout: the original price is struck through and shown beside the coin price, which
     * is drawn in red.
     */
    private fun bindDiscountPrices(
            binding: ItemEbookInfoPurchaseSummaryBinding,
            priceOriginal: String,
            price: String,
    ) {
        binding.priceOriginal.show()
        binding.priceOriginal.text = priceOriginal
        binding.priceOriginal.setStrikeThrough()
        binding.price.setTextColor(getColor(binding.root.context, R.color.red_tomato))
        binding.price.text = price
    }

    /**
     * Hides the original-price view and resets the price color to the theme's primary text color,
     * undoing what bindDiscountPrices set on a reused view.
     */
    private fun bindRegularPrice(
            binding: ItemEbookInfoPurchaseSummaryBinding,
            price: String,
    ) {
        binding.priceOriginal.hide()
        binding.price.setTextColorStyleAttr(android.R.attr.textColorPrimary)
        binding.price.text = price
    }


    override fun ItemEbookInfoPurchaseSummaryBinding.bind(context: Context) {
        thumb.loadUrlCenterCrop(context, ebookItem.thumbnail)

        title.text = ebookItem.name
        writerName.setTextConcatSecondary(" ${ebookItem.owners.toAliasString()}")

        // The publisher row is shown only for a non-empty tag and hidden otherwise, so a reused
        // view does not keep an earlier publisher.
        if (ebookItem.publisherTag.isNotEmpty()) {
            publisher.show()
            publisher.setTextConcatSecondary(" ${ebookItem.publisherTag}")
        } else {
            publisher.hide()
        }

        // A missing campaign and a null active flag both count as inactive.
        val isCampaignActive = ebookItem.price.campaign?.active == true
        val discountType = purchaseSummaryValidation?.run {
            type?.asDiscountType()
        }
        // True only when a coupon is attached, the validation type maps to HISTORY_COUPON and
        // acknowledged is true; a null acknowledged gives false.
        val isSelectedCoupon: Boolean = when {
            couponItemDao != null && discountType == DiscountType.HISTORY_COUPON -> {
                purchaseSummaryValidation?.acknowledged ?: false
            }
            else -> false
        }

        when {
            // Example: with an active campaign and an acknowledged history coupon, the campaign's
            // priceOriginal is shown plain in the primary color. The same campaign without that
            // coupon shows priceOriginal struck through and the coin price in red.
            isCampaignActive -> when {
                isSelectedCoupon -> {
                    val originalPrice = ebookItem.price.campaign?.priceOriginal?.toStringNumberFormat() ?: ""
                    bindRegularPrice(this, originalPrice)
                }
                else -> {
                    val originalPrice = ebookItem.price.campaign?.priceOriginal?.toStringNumberFormat() ?: ""
                    bindDiscountPrices(
                            this,
                            originalPrice,
                            ebookItem.price.coin.toPriceCoinStringNumberFormat()
                    )
                }
            }
            else -> {
                // With no active campaign, only the coin price is shown, whatever the coupon
                // state.
                bindRegularPrice(this, ebookItem.price.coin.toPriceCoinStringNumberFormat())
            }
        }
    }
}
