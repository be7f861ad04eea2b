/*
 * Epoxy model for a vertical ebook card. It loads the thumbnail, shows the trimmed name and sends
 * ebookItem to ebookRelay when selectedLayout is tapped. Two badges follow the data: an
 * accessibility label and a book-order number.
 */
package app.ebook.detail

import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toStringNumberFormat
import android.content.Context
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemEbookVerticalCardPrimaryBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.ui.ebookcover.EbookOrder
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

abstract class EbookVerticalCardModel : ViewBindingEpoxyModelWithHolder<ItemEbookVerticalCardPrimaryBinding>() {
    lateinit var ebookItem: EbookCollectionItemDao
    lateinit var ebookRelay: Relay<EbookCollectionItemDao>
    /**
     * This defaults to the by-book position, so the order badge can show unless the caller sets
     * another EbookOrder position.
     */
    var orderSelectedType = EbookOrder.ORDER_BY_BOOK.position

    override fun ItemEbookVerticalCardPrimaryBinding.bind(context: Context) {
        ivThumb.loadUrlCenterCrop(context, ebookItem.thumbnail)
        tvEbookTitle.text = ebookItem.name.trim()

        selectedLayout
            .clicks()
            .map { ebookItem }
            .subscribeBy(
                onError = Timber::e,
                onNext = ebookRelay::accept
            )

        // The badge shows when the release of either format is marked accessible.
        if (ebookItem.product.pdf.release.accessibility ||
            ebookItem.product.epub.release.accessibility
        ) {
            tvAccessibilityStatus.show()
        } else {
            tvAccessibilityStatus.hide()
        }

        // The order number appears only in by-book ordering with a non-null order. For example,
        // order 3 fills book_order with a formatted 3, while any other ordering or a null order
        // hides the badge.
        if (orderSelectedType == EbookOrder.ORDER_BY_BOOK.position) {
            ebookItem.order?.let {
                tvBookOrder.text = root.context.getString(R.string.book_order, it.toStringNumberFormat())
                tvBookOrder.show()
            } ?: run {
                tvBookOrder.hide()
            }
        } else {
            tvBookOrder.hide()
        }
    }

}
