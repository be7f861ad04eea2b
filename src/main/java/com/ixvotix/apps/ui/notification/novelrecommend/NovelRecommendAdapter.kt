/*
 * Shows notification items in a paged RecyclerView list. getItemViewType maps each item to a view
 * type, onCreateViewHolder inflates the matching binding for that type, and onBindViewHolder hands
 * the item to the holder. The click callbacks and the context are given to holders when they are
 * created.
 */
package com.ixvotix.apps.ui.notification.novelrecommend

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.story.Story
import com.ixvotix.apps.core.model.banner.BannerItemDao
import com.ixvotix.apps.databinding.ItemNovelMainCardBinding
import com.ixvotix.apps.databinding.LayoutBannerListBinding

class NovelRecommendAdapter(
    private val context: Context,
    private val onMoreOptionClicked: (Story) -> Unit,
    private val onBannerClicked: (BannerItemDao) -> Unit
) : PagingDataAdapter<NotificationItem, RecyclerView.ViewHolder>(itemDiffCallback) {

    /**
     * Banner items map to 0 and story items to 1. Anything else, including the null that getItem
     * returns for a placeholder, maps to 2, which is built as a story holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is NotificationItem.BannerItem -> 0
            is NotificationItem.StoryItem -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders come back null and are left unbound.
        getItem(position)?.let { item ->
            if (holder is NotificationViewHolder.BannerViewHolder) {
                // The cast holds because type 0 holders are only created for banner items, and the
                // same rule applies to story holders and story items.
                holder.bind(item as NotificationItem.BannerItem)
            } else if (holder is NotificationViewHolder.StoryViewHolder) {
                holder.bind(item as NotificationItem.StoryItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> NotificationViewHolder.BannerViewHolder(
                LayoutBannerListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onBannerClicked
            )
            1 -> NotificationViewHolder.StoryViewHolder(
                ItemNovelMainCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onMoreOptionClicked, context
            )
            else -> NotificationViewHolder.StoryViewHolder(
                ItemNovelMainCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onMoreOptionClicked, context
            )
        }
    }

    companion object {
        private val itemDiffCallback = object : DiffUtil.ItemCallback<NotificationItem>() {
            override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem) =
                oldItem == newItem

            // Identity also uses full equality. DiffUtil therefore treats an item whose data
            // changed as removed and reinserted, not updated in place.
            override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem) =
                oldItem == newItem &&
                        oldItem == newItem
        }
    }
}
