package com.ixvotix.apps.adapter.recycled

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemRecommendNovelCardListBinding
import com.ixvotix.apps.model.recycler.RecommendNovelItem
import com.ixvotix.apps.ui.novelcommon.EventActions

/**
 * This class is an adapter class for the recommend item RecyclerView in novel card.
 *
 * @property eventActions a EventActions that is set as the event of each item binding.
 */
class RecommendNovelAdapter(private val eventActions : EventActions): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * a RecommendNovelItem list to store the RecommendNovelItem that will be shown as a item in RecyclerView.
     */
    var recommendNovelItemList: MutableList<RecommendNovelItem> = mutableListOf()

    /**
     * The function to create ViewHolder to be used by RecyclerView.
     *
     * @param parent a ViewGroup that parent in Recycler View.
     * @param viewType a Int view type; only 0 is supported.
     * @return ViewHolder - a view holder in Recycler View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType is not overridden, so RecyclerView always asks for type 0 and this
        // single branch builds every row.
        when (viewType) {
            0 -> {
                val binding: ItemRecommendNovelCardListBinding = ItemRecommendNovelCardListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                // The shared EventActions is set once when the holder is created. Rebinding a
                // recycled holder replaces only the item, never the event handler.
                binding.event = eventActions
                return RecommendNovelItemViewHolder(binding)
            }
        }
        // Any view type other than 0 ends here and throws.
        throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
    }

    override fun getItemCount(): Int {
        return recommendNovelItemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read before the holder type is checked, so position must be within
        // recommendNovelItemList.
        val recommendNovelItem : RecommendNovelItem = recommendNovelItemList[position]
        when (holder) {
            is RecommendNovelItemViewHolder -> {
                holder.bind(recommendNovelItem)
            }
        }
    }
}
