/*
 * Shows stories from a paged source as a RecyclerView list, with every row held by a
 * QuasaRiaViewHolder. Each holder is created with the shared Glide RequestManager and bound with
 * the more-option handler given to the adapter. When a new page or refresh arrives,
 * STORY_COMPARATOR decides which rows stay, move or change.
 */
package com.ixvotix.apps.ui.lastupdate

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.ixvotix.apps.data.model.story.StoryCollectionDao
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionNovelActionHandler

class QuasaRiaListAdapter(
    private val glide: RequestManager,
    private val moreOptionActionHandler: MoreOptionNovelActionHandler
):
        PagingDataAdapter<StoryCollectionDao, RecyclerView.ViewHolder>(STORY_COMPARATOR) {

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {

        // getItem returns null for placeholders that are not loaded yet, and those rows are left
        // unbound. The cast holds because only QuasaRiaViewHolder is ever created.
        getItem(position)?.let {
            (holder as QuasaRiaViewHolder).bind(it, moreOptionActionHandler)
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses the same holder and layout, which the cast in
        // onBindViewHolder depends on.
        return QuasaRiaViewHolder.create(parent, glide)
    }

    companion object {
        /**
         * An item's identity is its id together with updatedAt. If a story's updatedAt changes,
         * DiffUtil treats it as a removal plus an insertion rather than an in-place change, so the
         * row can animate to its new position.
         */
        private val STORY_COMPARATOR = object : DiffUtil.ItemCallback<StoryCollectionDao>() {
            override fun areItemsTheSame(
                    oldItem: StoryCollectionDao,
                    newItem: StoryCollectionDao
            ): Boolean =
                oldItem.id == newItem.id && oldItem.updatedAt == newItem.updatedAt

            // Contents are compared with the equals of StoryCollectionDao, and the row is rebound
            // only when that equals reports a difference.
            override fun areContentsTheSame(
                    oldItem: StoryCollectionDao,
                    newItem: StoryCollectionDao
            ): Boolean =
                oldItem == newItem
        }
    }

}
