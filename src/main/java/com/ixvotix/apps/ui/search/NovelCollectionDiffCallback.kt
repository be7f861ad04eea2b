package com.ixvotix.apps.ui.search

import androidx.recyclerview.widget.DiffUtil

import com.ixvotix.apps.core.model.novel.NovelCollectionDao

/**
 * Items are matched by id; contents compare every field, so an item whose fields changed is rebound.
 */
class NovelCollectionDiffCallback : DiffUtil.ItemCallback<NovelCollectionDao>() {
    override fun areItemsTheSame(oldItem: NovelCollectionDao, newItem: NovelCollectionDao) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: NovelCollectionDao, newItem: NovelCollectionDao) = oldItem == newItem
}
