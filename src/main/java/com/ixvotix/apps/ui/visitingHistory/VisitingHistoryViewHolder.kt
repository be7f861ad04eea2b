/*
 * Draws one reading-history row: cover, title, writer, chapter label and last-read time, plus a
 * checkbox and selection overlay that appear in edit mode. The adapter stores the selection
 * through setChecked, then bind applies it and wires the row click. A click always reports storyId
 * and chapterId to the VisitingHistoryClickListener. In edit mode it also flips the checkbox and
 * overlay locally, without changing the stored checked flag.
 */
package com.ixvotix.apps.ui.visitingHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import app.format.ThaiDateFormatter
import app.novel.history.NovelVisitingHistoryEntity
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemVisitingHistoryBinding

class VisitingHistoryViewHolder(
    private val binding: ItemVisitingHistoryBinding
) : RecyclerView.ViewHolder(binding.root) {
    // region private properties
    private var checked = false
    // endregion

    // region private function
    private fun bindClickListener(
        actionHandler: VisitingHistoryClickListener,
        visitingHistoryItem: NovelVisitingHistoryEntity,
        isEdit: Boolean
    ) {
        // The listener is replaced on every bind, so a recycled holder reports the item it now
        // shows.
        binding.container.setOnClickListener {
            onItemClicked(
                actionHandler = actionHandler,
                visitingHistoryItem = visitingHistoryItem,
                isEdit = isEdit,
                it = it
            )
        }
    }

    private fun onItemClicked(
        actionHandler: VisitingHistoryClickListener,
        visitingHistoryItem: NovelVisitingHistoryEntity,
        isEdit: Boolean,
        it: View
    ) {
        actionHandler.onClickVisitingHistoryListener(
            visitingHistoryItem.storyId,
            visitingHistoryItem.chapterId
        )
        if (isEdit) {
            // The toggle reads the checkbox's current state, so repeated clicks alternate: a
            // checked box becomes unchecked and the overlay hides.
            binding.checkbox.isChecked = !binding.checkbox.isChecked
            updateSelectedOverlay(binding.checkbox.isChecked)
        }
    }

    private fun updateCheckState() {
        binding.checkbox.isChecked = checked
        if (checked) binding.viewSelected.show() else binding.viewSelected.hide()
    }

    private fun updateSelectedOverlay(checkboxChecked: Boolean) {
        if (checkboxChecked) binding.viewSelected.show() else binding.viewSelected.hide()
    }
    // endregion

    // region public function
    fun bind(
        visitingHistoryItem: NovelVisitingHistoryEntity,
        actionHandler: VisitingHistoryClickListener,
        isEdit: Boolean
    ) {
        // Applying the stored selection first resets checkbox and overlay state left over from a
        // previously bound item.
        updateCheckState()
        bindClickListener(
            actionHandler = actionHandler,
            visitingHistoryItem = visitingHistoryItem,
            isEdit = isEdit
        )
        binding.thumbnail.loadUrlCenterCrop(binding.root.context, visitingHistoryItem.imageCover)
        if (isEdit) {
            binding.checkbox.visibility = View.VISIBLE
        } else {
            binding.checkbox.visibility = View.GONE
        }
        binding.tvTitle.text = visitingHistoryItem.storyName
        binding.writerName.text = visitingHistoryItem.ownerName
        // When chapterName is null or empty, chapterId 0 shows the chapter_name_primary_info
        // string and any other id shows index_page.
        binding.tvChapter.text =
            visitingHistoryItem.chapterName.takeUnless { it.isNullOrEmpty() } ?: if (visitingHistoryItem.chapterId == 0)
                binding.root.context.getString(R.string.chapter_name_primary_info) else
                binding.root.context.getString(R.string.index_page)
        // The visit time is formatted by ThaiDateFormatter and inserted into the latest_read
        // format string.
        binding.tvLastUpdate.text = binding.root.context.getString(
            R.string.latest_read,
            ThaiDateFormatter.setDateTime(visitingHistoryItem.visitingTime)
        )
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }
    // endregion

    // region companion object
    companion object {
        fun create(parent: ViewGroup): VisitingHistoryViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding =
                ItemVisitingHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VisitingHistoryViewHolder(binding)
        }
    }
    // endregion
}
