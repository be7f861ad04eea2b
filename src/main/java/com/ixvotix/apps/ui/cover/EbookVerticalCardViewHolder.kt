/*
 * Binds one ebook collection entry into a vertical card. It loads the thumbnail, sets the title,
 * toggles an order label and an accessibility badge, and wires the card's tap. The holder keeps no
 * state beyond its binding, so each bind call rewrites the views it touches.
 */
package com.ixvotix.apps.ui.cover

import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.sendEventSelectItem
import analytics2.show
import analytics2.toStringNumberFormat
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemEbookVerticalCardPrimaryBinding

class EbookVerticalCardViewHolder(private val binding: ItemEbookVerticalCardPrimaryBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun setAccessibilityStatus(accessibility : Boolean) {
        if(accessibility) {
            binding.tvAccessibilityStatus.show()
        } else {
            binding.tvAccessibilityStatus.hide()
        }
    }

    fun bind(eBookItem: EbookCollectionItemDao, actionHandler: CoverActionsHandler?, isBookOrderVisible : Boolean) {
        binding.ivThumb.loadUrlCenterCrop(binding.root.context, eBookItem.thumbnail)
        binding.tvEbookTitle.text = eBookItem.name
        // A tap always sends the select-item event. With a null handler nothing is opened.
        binding.selectedLayout.setOnClickListener { v ->
            eBookItem.sendEventSelectItem()
            actionHandler?.openEbookCoverPage(eBookItem.id, eBookItem.name)
        }
        // The order label is shown only when the entry has an order and isBookOrderVisible is
        // true. A missing order or a false flag hides it, so a reused card does not keep an
        // earlier label.
        eBookItem.order?.let {
            if(isBookOrderVisible) {
                binding.tvBookOrder.show()
                binding.tvBookOrder.text = binding.root.context.getString(R.string.book_order,
                    eBookItem.order?.toStringNumberFormat(),
                )
            } else binding.tvBookOrder.hide()
        } ?: run {
            binding.tvBookOrder.hide()
        }
        // The badge is shown when either the PDF or the EPUB release is marked accessible.
        setAccessibilityStatus(eBookItem.product.pdf.release.accessibility || eBookItem.product.epub.release.accessibility)
    }
}
