/*
 * Binds one collection to a card row. It loads the cover through the shared Glide request manager
 * and shows the collection's name and its visibility label. A tap first sends the item's analytics
 * event and then hands the item id to the caller's callback. Holders are built through create, so
 * the layout is inflated against the parent's context and attached later by the RecyclerView.
 */
package com.ixvotix.apps.ui.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvotix.apps.R
import analytics2.sendEventAnalytics
import app.reader.ReaderSettings
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import com.ixvotix.apps.databinding.ItemCollectionCardBinding

class CollectionCardViewHolder(
    private val binding: ItemCollectionCardBinding,
    private val glide: RequestManager,
) : RecyclerView.ViewHolder(binding.root) {

    private fun handleCardClick(
        collectionItem: CollectionItemDao,
        onClick: (String) -> Unit,
        view: View
    ) {
        collectionItem.sendEventAnalytics()
        onClick(collectionItem.id)
    }

    /**
     * Each bind overwrites the image, both texts and the click listener, so a recycled holder
     * shows nothing of its previous item. The placeholder is chosen from the night-mode setting as
     * read at bind time.
     */
    fun bind(collectionItem: CollectionItemDao, onClick: (String) -> Unit) {
        glide
            .load(collectionItem.imageUrl)
            .centerCrop()
            .placeholder(
                if (ReaderSettings.getInstance().nightMode) R.drawable.shape_rectangle_primary_bg_night_mode
                else R.drawable.shape_rectangle_primary_bg_day_mode
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivCollection)

        binding.tvCollectionTitle.text = collectionItem.name

        // Hidden collections get the only-me label; every other collection is labelled public.
        binding.tvStatusCollection.text = if (collectionItem.hidden) {
            itemView.resources.getString(R.string.only_me_status)
        } else {
            itemView.resources.getString(R.string.public_status)
        }

        binding.root.setOnClickListener { view ->
            handleCardClick(collectionItem, onClick, view)
        }
    }

    companion object {

        fun create(parent: ViewGroup, glide: RequestManager): CollectionCardViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemCollectionCardBinding.inflate(
                inflater,
                parent,
                false
            )
            return CollectionCardViewHolder(binding, glide)
        }
    }

}
