/*
 * Declares a common ViewHolder base for search results, with two nested subtypes that hold the
 * binding for either a novel card row or a load-more row.
 */
package com.ixvotix.apps.ui.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemLoadMoreBinding
import com.ixvotix.apps.databinding.ItemNovelCardBinding

open class SearchResultViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
    class SearchResultNovelViewHolder(val binding: ItemNovelCardBinding) : SearchResultViewHolder(binding.root)
    class LoadMoreItemViewHolder(val binding: ItemLoadMoreBinding) : SearchResultViewHolder(binding.root)
}
