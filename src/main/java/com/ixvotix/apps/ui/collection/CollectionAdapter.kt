/*
 * Shows a paged list that mixes collection cards and separator rows, and maps each row's variant
 * to a layout and view holder. The layout resource ID serves as the view type. getItemViewType
 * picks it from the item's variant, and onCreateViewHolder maps it back to a holder.
 * onBindViewHolder can then cast the holder to the class that matches the same item. Both holders
 * get the one click callback passed in at construction.
 */
package com.ixvotix.apps.ui.collection

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.R

class CollectionAdapter(
    private val glide: RequestManager,
    private val onClick: (String) -> Unit
) : PagingDataAdapter<CollectionListItem2, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CollectionListItem2>() {
            // Rows of different variants are never the same item. Separators match on their total,
            // so a separator whose total changes from 5 to 6 counts as a new row and is replaced,
            // not updated in place.
            override fun areItemsTheSame(
                oldItem: CollectionListItem2,
                newItem: CollectionListItem2
            ): Boolean {
                return (
                        oldItem is CollectionListItem2.CollectionItem &&
                                newItem is CollectionListItem2.CollectionItem &&
                                oldItem.collectionItem.id == newItem.collectionItem.id
                        ) || (
                        oldItem is CollectionListItem2.SeparatorCollection &&
                                newItem is CollectionListItem2.SeparatorCollection &&
                                oldItem.totalCollection == newItem.totalCollection
                        )
            }

            override fun areContentsTheSame(
                oldItem: CollectionListItem2,
                newItem: CollectionListItem2
            ): Boolean {
                // Uses the items' equals, so what counts as changed content depends on how
                // CollectionListItem2 defines equality.
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CollectionListItem2.CollectionItem -> R.layout.item_collection_card
            is CollectionListItem2.SeparatorCollection -> R.layout.item_me_collection_separator
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    /**
     * The cast is safe to rely on because onCreateViewHolder built this holder from the view type
     * taken from the same item's variant.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is CollectionListItem2.CollectionItem -> {
                (holder as CollectionCardViewHolder).bind(
                    collectionItem = item.collectionItem,
                    onClick = onClick
                )
            }
            is CollectionListItem2.SeparatorCollection -> {
                (holder as CollectionSeparatorViewHolder).bind(
                    total = item.totalCollection,
                    filter = item.filterType,
                    onClick = onClick,
                )
            }
            // Null is what PagingDataAdapter gives for a placeholder row that is not loaded yet,
            // so the row is left unbound.
            null -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_collection_card -> CollectionCardViewHolder.create(
                parent = parent,
                glide = glide
            )
            R.layout.item_me_collection_separator -> {
                CollectionSeparatorViewHolder.create(parent)
            }
            else -> {
                throw NullPointerException(
                    "View Type $viewType doesn't match with any existing order detail type"
                )
            }
        }
    }
}
