/*
 * Epoxy model for a purchase button that fills three price views and forwards taps on the card.
 * bind uses ebookPriceItem when it is set, otherwise ebookItem.price. It passes that one price to
 * the helpers for the baht line and the original price, then sets the coin label. Each tap pushes
 * ebookItem into purchaseRelay.
 */
package app.ebook.detail

import analytics2.invisible
import analytics2.show
import analytics2.toStringNumberFormat
import analytics2.toStringTwoDecimals
import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.ebook.EbookPriceItemDao
import com.ixvotix.apps.databinding.ItemEbookPurchaseButtonBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

abstract class EbookPurchaseButtonModel :
    ViewBindingEpoxyModelWithHolder<ItemEbookPurchaseButtonBinding>() {
    /**
     * ebookItem and purchaseRelay must be assigned before bind, since reading an unset lateinit
     * property throws.
     */
    lateinit var ebookItem: EbookCollectionItemDao
    /**
     * When this is null, every price view is filled from ebookItem.price instead.
     */
    var ebookPriceItem: EbookPriceItemDao? = null
    lateinit var purchaseRelay: Relay<EbookCollectionItemDao>


    /** Helpers **/
    private fun formatPriceLabel(price: EbookPriceItemDao, context: Context) =
        when {
            // A coin value of 0 or below shows the free string: coin 120 shows a formatted 120,
            // while coin 0 shows free.
            price.coin > 0 -> price.coin.toStringNumberFormat()
            else -> context.getString(R.string.free)
        }

    private fun showOriginalPrice(
        price: EbookPriceItemDao,
        tvPriceOriginal: TextView,
        context: Context
    ) {
        // no campaign hides the original price; an inactive campaign leaves it untouched
        price.campaign?.let {
            if (it.active != true)
                return
        } ?: run {
            tvPriceOriginal.invisible()
            return
        }

        // An active campaign with no original price returns here and leaves the view as it was.
        val sticker = price.campaign?.priceOriginal ?: return
        // A sticker of 0 or below calls invisible(), so only a positive original price is struck
        // through.
        if (sticker > 0) {
            tvPriceOriginal.text = sticker.toStringNumberFormat()
            tvPriceOriginal.paintFlags = tvPriceOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvPriceOriginal.show()
        } else {
            tvPriceOriginal.invisible()
        }
    }

    private fun showBahtPrice(price: EbookPriceItemDao, tvPriceBaht: TextView, context: Context) {
        // An amount of 0 calls invisible(); a positive amount such as 49.5 is written with two
        // decimals into the estimated-baht string.
        if (price.amount > 0) {
            tvPriceBaht.text = context.getString(
                R.string.estimated_price_baht,
                price.amount.toStringTwoDecimals()
            )
            tvPriceBaht.show()
        } else {
            tvPriceBaht.invisible()
        }
    }

    /** Overrides **/
    override fun ItemEbookPurchaseButtonBinding.bind(context: Context) {
        price.text = ebookPriceItem?.let {
            showBahtPrice(it, priceBaht, context)
            showOriginalPrice(it, priceOriginal, context)
            formatPriceLabel(it, context)
        } ?: run {
            ebookItem.price.also {
                showBahtPrice(it, priceBaht, context)
            }
            ebookItem.price.also {
                showOriginalPrice(it, priceOriginal, context)
            }
            formatPriceLabel(ebookItem.price, context)
        }

        // map reads ebookItem at tap time, and stream errors are only logged.
        rootCard.clicks()
            .map { ebookItem }
            .subscribeBy(
                onError = Timber::e,
                onNext = purchaseRelay::accept
            )
    }
}
