/*
 * Shows paged ebook entries in a RecyclerView, all with one vertical card layout. Paging hands
 * each loaded item to onBindViewHolder, which passes it and the listener given at construction to
 * an EbookViewHolder, while DIFF_CALLBACK lets paging redraw only rows that changed.
 */
package com.ixvotix.apps.ui.ebookseries.ebookSeriesList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemEbookVerticleCardBinding

class EbookSeriesListAdapter(
    private val actionHandler: EbookSeriesItemListener
) : PagingDataAdapter<EbookCollectionItemDao, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EbookCollectionItemDao>() {
            // Rows are matched by id, so an ebook whose other fields change keeps its row and is
            // only rebound.
            override fun areItemsTheSame(
                oldItem: EbookCollectionItemDao,
                newItem: EbookCollectionItemDao
            ): Boolean = oldItem.id == newItem.id

            // Uses ==, so what counts as changed content depends on how EbookCollectionItemDao
            // defines equals.
            override fun areContentsTheSame(
                oldItem: EbookCollectionItemDao,
                newItem: EbookCollectionItemDao
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Every position returns the same layout id, so onCreateViewHolder never needs to look at
     * viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_ebook_vertical_card
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // getItem can return null for a position not yet loaded; such a holder is left as it was
        // last bound.
        if (item != null) {
            (holder as EbookViewHolder).bind(item, actionHandler)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The card is inflated with attachToParent false because RecyclerView adds the view to the
        // parent itself.
        return EbookViewHolder(
            ItemEbookVerticleCardBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
}
