/*
 * Shows paged ebook collection items in a RecyclerView. Each row is one inflated card, and each
 * loaded item is passed to EbookViewHolder together with the same action handler. The diff
 * callback lets PagingDataAdapter match rows by id and rebind a row only when its item is no
 * longer equal.
 */
package com.ixvotix.apps.ui.similarity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemEbookVerticleCardBinding

class EbookCollectionAdapter(private val actionHandler: EbookActionHandler) :
    PagingDataAdapter<EbookCollectionItemDao, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemEbookVerticleCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return EbookViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // getItem returns null for a row whose item is not loaded yet, and such a row is left
        // unbound.
        data?.let {
            (holder as EbookViewHolder).bind(it, actionHandler)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same layout id, so all rows share one view type.
        return R.layout.item_ebook_vertical_card
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<EbookCollectionItemDao>() {
                override fun areItemsTheSame(
                    oldItem: EbookCollectionItemDao,
                    newItem: EbookCollectionItemDao
                ): Boolean {
                    // Rows with the same id count as the same item, so they can be moved instead
                    // of removed and re-added.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: EbookCollectionItemDao,
                    newItem: EbookCollectionItemDao
                ): Boolean {
                    // Uses equals, so an item whose id stays but whose content changes is rebound
                    // in place.
                    return oldItem == newItem
                }

            }
    }
}
