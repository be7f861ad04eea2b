/*
 * Feeds paged reading-history entries into a RecyclerView, building every row with
 * VisitingHistoryViewHolder. Before each bind, the holder is told whether the entry's storyId is
 * in storyIdsSelected, so the checked state comes from this set rather than from whatever a
 * recycled view last showed.
 */
package com.ixvotix.apps.ui.visitingHistory

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.novel.history.NovelVisitingHistoryEntity

class VisitingHistoryAdapter(
    private val actionHandler: VisitingHistoryClickListener,
    private val isEdit: Boolean,
    private var storyIdsSelected: MutableSet<Int>,
    private var totalVisitingHistorySelected: Int,
) : PagingDataAdapter<NovelVisitingHistoryEntity, RecyclerView.ViewHolder>(diffCallback) {
    // region companion object
    companion object {
        /**
         * Rows are matched by storyId, so a story keeps one row identity even when its chapter or
         * visit time changes; the entity's equals then decides whether that row is redrawn.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<NovelVisitingHistoryEntity>() {
            override fun areItemsTheSame(
                oldItem: NovelVisitingHistoryEntity,
                newItem: NovelVisitingHistoryEntity
            ): Boolean {
                return oldItem.storyId == newItem.storyId
            }

            override fun areContentsTheSame(
                oldItem: NovelVisitingHistoryEntity,
                newItem: NovelVisitingHistoryEntity
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
    // endregion

    // region override function
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VisitingHistoryViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders are enabled in the pager, so getItem returns null for positions not loaded
        // yet; such rows are left unbound.
        val item = getItem(position)
        if (item != null) {
            (holder as VisitingHistoryViewHolder).apply {
                // setChecked must run before bind, because bind applies the stored flag to the
                // checkbox and overlay.
                this.setChecked(storyIdsSelected.contains(item.storyId))
                this.bind(
                    visitingHistoryItem = item,
                    actionHandler = actionHandler,
                    isEdit = isEdit
                )
            }
        }
    }
    // endregion
}
