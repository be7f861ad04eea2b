/*
 * Feeds paged StoryCollectionDao items into RecyclerView rows. Each row is a NovelTopViewHolder
 * built with the shared Glide RequestManager. Binding passes the item and the more-option handler
 * to that holder, and STORY_COMPARATOR lets the paging library compute row changes between pages.
 */
package com.ixvotix.apps.ui.top

import android.os.Bundle
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.data.model.story.StoryCollectionDao
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionNovelActionHandler

class NovelTopListAdapter(
    private val glide: RequestManager,
    private val moreOptionActionHandler: MoreOptionNovelActionHandler
) : PagingDataAdapter<StoryCollectionDao, RecyclerView.ViewHolder>(STORY_COMPARATOR) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for a placeholder that is not loaded yet, so such a row is left
        // unbound. The cast holds because onCreateViewHolder only creates NovelTopViewHolder.
        getItem(position)?.let {
            (holder as NovelTopViewHolder).bind(it, moreOptionActionHandler)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses the same top-list card layout.
        return NovelTopViewHolder.create(parent, glide)
    }

    companion object {
        private val STORY_COMPARATOR = object : DiffUtil.ItemCallback<StoryCollectionDao>() {
            override fun areItemsTheSame(
                oldItem: StoryCollectionDao,
                newItem: StoryCollectionDao
            ): Boolean =
                oldItem.id == newItem.id && oldItem.order == newItem.order

            override fun areContentsTheSame(
                oldItem: StoryCollectionDao,
                newItem: StoryCollectionDao
            ): Boolean =
                oldItem == newItem
        }
    }

    fun onSaveInstanceState(state: Bundle) {

    }

}
