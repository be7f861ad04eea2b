/*
 * Shows paged novel collections as novel cards. Paging diffs the items by id and update time, and
 * each card's more-options actions go to the given listener.
 */
package com.ixvotix.apps.ui.apponboarding

import android.content.Context
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.novel.list.NovelCardViewHolder
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import ui.novelcommon.more.StoryMoreOptionListener

class NovelCollectionPagingAdapter(private val context: Context, private val moreOptionActionHandler: StoryMoreOptionListener) :
    PagingDataAdapter<NovelCollectionDao, RecyclerView.ViewHolder>(
    diffCallback
) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<NovelCollectionDao>() {
            override fun areItemsTheSame(oldItem: NovelCollectionDao, newItem: NovelCollectionDao): Boolean {
                // Because updatedAt is part of the identity, an edited novel counts as a different
                // item and is replaced, not updated in place.
                return oldItem.id == newItem.id && oldItem.updatedAt == newItem.updatedAt
            }

            override fun areContentsTheSame(oldItem: NovelCollectionDao, newItem: NovelCollectionDao): Boolean {
                // This uses NovelCollectionDao's equals, so the result is only as exact as that
                // class's comparison.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for a position that is not loaded, and such a row is left
        // unbound.
        getItem(position)?.let {
            (holder as NovelCardViewHolder).bind(it, moreOptionActionHandler)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NovelCardViewHolder.create(parent, context, true)
    }

}
