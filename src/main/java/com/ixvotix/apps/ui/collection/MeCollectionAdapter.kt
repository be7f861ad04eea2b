/*
 * Pages the user's collections into a list that mixes collection cards with separator rows.
 * getItemViewType returns a layout id for each model, onCreateViewHolder turns that id into the
 * matching holder, and onBindViewHolder casts the holder back to that type. These three must stay
 * in step. The comparator tells Paging when a row is the same item and when its content changed.
 */
package com.ixvotix.apps.ui.collection

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.RequestManager
import com.ixvotix.apps.R

class MeCollectionAdapter(
    private val glide: RequestManager,
    private val onClick: (collectionItemId: String) -> Unit,
) : PagingDataAdapter<MeCollectionUiModel, ViewHolder>(ME_COLLECTION_UI_MODEL_COMPARATOR) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // The view type is the layout resource id from getItemViewType; any other value throws.
        return when (viewType) {
            R.layout.item_collection_card -> CollectionViewHolder.create(parent, glide)
            R.layout.item_me_collection_separator -> MeCollectionSeparatorViewHolder.create(parent)
            else ->
                throw NullPointerException(
                    "View Type $viewType doesn't match with any existing order detail type",
                )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a not-yet-loaded placeholder, which falls to the else branch
        // and throws.
        return when (getItem(position)) {
            is MeCollectionUiModel.CollectionItem -> R.layout.item_collection_card
            is MeCollectionUiModel.SeparatorCollection -> R.layout.item_me_collection_separator
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // The casts depend on getItemViewType having sent this position to the matching holder
        // type.
        when (val uiModel = getItem(position)) {
            is MeCollectionUiModel.CollectionItem -> {
                (holder as CollectionViewHolder).bind(uiModel.collectionItem, onClick)
            }

            is MeCollectionUiModel.SeparatorCollection -> {
                (holder as MeCollectionSeparatorViewHolder).bind(
                    uiModel.totalCollection,
                    uiModel.filterType,
                    onClick,
                )
            }

            else -> Unit
        }
    }

    companion object {
        private val ME_COLLECTION_UI_MODEL_COMPARATOR =
            object : DiffUtil.ItemCallback<MeCollectionUiModel>() {
                override fun areItemsTheSame(
                    oldItem: MeCollectionUiModel,
                    newItem: MeCollectionUiModel,
                ): Boolean {
                    // Cards match by collection id and separators match by total count. So if a
                    // separator's count goes from 3 to 4, it is treated as a different item
                    // (removed and re-inserted) rather than updated in place. A card and a
                    // separator never match.
                    return (
                        oldItem is MeCollectionUiModel.CollectionItem &&
                            newItem is MeCollectionUiModel.CollectionItem &&
                            oldItem.collectionItem.id == newItem.collectionItem.id
                    ) ||
                        (
                            oldItem is MeCollectionUiModel.SeparatorCollection &&
                                newItem is MeCollectionUiModel.SeparatorCollection &&
                                oldItem.totalCollection == newItem.totalCollection
                        )
                }

                override fun areContentsTheSame(
                    oldItem: MeCollectionUiModel,
                    newItem: MeCollectionUiModel,
                ): Boolean {
                    // Content equality uses the models' own equals, so any change it sees rebinds
                    // the row.
                    return oldItem == newItem
                }
            }
    }
}
