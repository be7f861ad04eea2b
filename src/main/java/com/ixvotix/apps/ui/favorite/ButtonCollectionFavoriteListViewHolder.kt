/*
 * Binds one ButtonCollectionFavorite value to a single button row. The enum value chooses the
 * button's label from string resources, and the button's tap passes that same value back through
 * the callback supplied by the adapter. The companion create inflates the same row layout that the
 * adapter's onCreateViewHolder uses.
 */
package com.ixvotix.apps.ui.favorite

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemButtonCollectionFavoriteListBinding

class ButtonCollectionFavoriteListViewHolder(
    private val binding: ItemButtonCollectionFavoriteListBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(type: ButtonCollectionFavorite, onClick: (ButtonCollectionFavorite) -> Unit) {
            // Labels are read through the root view's resources, so they follow the current
            // configuration, such as the locale.
            when (type) {
                ButtonCollectionFavorite.COLLECTION_ALL -> {
                    binding.buttonCollectionFavorite.text = binding.root.resources.getString(R.string.see_more_collection_list)
                }

                ButtonCollectionFavorite.FAVORITE_ALL -> {
                    binding.buttonCollectionFavorite.text = binding.root.resources.getString(R.string.see_more_favorite_list)
                }
            }
            // The listener is set again on every bind, so a recycled row reports its new value
            // rather than the one it held before.
            binding.buttonCollectionFavorite.setOnClickListener { onClick(type) }
    }

    companion object {
        fun create(parent: ViewGroup, glide: RequestManager): ButtonCollectionFavoriteListViewHolder {
            return ButtonCollectionFavoriteListViewHolder(
                ItemButtonCollectionFavoriteListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
