/*
 * Binds one ebook row in a RecyclerView and turns taps on it into calls on an EbookActionHandler.
 * bind fills the title, writer, category, thumbnail and badges, and attaches listeners that
 * capture the current item. A tap reports the item with its format flags and state, while the
 * more-options icon and a long press both send an options request. toLoadingItem converts the list
 * item into the EbookLoadingItemDao that those handler calls carry.
 */
package app.ebook.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import com.ixvotix.apps.data.model.ebook.EbookDataItem
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.ItemEbookVerticalCardBinding

class EbookViewHolder(private val binding: ItemEbookVerticalCardBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates without attaching to the parent, since RecyclerView attaches item views itself.
         */
        fun create(parent: ViewGroup): EbookViewHolder {
            val binding = ItemEbookVerticalCardBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return EbookViewHolder(binding)
        }
    }

    /**
     * Listeners are set again on every bind, so a recycled holder always acts on the item last
     * bound to it.
     */
    fun bind(eBookItem: EbookDataItem, ebookActionHandler: EbookActionHandler) = with(binding) {
        // --- UI Setup ---
        ivThumbnail.loadUrlCenterCrop(root.context, eBookItem.thumbnail, true)
        updateDownloadBadge(eBookItem.isDownloaded)
        tvTitle.text = eBookItem.name
        tvWriterName.text = eBookItem.allias
        ivMoreOption.setOnClickListener { handleMoreOptionClick(this@EbookViewHolder, ebookActionHandler, eBookItem, it) }
        tvCategory.text = eBookItem.category.subTitle
        cardContainer.setOnClickListener { handleItemClick(ebookActionHandler, this@EbookViewHolder, eBookItem, it) }
        if (eBookItem.isUpdate) tvUpdateBadge.show() else tvUpdateBadge.hide()
        cardContainer.setOnLongClickListener { handleItemLongClick(this@EbookViewHolder, ebookActionHandler, eBookItem, it) }
    }

    /**
     * Only these fields are copied; the constructor's other parameters keep their defaults.
     */
    private fun EbookViewHolder.toLoadingItem(eBookItem: EbookDataItem): EbookLoadingItemDao {
        return EbookLoadingItemDao(
            eBookItem.novelId,
            eBookItem.id,
            eBookItem.name,
            eBookItem.username,
            eBookItem.allias,
            eBookItem.publisherTag,
            eBookItem.category,
            eBookItem.thumbnail,
            isUpdate = eBookItem.isUpdate,
            novelTitle = eBookItem.novelTitle,
        )
    }

    private fun EbookViewHolder.showMoreOptions(
        ebookActionHandler: EbookActionHandler,
        eBookItem: EbookDataItem,
        isFileLocalStorage: Boolean?
    ) {
        // A null downloaded flag is passed on as false.
        ebookActionHandler.onItemEbookMoreOptionClickListener(
            eBookItem.novelId,
            eBookItem.isPdf,
            eBookItem.isEpub,
            isFileLocalStorage ?: false,
            toLoadingItem(eBookItem),
            eBookItem.state
        )
    }

    private fun updateDownloadBadge(isDownloaded: Boolean?) {
        // The download icon shows unless the item is known to be downloaded, so a null flag also
        // shows it.
        binding.ivDownload.visibility = if (isDownloaded == true) View.GONE else View.VISIBLE
    }

    // --- Click Handler Methods ---

    private fun handleMoreOptionClick(holder: EbookViewHolder, actionHandler: EbookActionHandler, eBookItem: EbookDataItem, view: View) {
        holder.showMoreOptions(actionHandler, eBookItem, eBookItem.isDownloaded)
    }

    private fun handleItemClick(actionHandler: EbookActionHandler, holder: EbookViewHolder, eBookItem: EbookDataItem, view: View) {
        actionHandler.onItemEbookClickListener(
            holder.toLoadingItem(eBookItem),
            eBookItem.isPdf,
            eBookItem.isEpub,
            eBookItem.state
        )
    }

    private fun handleItemLongClick(holder: EbookViewHolder, actionHandler: EbookActionHandler, eBookItem: EbookDataItem, view: View): Boolean {
        holder.showMoreOptions(actionHandler, eBookItem, eBookItem.isDownloaded)
        // Returning true consumes the long press, so the tap handler doesn't also fire.
        return true
    }
}
