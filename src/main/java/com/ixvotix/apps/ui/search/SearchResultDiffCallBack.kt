/*
 * Tells the ListAdapter differ how to match SearchResultNovelItem rows. Both checks compare only
 * storyId, so an item with the same id counts as unchanged and is not rebound, even when its other
 * fields differ.
 */
package com.ixvotix.apps.ui.search

import androidx.recyclerview.widget.DiffUtil
import com.ixvotix.apps.model.recycler.SearchResultNovelItem

internal class SearchResultDiffCallBack : DiffUtil.ItemCallback<SearchResultNovelItem>() {

    override fun areItemsTheSame(oldItem: SearchResultNovelItem, newItem: SearchResultNovelItem): Boolean {
        return oldItem.storyId == newItem.storyId
    }

    override fun areContentsTheSame(oldItem: SearchResultNovelItem, newItem: SearchResultNovelItem): Boolean {
        return oldItem.storyId == newItem.storyId
    }
}
