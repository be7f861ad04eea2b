/*
 * Paging adapter that inflates one recommendation card per item and binds it through
 * NovelRecommendViewHolder, forwarding taps to the action handler. Item changes are diffed first
 * by id, then by equality.
 */
package com.ixvotix.apps.ui.recommend.recommendlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemRecommendNovelCardBinding

class NovelRecommendAdapter(private val actionHandler: NovelRecommendActionHandler) : PagingDataAdapter<NovelCollectionDao, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * There is a single view type, and the layout id serves as its value.
     */
    override fun getItemViewType(position: Int) = R.layout.item_recommend_novel_card

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NovelRecommendViewHolder(
            ItemRecommendNovelCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholders that are not yet loaded, and such rows are left
        // unbound.
        getItem(position)?.let {
            (holder as NovelRecommendViewHolder).bind(it, actionHandler)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<NovelCollectionDao>() {

            override fun areItemsTheSame(oldItem: NovelCollectionDao, newItem: NovelCollectionDao): Boolean {
                // Rows with the same id are treated as the same novel, so a moved row can be
                // matched rather than treated as new.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: NovelCollectionDao, newItem: NovelCollectionDao): Boolean {
                // Uses NovelCollectionDao's equals, and a row is rebound whenever equals reports a
                // difference.
                return oldItem == newItem
            }
        }
    }
}
