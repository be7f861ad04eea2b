/*
 * Shows a paged list of ebook collection items in a RecyclerView, each drawn as a horizontal card
 * by EbookHorizontalViewHolder. Paging supplies the items, and DiffUtil matches them by id and
 * compares them with equals, so only changed cards rebind. One flag, changed through
 * setBookOrderVisible, and the listener given to the constructor go into every bind.
 */
package com.ixvotix.apps.ui.ebook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemEbookHorizontalCardPrimaryBinding
import app.ebook2.EbookItemOpenListener

class NovelEbookAdapter(
    private val actionHandler: EbookItemOpenListener
) : PagingDataAdapter<EbookCollectionItemDao, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<EbookCollectionItemDao>() {
                override fun areItemsTheSame(
                    oldItem: EbookCollectionItemDao,
                    newItem: EbookCollectionItemDao
                ): Boolean {
                    // Same id means the same card even if its fields changed; areContentsTheSame
                    // then decides whether it rebinds.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: EbookCollectionItemDao,
                    newItem: EbookCollectionItemDao
                ): Boolean {
                    // Any difference by equals rebinds the card in place without moving it.
                    return oldItem == newItem
                }
            }
    }

    /**
     * Read at each bind; true until setBookOrderVisible changes it.
     */
    private var bookOrderVisible = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a placeholder paging has not loaded yet, and such a position is
        // left unbound; the cast holds because onCreateViewHolder builds only this holder type.
        val item = getItem(position)
        item?.let {
            (holder as EbookHorizontalViewHolder).bind(item, actionHandler, bookOrderVisible)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the card itself.
        val binding = ItemEbookHorizontalCardPrimaryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EbookHorizontalViewHolder(binding)
    }

    /**
     * Only stores the flag and notifies nothing, so cards already bound keep the old value until
     * they are bound again.
     */
    fun setBookOrderVisible(visible: Boolean) {
        bookOrderVisible = visible
    }
}
