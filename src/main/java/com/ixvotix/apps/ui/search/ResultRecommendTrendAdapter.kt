/*
 * Shows NovelCollectionDao items as novel cards in a diffing ListAdapter and passes each card's
 * more-option events to the given StoryMoreOptionListener. Lists are compared off the main thread
 * through AsyncDifferConfig using NovelCollectionDiffCallback.
 */
package com.ixvotix.apps.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.events.NovelActionHandler
import app.novel.list.NovelCardViewHolder
import app.paging3.PagingConstants
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemLoadMoreBinding
import ui.novelcommon.more.StoryMoreOptionListener

class ResultRecommendTrendAdapter(
    private val glide: RequestManager,
    private val eventAction: NovelActionHandler,
    private val moreOptionActionHandler: StoryMoreOptionListener
) : ListAdapter<NovelCollectionDao, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(NovelCollectionDiffCallback())
        .build()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than 0 or PagingConstants.TYPE_LOAD_MORE throws.
        return when (viewType) {
            // Type 0 is the default value of getItemViewType, which this adapter does not
            // override.
            0 -> NovelCardViewHolder.create(parent, parent.context)

            PagingConstants.TYPE_LOAD_MORE -> {
                val binding = ItemLoadMoreBinding.inflate(layoutInflater, parent, false)
                FooterViewHolderBase.LoadMoreViewHolder(binding)
            }
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only card holders are bound, with the item at this position and the more-option
        // listener; other holders stay as they were inflated.
        when (holder) {
            is NovelCardViewHolder -> {
                holder.bind(item, moreOptionActionHandler)
            }

        }
    }
}
