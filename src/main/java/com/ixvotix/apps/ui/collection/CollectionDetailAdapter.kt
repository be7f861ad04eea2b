/*
 * Paged RecyclerView adapter for one collection screen, showing a header row for
 * CollectionDetailItem entries and a novel card row for NovelCollectionData entries.
 * getItemViewType returns a layout resource id as the view type, onCreateViewHolder maps that id
 * to a holder class, and onBindViewHolder casts the holder to the class for that item. These three
 * must stay in step. Novel rows use vertical or horizontal cards depending on cardType, and header
 * taps go to collectionActionHandler while novel card taps go to novelActionHandler.
 */
package com.ixvotix.apps.ui.collection

import android.os.Bundle
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.events.NovelCardViewHolder
import app.binding.events.NovelCollectionViewHolder
import app.binding.events.NovelItemClickListener
import app.binding.events.Orientation
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.R

class CollectionDetailAdapter(
    private val glide: RequestManager,
    private val collectionActionHandler: CollectionActionHandler,
    private val novelActionHandler: NovelItemClickListener,
    savedState: Bundle?
    ) : PagingDataAdapter<CollectionListItem, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Only VERTICAL gives the vertical card layout; any other value gives the horizontal card for
     * novel rows.
     */
    var cardType: Orientation = Orientation.VERTICAL

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a paging placeholder, and the row is then left unbound.
        val item = getItem(position) ?: return
        when (item) {
            is CollectionListItem.CollectionDetailItem -> {
                (holder as NovelCollectionDetailViewHolder)
                    .bind(item.isOwner, item.isSaveCollection,item.collectionItemDao, collectionActionHandler)
            }
            is CollectionListItem.NovelCollectionData -> {
                // cardType must be the same as when this holder was created, otherwise the cast to
                // the other card holder class throws ClassCastException.
                if (cardType == Orientation.VERTICAL) {
                    (holder as NovelCollectionViewHolder).bind(
                        novelCollectionDao = item.novelCollectionDao,
                        actionHandler = novelActionHandler,
                        showMoreOption = false
                    )
                } else {
                    (holder as NovelCardViewHolder).bind(
                        novelCollectionDao = item.novelCollectionDao,
                        actionHandler = novelActionHandler,
                        showMoreOption = false
                    )
                }
            }
        }
    }

    /**
     * The view type is a layout resource id from getItemViewType; any other id throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            R.layout.item_novel_collection_detail -> NovelCollectionDetailViewHolder.create(parent, glide)
            R.layout.item_novel_horizontal_card -> NovelCardViewHolder.create(parent)
            R.layout.item_novel_vertical_card -> NovelCollectionViewHolder.create(parent)
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }

    override fun getItemViewType(position: Int): Int {
        // A null placeholder matches neither type check and reaches the throwing else branch.
        val item = getItem(position)
        return when (item) {
            is CollectionListItem.CollectionDetailItem -> R.layout.item_novel_collection_detail
            is CollectionListItem.NovelCollectionData -> when(cardType) {
                Orientation.VERTICAL -> R.layout.item_novel_vertical_card
                else -> R.layout.item_novel_horizontal_card
            }
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CollectionListItem>() {
            override fun areItemsTheSame(oldItem: CollectionListItem, newItem: CollectionListItem): Boolean {
                // Only novel rows have an identity, compared by novel id; two header items never
                // count as the same, so DiffUtil treats a header change as a removal plus an
                // insertion.
                return oldItem is CollectionListItem.NovelCollectionData &&
                        newItem is CollectionListItem.NovelCollectionData &&
                        oldItem.novelCollectionDao.id == newItem.novelCollectionDao.id
            }

            // Uses ==, so the equals of CollectionListItem decides whether an item that kept its
            // identity is bound again.
            override fun areContentsTheSame(
                oldItem: CollectionListItem,
                newItem: CollectionListItem
            ) = oldItem == newItem
        }
    }
}
