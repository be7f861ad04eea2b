/*
 * Tells DiffUtil how to compare novel cover rows. Any old and new pair counts as the same item, so
 * contents decide. Only two image cover items with equal small and full image URLs count as
 * unchanged.
 */
package com.ixvotix.apps.ui.cover

import androidx.recyclerview.widget.DiffUtil

import com.ixvotix.apps.model.recycler.BaseNovelItem
import com.ixvotix.apps.model.recycler.NovelHeaderDescriptionCoverItem
import com.ixvotix.apps.model.recycler.NovelImageCoverItem

class NovelItemDiffCallback : DiffUtil.ItemCallback<BaseNovelItem>() {

    /**
     * Returning true for every pair means DiffUtil never sees moves or inserts between rows, only
     * content changes.
     */
    override fun areItemsTheSame(oldItem: BaseNovelItem, newItem: BaseNovelItem): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: BaseNovelItem, newItem: BaseNovelItem): Boolean {
        if (oldItem is NovelImageCoverItem &&
                newItem is NovelImageCoverItem) {
            return oldItem.urlSmallNovelImage == newItem.urlSmallNovelImage &&
                    oldItem.urlFullNovelImage == newItem.urlFullNovelImage
        } else if ((oldItem is NovelHeaderDescriptionCoverItem &&
                        newItem is NovelHeaderDescriptionCoverItem)) {
            // Header items are always treated as changed
            return false
        }

        // Pairs of different item kinds, or kinds not matched above, also count as changed.
        return false
    }
}
