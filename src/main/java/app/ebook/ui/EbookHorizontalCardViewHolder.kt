/*
 * Builds and fills one horizontal ebook card from an EbookDataItem. create inflates the binding
 * without attaching it to the parent. bind sets the thumbnail, title, writer, category, badges and
 * release time, then wires the clicks. A tap on the container sends onItemEbookClickListener,
 * while the more-option icon and a long press both send onItemEbookMoreOptionClickListener through
 * notifyMoreOptionClick. Each callback builds fresh loading data from the item captured at bind
 * time.
 */
package app.ebook.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toDateTimeStringWithLatestSuffix
import com.ixvotix.apps.data.model.ebook.EbookDataItem
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.ItemEbookHorizontalCardBinding

class EbookHorizontalCardViewHolder(
    private val binding: ItemEbookHorizontalCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
        ): EbookHorizontalCardViewHolder {
            // attachToParent is false because RecyclerView attaches the item view itself.
            val view = ItemEbookHorizontalCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EbookHorizontalCardViewHolder(view)
        }
    }

    /**
     * Every listener is reassigned on each bind, so a recycled holder reports the item it now
     * shows, not an earlier one.
     */
    fun bind(
        eBookItem: EbookDataItem,
        actionHandler: EbookActionHandler
    ) {
        binding.ivThumbnail.loadUrlCenterCrop(
            binding.root.context,
            eBookItem.thumbnail,
            true
        )
        setDownloadBadgeVisible(eBookItem.isDownloaded)
        binding.tvTitle.text = eBookItem.name
        binding.tvWriterName.text = eBookItem.allias
        binding.ivMoreOption.setOnClickListener {
            notifyMoreOptionClick(
                actionHandler = actionHandler,
                eBookItem = eBookItem,
                isFileLocalStorage = eBookItem.isDownloaded
            )
        }
        binding.tvCategory.text = eBookItem.category.subTitle
        binding.container.setOnClickListener {
            actionHandler.onItemEbookClickListener(
                ebookLoadingItemDao = toLoadingItemDao(eBookItem),
                hasPDF = eBookItem.isPdf,
                hasEPUB = eBookItem.isEpub,
                state = eBookItem.state
            )
        }

        // Both branches are needed because recycled views keep the visibility left by a previous
        // item.
        if (eBookItem.isUpdate) {
            binding.tvUpdateBadge.show()
        } else {
            binding.tvUpdateBadge.hide()
        }

        binding.container.setOnLongClickListener {
            notifyMoreOptionClick(
                actionHandler = actionHandler,
                eBookItem = eBookItem,
                isFileLocalStorage = eBookItem.isDownloaded
            )
            // Returning true consumes the long press, so no normal click follows it.
            true
        }
        binding.tvLastUpdate.text = eBookItem.releasedAt.toDateTimeStringWithLatestSuffix()
    }

    private fun setDownloadBadgeVisible(isFileLocalStorage: Boolean?) {
        // The download icon is hidden only for true; false or null leave it shown, so an item with
        // unknown status still shows it.
        binding.ivDownload.isGone = isFileLocalStorage == true
    }
    /**
     * storyId takes novelId and ebookId takes id; a new object is built on each tap from the item
     * captured at bind time.
     */
    private fun toLoadingItemDao(eBookItem: EbookDataItem): EbookLoadingItemDao = EbookLoadingItemDao(
        storyId = eBookItem.novelId,
        ebookId = eBookItem.id,
        ebookTitle = eBookItem.name,
        username = eBookItem.username,
        aliasname = eBookItem.allias,
        publisherTag = eBookItem.publisherTag,
        categoryItemDao = eBookItem.category,
        thumbUrl = eBookItem.thumbnail,
        isUpdate = eBookItem.isUpdate,
        novelTitle = eBookItem.novelTitle
    )

    private fun notifyMoreOptionClick(
        actionHandler: EbookActionHandler,
        eBookItem: EbookDataItem,
        isFileLocalStorage: Boolean?
    ) {
        // A null download flag is reported as false, and id receives novelId, not the ebook id.
        actionHandler.onItemEbookMoreOptionClickListener(
            id = eBookItem.novelId,
            hasPDF = eBookItem.isPdf,
            hasEPUB = eBookItem.isEpub,
            isDownloaded = isFileLocalStorage ?: false,
            ebookLoadingItemDao = toLoadingItemDao(eBookItem),
            state = eBookItem.state
        )
    }
}
