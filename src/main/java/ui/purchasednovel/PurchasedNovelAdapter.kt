/*
 * Shows a paged list of purchased novels, each item a pair of a novel and its page info, in one of
 * two card layouts. The cardType property picks the layout. getItemViewType maps it to a layout
 * resource id, and onCreateViewHolder turns that id into the matching holder. onBindViewHolder
 * then casts the holder by the same property and binds the novel with the click listener and the
 * more-option flag. Items are diffed by novel id.
 */
package ui.purchasednovel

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
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao

/**
 * `cardType` toggles the vertical/horizontal card layout of the list.
 */
class PurchasedNovelAdapter(
    private val glide: RequestManager,
    private val novelActionHandler: NovelItemClickListener,
    private val showMoreOption: Boolean,
    cardType: Orientation = Orientation.HORIZONTAL,
) : PagingDataAdapter<Pair<NovelCollectionDao, PageInfoItemDao>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Overwritten with the page info's total item count each time a non-null item is bound.
     */
    private var totalCount = 0
    var cardType: Orientation = cardType

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        // getItem returns null for positions that are not loaded yet, and those holders are left
        // unbound.
        if (item != null) {
            totalCount = item.second.totalItems
            if (cardType == Orientation.VERTICAL) {
                (holder as NovelCollectionViewHolder).bind(item.first, novelActionHandler, showMoreOption, false)
            } else {
                (holder as NovelCardViewHolder).bind(item.first, novelActionHandler, showMoreOption, false)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_novel_horizontal_card -> {
                NovelCardViewHolder.create(parent)
            }
            R.layout.item_novel_vertical_card -> {
                NovelCollectionViewHolder.create(parent)
            }
            else -> {
                throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
            }
        }

    /**
     * Uses the layout resource ids as view type keys, so onCreateViewHolder can match them
     * directly; any other view type there throws.
     */
    override fun getItemViewType(position: Int): Int =
        if (cardType == Orientation.VERTICAL) {
            R.layout.item_novel_vertical_card
        } else {
            R.layout.item_novel_horizontal_card
        }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<Pair<NovelCollectionDao, PageInfoItemDao>>() {
                // Compares the whole pair with ==, so the page info takes part in the content
                // check as well as the novel.
                override fun areContentsTheSame(
                    oldItem: Pair<NovelCollectionDao, PageInfoItemDao>,
                    newItem: Pair<NovelCollectionDao, PageInfoItemDao>,
                ): Boolean = oldItem == newItem

                // Two items are the same entry when their novels share an id, whatever their page
                // info holds.
                override fun areItemsTheSame(
                    oldItem: Pair<NovelCollectionDao, PageInfoItemDao>,
                    newItem: Pair<NovelCollectionDao, PageInfoItemDao>,
                ): Boolean = oldItem.first.id == newItem.first.id
            }
    }
}
