/*
 * Holds one empty-state row inflated from ItemEmptyMediumBinding; bind sets nothing, so the row
 * shows only what its layout defines.
 */
package com.ixvotix.apps.ui.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemEmptyMediumBinding

class PartEmptyCollectionFavoriteViewHolder(private val binding: ItemEmptyMediumBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind() {

    }

    companion object {
        fun create(parent: ViewGroup): PartEmptyCollectionFavoriteViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflated against parent for its layout params but not attached, since RecyclerView
            // adds the view itself.
            val binding = ItemEmptyMediumBinding.inflate(inflater, parent, false)
            return PartEmptyCollectionFavoriteViewHolder(binding)
        }
    }
}
