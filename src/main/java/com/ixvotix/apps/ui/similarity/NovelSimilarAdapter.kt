/*
 * Paged RecyclerView adapter that shows similar novels as vertical cards. Every position uses the
 * same view type, every holder is a NovelCollectionViewHolder, and each bind receives the shared
 * NovelActionHandler. The DiffUtil callback lets paging rebind only the rows that changed.
 */
package com.ixvotix.apps.ui.similarity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemNovelVerticalCardBinding

class NovelSimilarAdapter(private val actionHandler: NovelActionHandler?) :
    PagingDataAdapter<NovelCollectionDao, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The layout id doubles as the single view type, so onCreateViewHolder never needs to inspect
     * viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_novel_vertical_card
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet; those rows are left
        // unbound until their data arrives.
        getItem(position)?.let {
            (holder as NovelCollectionViewHolder).bind(it, actionHandler)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NovelCollectionViewHolder(
            ItemNovelVerticalCardBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NovelCollectionDao>() {
            // Rows are matched by id. When the ids match but equals differs, the existing row is
            // rebound in place rather than moved.
            override fun areItemsTheSame(
                oldItem: NovelCollectionDao,
                newItem: NovelCollectionDao
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: NovelCollectionDao,
                newItem: NovelCollectionDao
            ): Boolean = oldItem == newItem

        }
    }
}
