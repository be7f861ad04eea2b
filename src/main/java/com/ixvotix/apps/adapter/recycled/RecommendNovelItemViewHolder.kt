package com.ixvotix.apps.adapter.recycled

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemRecommendNovelCardListBinding
import com.ixvotix.apps.model.recycler.RecommendNovelItem

/**
 * The class for holding item in the recommend item RecyclerView.
 *
 * @property binding an ItemRecommendNovelCardListBinding that using for binding item.
 */
class RecommendNovelItemViewHolder(private val binding: ItemRecommendNovelCardListBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * This function binds the item layout with the data in RecommendNovelItem
     *
     * @param recommendItem a RecommendNovelItem that is used to display data to be shown in the item layout.
     */
    fun bind(recommendItem: RecommendNovelItem) {
        // A recycled holder receives the new item here, replacing the one it showed before.
        binding.item = recommendItem
        // This forces the binding now instead of on the next frame, so the row is measured with
        // this item's data.
        binding.executePendingBindings()
    }
}
