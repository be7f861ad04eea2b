/*
 * Turns a paged stream of CampaignItem values into two kinds of rows: novel cards and a
 * total-count header. getItemViewType returns a layout resource id as the view type,
 * onCreateViewHolder maps that id back to a holder class, and onBindViewHolder casts the holder by
 * the item's subtype, so all three must agree on the same two subtypes. Clicks on cards go to the
 * listener passed in, and the discount flag is passed to every card bound.
 */
package com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import app.novel.campaign.CampaignItem
import app.ui.promotesection.TotalSearchResultViewHolder
import ui.novelcommon.more.StoryMoreOptionListener

class NovelCampaignAdapter(
    private val moreOptionActionHandler: StoryMoreOptionListener,
    private val isDiscountType: Boolean
) : PagingDataAdapter<CampaignItem, RecyclerView.ViewHolder>(DIFF_CALLBACK)  {
    companion object {
        /**
         * Only two NovelItem values with equal item ids count as the same item, so a header is
         * never matched and is redrawn as removed and inserted on each diff.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CampaignItem>() {
            override fun areItemsTheSame(
                oldItem: CampaignItem,
                newItem: CampaignItem
            ): Boolean = oldItem is CampaignItem.NovelItem && newItem is CampaignItem.NovelItem &&
                    oldItem.item.id == newItem.item.id

            override fun areContentsTheSame(
                oldItem: CampaignItem,
                newItem: CampaignItem
            ): Boolean = oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, which PagingDataAdapter yields for placeholders, reaches the else branch
        // and throws here.
        return when (getItem(position)) {
            is CampaignItem.NovelItem -> R.layout.item_novel_campaign_info_card
            is CampaignItem.SeparatorHeaderTotalItem -> R.layout.layout_total_search_result
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val uiModel = getItem(position)
        when (uiModel) {
            is CampaignItem.SeparatorHeaderTotalItem -> {
                // The cast holds only because onCreateViewHolder built this holder from the layout
                // id that getItemViewType gave for the same subtype.
                val viewHolder = holder as TotalSearchResultViewHolder
                viewHolder.bind(uiModel.total)
            }
            is CampaignItem.NovelItem -> {
                val viewHolder = holder as NovelCampaignViewHolder
                viewHolder.bind(uiModel.item, moreOptionActionHandler, isDiscountType)
            }
            else -> {
                throw UnsupportedOperationException("Unknown view")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Layout ids serve as view types, so each id here must match one returned by
            // getItemViewType.
            R.layout.item_novel_campaign_info_card -> NovelCampaignViewHolder.create(parent)
            R.layout.layout_total_search_result -> TotalSearchResultViewHolder.create(parent)
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }
}
