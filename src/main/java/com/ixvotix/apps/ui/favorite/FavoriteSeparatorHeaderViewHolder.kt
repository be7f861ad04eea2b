/*
 * Holds one separator row in a list and shows a title string; create inflates its layout into the
 * parent without attaching it, leaving that to RecyclerView.
 */
package com.ixvotix.apps.ui.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.databinding.ItemFavoriteSeparatorHeaderBinding

class FavoriteSeparatorHeaderViewHolder(
    private val binding: ItemFavoriteSeparatorHeaderBinding,
    private val glide: RequestManager
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            glide: RequestManager
        ): FavoriteSeparatorHeaderViewHolder {
            val binding = ItemFavoriteSeparatorHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FavoriteSeparatorHeaderViewHolder(binding, glide)
        }
    }

    /**
     * Only the title text is set, so each rebind replaces whatever the recycled view showed
     * before.
     */
    fun bind(title: String) {
        binding.titleCollectionSeparatorView.text = title
    }
}
