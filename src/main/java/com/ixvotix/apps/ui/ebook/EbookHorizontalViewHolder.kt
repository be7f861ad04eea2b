/*
 * Fills a horizontal card from an ebook item with its thumbnail, title, optional order label and
 * accessibility badge, and wires a click that logs a select-item event and then asks the listener
 * to open the item page. Each bind sets the visibility of every optional view, so a recycled
 * holder never keeps the state of its previous item.
 */
package com.ixvotix.apps.ui.ebook

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.sendEventSelectItem
import analytics2.show
import analytics2.toStringNumberFormat
import app.ebook2.EbookItemOpenListener
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemEbookHorizontalCardPrimaryBinding

class EbookHorizontalViewHolder(private val binding: ItemEbookHorizontalCardPrimaryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private fun updateAccessibilityStatus(accessibility: Boolean) {
        if (accessibility) {
            binding.accessibilityStatus.show()
        } else {
            binding.accessibilityStatus.hide()
        }
    }

    private fun onEbookItemClicked(
        eBookItem: EbookCollectionItemDao,
        actionHandler: EbookItemOpenListener?,
        view: View
    ) {
        // The event is sent even when actionHandler is null; only the navigation is skipped then.
        eBookItem.sendEventSelectItem()
        actionHandler?.openEbookItemPage(novelId = eBookItem.novelId, ebookId = eBookItem.id)
    }

    fun bind(
        eBookItem: EbookCollectionItemDao,
        actionHandler: EbookItemOpenListener?,
        isBookOrderVisible: Boolean
    ) {
        binding.thumb.loadUrlCenterCrop(context = binding.root.context, url = eBookItem.thumbnail)
        binding.ebookTitle.text = eBookItem.name
        // The click listener is replaced on each bind so a recycled row opens the item it now
        // shows.
        binding.rootLayout.setOnClickListener { view ->
            onEbookItemClicked(eBookItem, actionHandler, view)
        }
        // The label shows only when the item has an order and the flag is true; with a null order
        // or a false flag it is hidden. For example, order 3 with the flag on sets the book_order
        // string with the formatted number 3.
        eBookItem.order?.let {
            if (isBookOrderVisible) {
                binding.bookOrder.show()
                binding.bookOrder.text =
                    binding.root.context.getString(
                        R.string.book_order,
                        it.toStringNumberFormat()
                    )
            } else {
                binding.bookOrder.hide()
            }
        } ?: run {
            binding.bookOrder.hide()
        }

        // The badge shows if either the PDF or the EPUB release is marked accessible.
        updateAccessibilityStatus(
            accessibility = eBookItem.product.pdf.release.accessibility ||
                eBookItem.product.epub.release.accessibility
        )
    }
}
