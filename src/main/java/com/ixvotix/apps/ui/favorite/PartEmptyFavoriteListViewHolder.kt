/*
 * Holds one empty favorite-list row inflated from ItemPartEmptyFavoriteListBinding; bind sets
 * nothing, so the row shows only its layout's content.
 */
package com.ixvotix.apps.ui.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemPartEmptyFavoriteListBinding

class PartEmptyFavoriteListViewHolder(private val binding: ItemPartEmptyFavoriteListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind() {

    }

    companion object {
        fun create(parent: ViewGroup): PartEmptyFavoriteListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the view to parent itself.
            val binding = ItemPartEmptyFavoriteListBinding.inflate(inflater, parent, false)
            return PartEmptyFavoriteListViewHolder(binding)
        }
    }
}
