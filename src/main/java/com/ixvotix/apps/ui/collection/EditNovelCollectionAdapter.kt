/*
 * Paged adapter that lists a collection's NovelCollectionDao rows in edit mode, drawing every row
 * as a vertical or horizontal card chosen by cardType. On each bind the card is marked checked
 * when its id is in selectedNovelIds. That set can be changed by callers and is filled at
 * construction from the saved Bundle. getItemViewType gives every row the same layout id,
 * onCreateViewHolder maps that id to a holder class, and onBindViewHolder casts the holder to that
 * class.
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
import com.ixvotix.apps.core.model.novel.NovelCollectionDao

class EditNovelCollectionAdapter(
    private val glide: RequestManager,
    private val novelActionHandler: NovelItemClickListener,
    private val showMoreOption: Boolean,
    savedState: Bundle?
) : PagingDataAdapter<NovelCollectionDao, RecyclerView.ViewHolder>(diffCallback) {

    var cardType: Orientation = Orientation.VERTICAL
    /**
     * Ids of checked novels; a change here shows on a row only the next time that row is bound.
     */
    val selectedNovelIds = mutableSetOf<Int>()
    private val addNovelIds = mutableSetOf<Int>()

    init {
        // Reads the int array stored under this key; a null Bundle or a missing key leaves the
        // selection empty, and repeated ids collapse into one entry.
        savedState?.getIntArray("EditNovelCollectionAdapter:addNovelIds")?.toSet()?.let { notNullSelectedNovelIds ->
            selectedNovelIds.addAll(notNullSelectedNovelIds)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // The holder cast only works while cardType matches the value it had when the holder was
        // created.
        if (cardType == Orientation.VERTICAL) {
            (holder as NovelCollectionViewHolder).run {
                // The checked state is taken from the set on every bind, so a recycled holder
                // shows the state of its new item rather than the old one.
                setChecked(selectedNovelIds.contains(item.id))
                bind(
                    novelCollectionDao = item,
                    actionHandler = novelActionHandler,
                    showMoreOption = showMoreOption,
                    editMode = true
                )
            }
        } else {
            (holder as NovelCardViewHolder).run {
                // Same checked-state rule as the vertical card.
                setChecked(selectedNovelIds.contains(item.id))
                bind(
                    novelCollectionDao = item,
                    actionHandler = novelActionHandler,
                    showMoreOption = showMoreOption,
                    editMode = true
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            R.layout.item_novel_horizontal_card -> NovelCardViewHolder.create(parent)
            R.layout.item_novel_vertical_card -> NovelCollectionViewHolder.create(parent)
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }

    override fun getItemViewType(position: Int): Int {
        // All rows share one view type, so changing cardType changes the layout of every row
        // together.
        return if (cardType == Orientation.VERTICAL) {
            R.layout.item_novel_vertical_card
        } else {
            R.layout.item_novel_horizontal_card
        }
    }


    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<NovelCollectionDao>() {
            override fun areItemsTheSame(oldItem: NovelCollectionDao, newItem: NovelCollectionDao): Boolean {
                // Both id and order must match: id 7 at order 2 and id 7 at order 3 are different
                // items, so a reordered novel counts as removed and inserted.
                return oldItem.id == newItem.id && oldItem.order == newItem.order
            }

            // Uses ==, so equals on NovelCollectionDao decides whether a row that kept its
            // identity is bound again.
            override fun areContentsTheSame(
                oldItem: NovelCollectionDao,
                newItem: NovelCollectionDao
            ) = oldItem == newItem
        }
    }
}
