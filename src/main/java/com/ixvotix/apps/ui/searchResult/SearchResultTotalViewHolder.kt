/*
 * Shows the total number of search results in one text view, using a string resource.
 */
package com.ixvotix.apps.ui.searchResult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.toStringNumberFormat
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutTotalSearchResultBinding

class SearchResultTotalViewHolder(
    private val binding: LayoutTotalSearchResultBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The count goes through toStringNumberFormat first and is then passed as the format argument
     * of the total string resource.
     */
    fun bind(total: Int) {
        binding.tvTotalSearch.text =
            binding.root.context.getString(R.string.search_result_total, total.toStringNumberFormat())
    }

    companion object Factory {
        fun create(parent: ViewGroup): SearchResultTotalViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding = LayoutTotalSearchResultBinding.inflate(inflater, parent, false)
            return SearchResultTotalViewHolder(binding)
        }
    }
}
