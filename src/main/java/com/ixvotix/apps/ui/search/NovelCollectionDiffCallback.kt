package com.ixvotix.apps.ui.search

import androidx.recyclerview.widget.DiffUtil

import com.ixvotix.apps.core.model.novel.NovelCollectionDao

/**
 * Contents are compared by id as well, so an item whose id is unchanged is never rebound by a diff
 * even if its other fields changed.
 */
class NovelCollectionDiffCallback : DiffUtil.ItemCallback<NovelCollectionDao>() {
    override fun areItemsTheSame(oldItem: NovelCollectionDao, newItem: NovelCollectionDao) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: NovelCollectionDao, newItem: NovelCollectionDao) = oldItem.id == newItem.id
}
