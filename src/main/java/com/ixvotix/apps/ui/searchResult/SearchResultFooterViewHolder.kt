/*
 * Shows the footer row at the end of a search result list, with title and description texts chosen
 * by the search type. The companion factory inflates the row layout inside the parent without
 * attaching it. Callers then call bind with the type of the current search.
 */
package com.ixvotix.apps.ui.searchResult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.searchHistory.SearchType
import com.ixvotix.apps.databinding.ItemFooterSearchResultBinding

class SearchResultFooterViewHolder(
    private val binding: ItemFooterSearchResultBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Novel and ebook searches use different titles but share one description string. Collection
     * searches use their own title and description. Any other search type sets neither text, so a
     * recycled holder keeps whatever texts it already had.
     */
    fun bind(searchType: SearchType) {
        when (searchType) {
            SearchType.NOVEL -> {
                binding.titleView.text =
                    binding.root.context.getString(R.string.title_footer_search_novel_result)
                binding.descriptionView.text =
                    binding.root.context.getString(R.string.description_footer_search_result)
            }
            SearchType.EBOOK -> {
                binding.titleView.text =
                    binding.root.context.getString(R.string.title_footer_search_ebook_result)
                binding.descriptionView.text =
                    binding.root.context.getString(R.string.description_footer_search_result)
            }
            SearchType.COLLECTION -> {
                binding.titleView.text =
                    binding.root.context.getString(R.string.title_footer_search_collection_result)
                binding.descriptionView.text =
                    binding.root.context.getString(R.string.description_footer_search_collection_result)
            }
            else -> {}
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): SearchResultFooterViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches item views itself, while the
            // parent still supplies the layout params.
            val binding = ItemFooterSearchResultBinding.inflate(
                inflater,
                parent, false
            )
            return SearchResultFooterViewHolder(binding)
        }
    }
}
