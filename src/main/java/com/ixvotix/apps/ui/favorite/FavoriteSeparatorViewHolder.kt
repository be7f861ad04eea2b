/*
 * Holds one separator header row of the favorites list. create inflates the header layout without
 * attaching it, leaving RecyclerView to add the view. bind writes the given title into the
 * header's text view, replacing whatever a recycled row showed before.
 */
package com.ixvotix.apps.ui.favorite

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.ixvotix.apps.databinding.ItemFavoriteSeparatorHeaderBinding

class FavoriteSeparatorViewHolder(
    private val binding: ItemFavoriteSeparatorHeaderBinding,
    private val glide: RequestManager
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            glide: RequestManager
        ): FavoriteSeparatorViewHolder {
            val binding = ItemFavoriteSeparatorHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FavoriteSeparatorViewHolder(binding, glide)
        }
    }

    fun bind(title: String) {
        binding.titleCollectionSeparatorView.text = title
    }
}
