/*
 * A DiffUtil callback for the cover list that reports every old and new pair as the same item.
 * Whether an item is redrawn therefore depends only on the content check, where only two image
 * items with matching URLs count as unchanged.
 */
package com.ixvotix.apps.ui.cover

import androidx.recyclerview.widget.DiffUtil
import app.binding.model.CoverListItem
import app.binding.model.NovelImageItem
import app.binding.model.NovelInfoItem

class CoverItemDiffCallback : DiffUtil.ItemCallback<CoverListItem>() {
    override fun areItemsTheSame(
        oldItem: CoverListItem,
        newItem: CoverListItem
    ): Boolean = true

    // Only image items are compared by content; all others always count as changed
    override fun areContentsTheSame(
        oldItem: CoverListItem,
        newItem: CoverListItem
    ): Boolean =
        when {
            oldItem is NovelImageItem && newItem is NovelImageItem ->
                oldItem.urlSmallNovelImage == newItem.urlSmallNovelImage && oldItem.urlFullNovelImage == newItem.urlFullNovelImage
            oldItem is NovelInfoItem && newItem is NovelInfoItem ->
                false
            else -> false
        }
}
