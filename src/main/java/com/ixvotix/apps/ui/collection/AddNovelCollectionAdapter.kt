/*
 * Feeds paged StoryCollectionDao items into vertical or horizontal novel cards and marks each card
 * checked when its id is in addNovelIds. The cardType field chooses both the layout returned as
 * view type and the holder class that binding casts to. The checked ids are written into a Bundle
 * by onSaveInstanceState and read back from the constructor's savedState.
 */
package com.ixvotix.apps.ui.collection

import android.os.Bundle
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.story.StoryCollectionDao
import com.ixvotix.apps.ui.novelcommon.NovelActionHandler
import com.ixvotix.apps.ui.novelcommon.NovelHorizontalCardViewHolder
import com.ixvotix.apps.ui.novelcommon.NovelType
import com.ixvotix.apps.ui.novelcommon.NovelVerticalCardViewHolder

class AddNovelCollectionAdapter(
    private val glide: RequestManager,
    private val novelActionHandler: NovelActionHandler,
    private val showMoreOption: Boolean,
    savedState: Bundle?
) :
    PagingDataAdapter<StoryCollectionDao, RecyclerView.ViewHolder>(STORY_COMPARATOR) {

    /**
     * Read by both getItemViewType and onBindViewHolder, so a holder is cast to the class matching
     * the layout it was created for only while both calls see the same value.
     */
    var cardType = NovelType.CardType.VERTICAL
    /**
     * Ids of items whose cards show as checked; as a set, adding the same id twice keeps one
     * entry.
     */
    var addNovelIds = mutableSetOf<Int>()

    init {
        // A null bundle or a missing key leaves the set empty; otherwise the saved ids are merged
        // in.
        savedState?.getIntArray(KEY_ADD_NOVEL_IDS)?.toMutableSet()?.let { set ->
            addNovelIds.addAll(set)
        }
    }

    fun onSaveInstanceState(state: Bundle) {
        // Converting the set to an array does not preserve any selection order.
        state.putIntArray(KEY_ADD_NOVEL_IDS, addNovelIds.toIntArray())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is a layout resource id taken from getItemViewType, so only these two
        // layouts are valid.
        return when (viewType) {
            R.layout.item_novel_horizontal_card -> NovelHorizontalCardViewHolder.create(parent, glide)
            R.layout.item_novel_vertical_card -> NovelVerticalCardViewHolder.create(parent, glide)
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (cardType == NovelType.CardType.VERTICAL) R.layout.item_novel_vertical_card else R.layout.item_novel_horizontal_card
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item at this position is skipped, leaving the holder showing whatever it last
        // held.
        item?.let {
            if (cardType == NovelType.CardType.VERTICAL)
                (holder as NovelVerticalCardViewHolder).apply {
                    isChecked = addNovelIds.contains(it.id)
                }.bind(it, novelActionHandler, showMoreOption, true)
            else
                (holder as NovelHorizontalCardViewHolder).apply {
                    isChecked = addNovelIds.contains(it.id)
                }.bind(it, novelActionHandler, showMoreOption, true)
        }
    }

    companion object {
        private val STORY_COMPARATOR = object : DiffUtil.ItemCallback<StoryCollectionDao>() {
            // Because identity includes order, an item whose order changes counts as a different
            // item rather than the same item moved.
            override fun areItemsTheSame(oldItem: StoryCollectionDao, newItem: StoryCollectionDao): Boolean =
                (oldItem.id == newItem.id && oldItem.order == newItem.order)

            override fun areContentsTheSame(oldItem: StoryCollectionDao, newItem: StoryCollectionDao): Boolean =
                oldItem == newItem
        }

        /**
         * The class-name prefix keeps this key apart from other entries in the same Bundle.
         */
        private const val KEY_ADD_NOVEL_IDS = "AddNovelCollectionAdapter:addNovelIds"
    }

}
