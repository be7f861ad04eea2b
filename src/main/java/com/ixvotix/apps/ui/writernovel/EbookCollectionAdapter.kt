/*
 * Feeds paged EbookCollectionItemDao items into EbookCardViewHolder cards and forwards every card
 * action to the listener given at construction.
 */
package com.ixvotix.apps.ui.writernovel

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import ui.novelcommon.more.EbookCollectionListener

class EbookCollectionAdapter(
    private val novelActionHandler: EbookCollectionListener
) : PagingDataAdapter<EbookCollectionItemDao, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Items match only when both id and updatedAt agree, so a change to updatedAt is treated
         * as a removal plus an insertion. Contents are compared by item equality.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<EbookCollectionItemDao>() {
            override fun areItemsTheSame(
                oldItem: EbookCollectionItemDao,
                newItem: EbookCollectionItemDao
            ): Boolean = oldItem.id == newItem.id && oldItem.updatedAt == newItem.updatedAt

            override fun areContentsTheSame(
                oldItem: EbookCollectionItemDao,
                newItem: EbookCollectionItemDao
            ): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null placeholders are skipped. The cast holds because onCreateViewHolder only creates
        // EbookCardViewHolder. No cardType is passed, so every card shows novelTitle.
        getItem(position)?.let {
            (holder as EbookCardViewHolder).bind(it, novelActionHandler)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = EbookCardViewHolder.create(parent)

}
