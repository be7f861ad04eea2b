/*
 * Binds one header row: its title comes from a string resource picked by the header kind, and only
 * the collection header shows the create button.
 */
package com.ixvotix.apps.ui.favorite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemHeaderCollectionFavoriteListBinding

class HeaderCollectionFavoriteListViewHolder(
    private val binding: ItemHeaderCollectionFavoriteListBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(
            parent: ViewGroup
        ): HeaderCollectionFavoriteListViewHolder {

            val binding = ItemHeaderCollectionFavoriteListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HeaderCollectionFavoriteListViewHolder(binding)
        }
    }

    fun bind(
        type: HeaderCollectionFavorite,
        onClick: (HeaderCollectionFavorite) -> Unit
    ) {
        // Visibility is set in both branches because recycled views keep the previous row's state.
        when (type) {
            HeaderCollectionFavorite.COLLECTION_HEADER -> {
                binding.titleView.text = binding.root.resources.getString(R.string.me_collection)
                binding.createView.visibility = View.VISIBLE
            }
            HeaderCollectionFavorite.FAVORITE_HEADER -> {
                binding.titleView.text = binding.root.resources.getString(R.string.favorite_novel_list)
                binding.createView.visibility = View.GONE
            }
            else -> {

            }
        }

        // The listener is reset on every bind so that a recycled row reports its current kind
        // rather than the one it showed before.
        binding.createView.setOnClickListener {
            onClick(type)
        }
    }
}
