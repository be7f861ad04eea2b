/*
 * Binds one ebook card in a RecyclerView. It fills the thumbnail, category subtitle, title and
 * writer aliases from an EbookCollectionItemDao, shows the accessibility badge when either the PDF
 * or the EPUB release is marked accessible, and wires the card and more-option taps to an optional
 * EbookActionHandler. The click listeners capture the item being bound, so each rebind replaces
 * them with listeners for the new item.
 */
package com.ixvotix.apps.ui.similarity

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
    fun bind(ebookItemDao: EbookCollectionItemDao, actionHandler: EbookActionHandler?) {
        with(binding) {
            thumbnail.loadUrlCenterCrop(root.context, ebookItemDao.thumbnail)
            category.text = ebookItemDao.category.subTitle
            title.text = ebookItemDao.name
            writerName.text = ebookItemDao.owners.toAliasString()
            bindActions(ebookItemDao, actionHandler)
            // Both branches set the badge on every bind, so a recycled view never keeps the
            // previous item's badge state.
            showAccessibilityStatus(ebookItemDao.product.pdf.release.accessibility || ebookItemDao.product.epub.release.accessibility)
                moreOptionIcon.show()
        }
    }

    private fun bindActions(
        ebookItemDao: EbookCollectionItemDao,
        actionHandler: EbookActionHandler?
    ) {
        binding.moreOptionIcon.setOnClickListener {
            // The handler may be null, in which case taps do nothing; otherwise it receives the
            // item converted to a loading item, plus the item's state.
            actionHandler?.onItemEBookMoreOptionClickListener(
                ebookItemDao.toLoadingItem(),
                ebookItemDao.state
            )
        }
        binding.cardView.setOnClickListener {
            // The select-item event is sent before the handler call, so it is sent even when the
            // handler is null.
            ebookItemDao.sendEventSelectItem()
            actionHandler?.onItemEBookClickListener(ebookItemDao.novelId, ebookItemDao.id)
        }
    }

    private fun showAccessibilityStatus(accessibility: Boolean) {
        binding.accessibilityStatus.apply { if (accessibility) this.show() else this.hide() }
    }

    /**
     * Maps novelId to storyId and id to ebookId, and renders owners twice, once as user names and
     * once as aliases.
     */
    private fun EbookCollectionItemDao.toLoadingItem() = EbookLoadingItemDao(
        storyId = novelId,
        ebookId = id,
        ebookTitle = name,
        username = owners.toUserNameString(),
        aliasname = owners.toAliasString(),
        publisherTag = publisherTag,
        categoryItemDao = category,
        thumbUrl = thumbnail,
        novelTitle = novelTitle
    )

    companion object
}
