/*
 * Paged adapter for collection search results, made of a total header, collection cards and a
 * footer. getItemViewType maps each item kind to a layout ID, onCreateViewHolder builds the holder
 * for that ID (passing glide to the cards), and onBindViewHolder casts the holder by the same item
 * checks and binds it, giving each card the onClick lambda. The three methods must list the same
 * kinds, or a holder cast fails.
 */
package app.ui.search

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.searchHistory.SearchType
import com.ixvotix.apps.ui.collection.CollectionCardViewHolder
import com.ixvotix.apps.ui.searchResult.SearchResultFooterViewHolder
import com.ixvotix.apps.ui.searchResult.SearchResultTotalViewHolder
import app.search3.SearchResultItem
import androidx.paging.PagingDataAdapter

class SearchResultAdapter(
    private val glide: RequestManager,
    private val onClick: (String) -> Unit,
) :
    PagingDataAdapter<SearchResultItem, RecyclerView.ViewHolder>(diffCallback) {
    override fun getItemViewType(position: Int): Int {
        // A null from getItem or any other item kind reaches else and throws.
        return when (getItem(position)) {
            is SearchResultItem.SeparatorHeaderTotalSearchResultItem -> R.layout.layout_total_search_result
            is SearchResultItem.SeparatorFooterSearchResultItem -> R.layout.item_footer_search_result
            is SearchResultItem.CollectionItem -> R.layout.item_collection_card
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is SearchResultItem.SeparatorHeaderTotalSearchResultItem -> {
                (holder as SearchResultTotalViewHolder).bind(item.total)
            }

            is SearchResultItem.SeparatorFooterSearchResultItem -> {
                (holder as SearchResultFooterViewHolder).bind(SearchType.COLLECTION)
            }

            is SearchResultItem.CollectionItem -> {
                (holder as CollectionCardViewHolder).bind(item.item, onClick)
            }

            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.layout_total_search_result -> {
                SearchResultTotalViewHolder.create(parent)
            }
            R.layout.item_footer_search_result -> {
                SearchResultFooterViewHolder.create(parent)
            }
            R.layout.item_collection_card -> {
                CollectionCardViewHolder.create(parent, glide)
            }
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SearchResultItem>() {
            override fun areItemsTheSame(
                oldItem: SearchResultItem,
                newItem: SearchResultItem,
            ): Boolean {
                // Items match only as two collections with equal ids, so header and footer items
                // are never the same and DiffUtil removes and reinserts them on each update.
                return (
                        oldItem is SearchResultItem.CollectionItem
                                && newItem is SearchResultItem.CollectionItem
                                && oldItem.item.id == newItem.item.id
                        )
            }

            // Contents are compared with SearchResultItem's equals, so any changed field rebinds
            // the row.
            override fun areContentsTheSame(
                oldItem: SearchResultItem,
                newItem: SearchResultItem,
            ): Boolean = oldItem == newItem

        }
    }

}
