/*
 * Pages favorite-list rows into a RecyclerView, showing each header as a text separator and each
 * novel as a horizontal or vertical card. getItemViewType returns a layout ID, onCreateViewHolder
 * maps that ID back to a holder class, and onBindViewHolder casts the holder by the same item kind
 * and cardType, so the three must stay in step. The public selectedNovelIds set and editMode flag
 * are read on every bind to draw check marks and edit state. Both can be seeded from a saved
 * Bundle when the adapter is built.
 */
package com.ixvotix.apps.ui.favorite

import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.ixvotix.apps.R

import app.binding.events.NovelCardViewHolder
import app.binding.events.NovelCollectionViewHolder
import app.binding.events.NovelItemClickListener
import app.binding.events.Orientation

import androidx.paging.PagingDataAdapter

class FavoriteNovelListAdapter(
    private val glide: RequestManager,
    private val novelActionHandler: NovelItemClickListener,
    private val showMoreOption:Boolean,
    savedState: Bundle?,
) : PagingDataAdapter<FavoriteListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Read when view types are chosen and when rows are bound, so a change shows only on rows that
     * are bound again.
     */
    var cardType:Orientation = Orientation.HORIZONTAL
    /**
     * Novel ids whose cards are drawn as checked; only membership is used, so order and duplicates
     * do not matter.
     */
    val selectedNovelIds = mutableSetOf<Int>()
    var editMode = false

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FavoriteListItem>() {
            // Novels match by id alone. Separator headers never match anything, so DiffUtil treats
            // a header as removed and reinserted on every diff.
            override fun areItemsTheSame(
                oldItem: FavoriteListItem,
                newItem: FavoriteListItem
            ): Boolean = if (oldItem is FavoriteListItem.NovelItem && newItem is FavoriteListItem.NovelItem) {
                oldItem.novelCollectionDao.id == newItem.novelCollectionDao.id
            } else {
                false
            }

            // Uses the row's data-class equals, which compares the wrapped NovelCollectionDao or
            // text with their own equals.
            override fun areContentsTheSame(
                oldItem: FavoriteListItem,
                newItem: FavoriteListItem
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * With a null Bundle the set stays empty and editMode stays false. With a Bundle that lacks a
     * key, no ids are added and getBoolean gives false.
     */
    init {
        savedState?.getIntArray("FavoriteNovelListAdapter:selectedNovelIds")?.let {
            selectedNovelIds.addAll(it.toMutableSet())
        }
        savedState?.let{
            editMode = it.getBoolean("FavoriteNovelListAdapter:isEditMode")
        }

    }

    /**
     * Layout IDs double as view types. For a novel, any cardType other than VERTICAL gives the
     * horizontal card. Any other item, including a null placeholder, reaches the else branch and
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is FavoriteListItem.SeparatorHeaderItem ->  R.layout.item_favorite_separator_header
            is FavoriteListItem.NovelItem -> {
                when(cardType){
                    Orientation.HORIZONTAL -> R.layout.item_novel_horizontal_card
                    Orientation.VERTICAL -> R.layout.item_novel_vertical_card
                    else -> R.layout.item_novel_horizontal_card
                }
            }
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is FavoriteListItem.SeparatorHeaderItem -> {
                // The header text follows editMode, so the header row must be bound again after
                // edit mode is toggled.
                val textHeader = if(editMode){ "แก้ไขรายการนิยายที่ Favorite ไว้" }else { "รายการนิยายที่ Favorite ไว้" }
                (holder as FavoriteSeparatorViewHolder).bind(textHeader)
            }
            is FavoriteListItem.NovelItem -> {
                // The cast assumes cardType has not changed since getItemViewType chose this
                // holder's layout; if the two differ, the cast throws ClassCastException.
                if(cardType == Orientation.VERTICAL){
                    val viewHolder = (holder as NovelCollectionViewHolder)
                    viewHolder.setChecked(selectedNovelIds.contains(item.novelCollectionDao.id))
                    viewHolder.bind(
                        novelCollectionDao = item.novelCollectionDao,
                        novelActionHandler,
                        showMoreOption,editMode
                    )
                }else{
                    val viewHolder = (holder as NovelCardViewHolder)
                    viewHolder.setChecked(selectedNovelIds.contains(item.novelCollectionDao.id))
                    viewHolder.bind(
                        novelCollectionDao = item.novelCollectionDao,
                        novelActionHandler,
                        showMoreOption,
                        editMode,
                    )
                }
            }
            null -> Unit
        }
    }

    /**
     * Each branch must match a layout that getItemViewType can return; any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_favorite_separator_header ->
                FavoriteSeparatorViewHolder.create(parent, glide)

            R.layout.item_novel_horizontal_card ->
                NovelCardViewHolder.Creator.create(parent)

            R.layout.item_novel_vertical_card ->
                NovelCollectionViewHolder.Factory.create(parent)

            else ->
                throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

}
