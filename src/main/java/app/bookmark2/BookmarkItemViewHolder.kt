/*
 * Shows one bookmarked chapter as a card and turns taps into handler calls, with a tick overlay
 * for edit mode. The adapter sets checked and then calls bind. Bind first copies checked onto the
 * checkbox and the overlay, then wires the click listener and fills in the thumbnail and text. A
 * tap always reports the bookmark to the handler; in edit mode it also flips the checkbox and the
 * overlay. Instances come from Factory.create.
 */
package app.bookmark2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.bookmark.BookmarkListItemDao
import com.ixvotix.apps.databinding.ItemReadBookmarkCardBinding
import com.ixvotix.apps.util.TimeUtils
import app.reader.ReaderSettings
import app.ui.MiscUtils

class BookmarkItemViewHolder(
        private val binding: ItemReadBookmarkCardBinding,
        private val glide: RequestManager) : RecyclerView.ViewHolder(binding.root)  {

    /**
     * Selection state for the current item. It must be set before bind, which reads it, and taps
     * never change it.
     */
    var checked : Boolean = false

    /**
     * Every view touched here is set again on each call, so a recycled holder shows only the new
     * item.
     */
    fun bind(bookmarkItem: BookmarkListItemDao, actionHandler: BookmarkItemActionHandler, isEdit: Boolean) {
        updateCheckState()
        bindClickListener(actionHandler, bookmarkItem, isEdit)
        loadThumbnail(bookmarkItem)
        binding.checkBox.visibility = if(isEdit) View.VISIBLE else View.GONE
        binding.tvTitle.text = bookmarkItem.title
        binding.tvWriterName.text = bookmarkItem.owner.aliasName
        // The resource text is formatted with the order number, then a space and the trimmed
        // chapter title are added; a null title becomes empty and leaves a trailing space.
        binding.tvChapter.text = itemView.context.getString(
            R.string.title_chapter_bookmark,
            MiscUtils.numberFormat(bookmarkItem.order)
        ) + " ${bookmarkItem.chapterTitle.orEmpty().trim()}"
        binding.tvLastUpdate.text = binding.root.context.getString(R.string.latest_bookmark, TimeUtils.dateTimeString(bookmarkItem.updatedAt))
    }

    private fun loadThumbnail(bookmarkItem: BookmarkListItemDao) {
        // Night mode is read at bind time to pick the placeholder shown until the image loads. The
        // ALL strategy keeps both the source and the transformed image on disk.
        glide.load(bookmarkItem.thumbnail)
                .centerCrop()
                .placeholder(if (ReaderSettings.getInstance().nightMode) R.drawable.shape_rectangle_primary_bg_night_mode else R.drawable.shape_rectangle_primary_bg_day_mode)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivThumbnail)
    }

    private fun updateCheckbox(checkboxChecked: Boolean) {
        if(checkboxChecked) binding.viewSelected.visibility = View.VISIBLE
        else binding.viewSelected.visibility = View.GONE
    }

    private fun bindClickListener(actionHandler: BookmarkItemActionHandler, bookmarkItem: BookmarkListItemDao, isEdit: Boolean) {
        binding.main.setOnClickListener { onItemClicked(actionHandler, bookmarkItem, isEdit, this, it) }
    }

    private fun onItemClicked(actionHandler: BookmarkItemActionHandler, bookmarkItem: BookmarkListItemDao, isEdit: Boolean,holder: BookmarkItemViewHolder, it: View){
        // This runs before the edit toggle, in both modes. novelId and chapterId are passed as
        // storyId and chapter.
        actionHandler.onClickBookmarkItemListener(bookmarkItem.id, bookmarkItem.novelId, bookmarkItem.chapterId,bookmarkItem.readPercentage)
        if(isEdit) {
            // Only the box and the overlay change here; checked keeps its value until the adapter
            // sets it again before the next bind.
            holder.binding.checkBox.isChecked = !holder.binding.checkBox.isChecked
            holder.updateCheckbox(holder.binding.checkBox.isChecked)
        }
    }

    private fun updateCheckState() {
        binding.checkBox.isChecked = checked
        if(checked) binding.viewSelected.visibility = View.VISIBLE
        else binding.viewSelected.visibility = View.GONE
    }

    companion object Factory {
        fun create(parent: ViewGroup, glide: RequestManager): BookmarkItemViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = ItemReadBookmarkCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BookmarkItemViewHolder(binding, glide)
        }
    }
}
