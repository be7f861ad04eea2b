/*
 * Shows a paged list of novels in a collection as vertical or horizontal cards, chosen by the
 * mutable cardType. Each card is checked when its id is in addNovelIds. That set can be seeded
 * from a saved Bundle in init. getItemViewType turns cardType into a layout ID, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder casts to that holder. Every row is bound in
 * edit mode with the constructor's showMoreOption flag.
 */
package com.ixvotix.apps.ui.collection

import android.os.Bundle
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import app.binding.events.NovelCardViewHolder
import app.binding.events.NovelCollectionViewHolder
import app.binding.events.NovelItemClickListener
import app.binding.events.Orientation

class NovelCollectionAdapter(
    private val glide: RequestManager,
    private val novelActionHandler: NovelItemClickListener,
    private val showMoreOption: Boolean,
    savedState: Bundle?
) : PagingDataAdapter<NovelCollectionDao, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The setter is private, so only this class can replace the set, but callers can still add or
     * remove ids in place.
     */
    var addNovelIds: MutableSet<Int> = mutableSetOf()
        private set
    /**
     * Read on every getItemViewType and bind call, so all rows share one card style. VERTICAL maps
     * to the vertical layout and anything else to the horizontal one.
     */
    var cardType = Orientation.VERTICAL

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NovelCollectionDao>() {
            override fun areItemsTheSame(
                oldItem: NovelCollectionDao,
                newItem: NovelCollectionDao,
            ): Boolean {
                // Order is part of the identity, so the same novel with order 2 before and order 3
                // after counts as a different row.
                return oldItem.id == newItem.id && oldItem.order == newItem.order
            }

            override fun areContentsTheSame(
                oldItem: NovelCollectionDao,
                newItem: NovelCollectionDao
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    init {
        savedState?.apply {
            // A missing key gives null and leaves the set empty. Repeated ids collapse into one
            // entry.
            getIntArray("AddNovelCollectionAdapter:addNovelIds")?.let { ids ->
                addNovelIds.addAll(ids.toMutableSet())
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (cardType == Orientation.VERTICAL) R.layout.item_novel_vertical_card
        else R.layout.item_novel_horizontal_card
    }

    /**
     * Placeholder rows give a null item and are skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dao = getItem(position)
        dao?.let { novelCollectionDao ->
            if (cardType == Orientation.VERTICAL) {
                (holder as NovelCollectionViewHolder).apply {
                    // The checked state is set before bind and comes from membership of the novel
                    // id in addNovelIds.
                    setChecked(addNovelIds.contains(novelCollectionDao.id))
                    bind(
                        novelCollectionDao,
                        novelActionHandler,
                        showMoreOption,
                        editMode = true
                    )
                }
            } else {
                (holder as NovelCardViewHolder).apply {
                    setChecked(addNovelIds.contains(novelCollectionDao.id))
                    bind(
                        novelCollectionDao = novelCollectionDao,
                        actionHandler = novelActionHandler,
                        showMoreOption = showMoreOption,
                        editMode = true
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_novel_horizontal_card -> {
                NovelCardViewHolder.create(parent)
            }
            R.layout.item_novel_vertical_card -> {
                NovelCollectionViewHolder.create(parent)
            }
            else -> {
                throw NullPointerException(
                    "View Type $viewType doesn't match with any existing order detail type"
                )
            }
        }
    }
}
