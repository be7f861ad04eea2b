/*
 * Fills a vertical ebook card from an EbookCollectionItemDao and sends its taps to an
 * EbookSeriesItemListener. bind sets the thumbnail, category, title and writer alias, attaches the
 * click listeners, then shows or hides the accessibility badge. A tap on the more-option icon
 * turns the item into an EbookLoadingItemDao, while a tap on the card first sends a select-item
 * event and then forwards the ids and name.
 */
package com.ixvotix.apps.ui.ebookseries.ebookSeriesList

import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.sendEventSelectItem
import analytics2.show
import analytics2.toAliasString
import analytics2.toUserNameString
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.ItemEbookVerticleCardBinding

class EbookViewHolder(private val binding: ItemEbookVerticleCardBinding) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * Both branches are needed because holders are recycled; without hide, a badge from an earlier
     * item would stay visible.
     */
    private fun updateAccessibilityStatus(accessibility: Boolean) {
        if (accessibility) {
            binding.accessibilityStatus.show()
        } else {
            binding.accessibilityStatus.hide()
        }
    }

    /**
     * username and aliasname both come from the same owners list, read by two different extension
     * functions.
     */
    private fun toLoadingItem(ebookItemDao: EbookCollectionItemDao): EbookLoadingItemDao {
        return EbookLoadingItemDao(
            storyId = ebookItemDao.novelId,
            ebookId = ebookItemDao.id,
            ebookTitle = ebookItemDao.name,
            username = ebookItemDao.owners.toUserNameString(),
            aliasname = ebookItemDao.owners.toAliasString(),
            publisherTag = ebookItemDao.publisherTag,
            categoryItemDao = ebookItemDao.category,
            thumbUrl = ebookItemDao.thumbnail,
            novelTitle = ebookItemDao.novelTitle
        )
    }

    /**
     * The listeners capture the item bound now and each bind replaces them, so a recycled card
     * never reports its previous item. With a null handler, taps do nothing apart from the
     * analytics event.
     */
    private fun bindClickListeners(
        ebookItemDao: EbookCollectionItemDao,
        actionHandler: EbookSeriesItemListener?
    ) {
        binding.moreOptionIcon.setOnClickListener {
            actionHandler?.onItemEBookMoreOptionClickListener(
                toLoadingItem(ebookItemDao),
                ebookItemDao.state
            )
        }
        binding.cardView.setOnClickListener {
            // The event is sent before, and regardless of, the handler call.
            ebookItemDao.sendEventSelectItem()
            actionHandler?.onItemEBookClickListener(
                ebookItemDao.novelId,
                ebookItemDao.id,
                ebookItemDao.name
            )
        }
    }

    fun bind(ebookItemDao: EbookCollectionItemDao, actionHandler: EbookSeriesItemListener?) {
        binding.thumbnail.loadUrlCenterCrop(
            url = ebookItemDao.thumbnail,
            context = binding.root.context
        )
        binding.category.text = ebookItemDao.category.subTitle
        binding.title.text = ebookItemDao.name
        binding.writerName.text = ebookItemDao.owners.toAliasString()
        bindClickListeners(ebookItemDao, actionHandler)
        // The badge shows when either the PDF or the EPUB release is marked accessible.
        updateAccessibilityStatus(
            accessibility = ebookItemDao.product.pdf.release.accessibility || ebookItemDao.product.epub.release.accessibility
        )
        // The icon is shown on every bind, with no condition.
        binding.moreOptionIcon.show()
    }

}
