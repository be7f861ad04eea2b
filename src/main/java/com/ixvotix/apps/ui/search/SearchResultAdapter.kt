/*
 * Shows SearchResultNovelItem entries in a RecyclerView through ListAdapter, whose
 * AsyncDifferConfig runs SearchResultDiffCallBack on a background thread to work out list changes.
 * onCreateViewHolder picks a card or load-more layout by view type. onBindViewHolder fills only
 * novel cards and sends taps to EventActions.openNovelCoverContentPage with the story id.
 */
package com.ixvotix.apps.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import com.ixvotix.apps.databinding.ItemLoadMoreBinding
import com.ixvotix.apps.databinding.ItemNovelCardBinding
import com.ixvotix.apps.model.recycler.SearchResultNovelItem
import com.ixvotix.apps.type.LoadingType
import com.ixvotix.apps.ui.novelcommon.EventActions

class SearchResultAdapter(private val eventAction: EventActions) : ListAdapter<SearchResultNovelItem, SearchResultViewHolder>(AsyncDifferConfig.Builder<SearchResultNovelItem>(
    SearchResultDiffCallBack()
).build()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 0 is what RecyclerView.Adapter.getItemViewType returns unless overridden, so
        // plain rows map to the novel card.
        return when (viewType) {
            0 -> {
                val binding = ItemNovelCardBinding.inflate(inflater, parent, false)
                SearchResultViewHolder.SearchResultNovelViewHolder(binding)
            }
            LoadingType.TYPE_LOAD_MORE -> {
                val binding = ItemLoadMoreBinding.inflate(inflater, parent, false)
                SearchResultViewHolder.LoadMoreItemViewHolder(binding)
            }
            else -> {
                // Any view type without a branch here throws, so each new row type needs its own
                // case.
                throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
            }
        }
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val item = getItem(position)
        // Load-more holders get no binding or click listener; only novel cards receive the item.
        if(holder is SearchResultViewHolder.SearchResultNovelViewHolder){
            // The listener captures this position's item, so rebinding a recycled holder replaces
            // it with the new story id.
            holder.binding.cardNovel.setOnClickListener { eventAction.openNovelCoverContentPage(item.storyId) }
            holder.binding.item = item
            // Applies the data-binding changes now rather than on the next frame, so a recycled
            // card does not briefly show the previous item.
            holder.binding.executePendingBindings()
        }
    }


}
