/*
 * Pages collection UI models into a RecyclerView as a collection detail header followed by novel
 * cards. getItemViewType turns each item's subtype, plus the mutable cardType for novels, into a
 * layout resource id. onCreateViewHolder maps that id back to a holder, and onBindViewHolder casts
 * the holder by the same rules, so all three must stay in step. The companion's diff callback
 * decides which items count as the same across page updates.
 */
package com.ixvotix.apps.ui.collection

import android.os.Bundle
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.R
import com.ixvotix.apps.ui.novelcommon.NovelActionHandler
import com.ixvotix.apps.ui.novelcommon.NovelHorizontalCardViewHolder
import com.ixvotix.apps.ui.novelcommon.NovelType
import com.ixvotix.apps.ui.novelcommon.NovelVerticalCardViewHolder

class NovelCollectionListAdapter(
    private val glide: RequestManager,
    private val collectionActionHandler: CollectionActionHandler,
    private val novelActionHandler: NovelActionHandler,
    savedState: Bundle?
) : PagingDataAdapter<CollectionUiModel, RecyclerView.ViewHolder>(COLLECTION_UI_MODEL_COMPARATOR) {

    /**
     * Read at every type lookup and every bind; the holder was created for the value current at
     * type lookup but is cast by the value current at bind, so both reads must see the same value.
     */
    var cardType: NovelType.CardType = NovelType.CardType.VERTICAL

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // View types here are layout resource ids, so each branch must use exactly the id that
            // getItemViewType returns for that item.
            R.layout.item_novel_collection_detail -> NovelCollectionDetailViewHolder.create(
                parent,
                glide
            )
            R.layout.item_novel_horizontal_card -> NovelHorizontalCardViewHolder.create(
                parent,
                glide
            )
            R.layout.item_novel_vertical_card -> NovelVerticalCardViewHolder.create(parent, glide)
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    /**
     * A null item, such as a not-yet-loaded placeholder, matches neither subtype and reaches the
     * throwing else branch.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is CollectionUiModel.NovelCollectionDetailItem -> R.layout.item_novel_collection_detail
            item is CollectionUiModel.NovelItem -> {
                if (cardType == NovelType.CardType.VERTICAL) R.layout.item_novel_vertical_card else R.layout.item_novel_horizontal_card
            }
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Null items skip binding and leave the recycled holder's views as they were.
        item?.let {
            run {
                if (item is CollectionUiModel.NovelCollectionDetailItem) {
                    (holder as NovelCollectionDetailViewHolder).bind(
                        item.isOwner,
                        item.isSaveCollection,
                        item.collectionItemDao,
                        collectionActionHandler
                    )
                } else if (item is CollectionUiModel.NovelItem) {
                    // Mirrors the choice in getItemViewType, so the cast matches the holder that
                    // was created.
                    if (cardType == NovelType.CardType.VERTICAL) {
                        (holder as NovelVerticalCardViewHolder).bind(
                            item.storyCollectionDao,
                            novelActionHandler,
                            showMoreOption = false
                        )
                    } else {
                        (holder as NovelHorizontalCardViewHolder).bind(
                            item.storyCollectionDao,
                            novelActionHandler,
                            showMoreOption = false
                        )
                    }
                }
            }
        }
    }

    companion object {
        private val COLLECTION_UI_MODEL_COMPARATOR = object :
            DiffUtil.ItemCallback<CollectionUiModel>() {
            override fun areItemsTheSame(
                oldItem: CollectionUiModel,
                newItem: CollectionUiModel
            ): Boolean {
                // Only novel items with equal story ids count as the same item; two detail items
                // never do, so a header is diffed as one removal plus one insertion.
                return oldItem is CollectionUiModel.NovelItem && newItem is CollectionUiModel.NovelItem && oldItem.storyCollectionDao.id == newItem.storyCollectionDao.id
            }

            override fun areContentsTheSame(
                oldItem: CollectionUiModel,
                newItem: CollectionUiModel
            ): Boolean {
                // Uses the models' equals to decide whether a matched item needs rebinding.
                return oldItem == newItem
            }
        }
    }
}
