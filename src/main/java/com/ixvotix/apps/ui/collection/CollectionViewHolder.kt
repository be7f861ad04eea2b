/*
 * Fills one collection card: it loads the cover image through Glide into the image view with a
 * placeholder picked by night mode, sets the title and a visibility label, and attaches a click
 * that reports the collection id. Both bind overloads do the same work, one reading from the
 * wrapper item's nullable inner item and one from the DAO's direct fields. The create function
 * inflates the card layout and hands the binding and Glide request manager to the holder.
 */
package com.ixvotix.apps.ui.collection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import com.ixvotix.apps.databinding.ItemCollectionCardBinding
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.ui.favorite.CollectionItem

class CollectionViewHolder(
    private val binding: ItemCollectionCardBinding,
    private val glide: RequestManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every field is read through the nullable inner item, so if it is null the title becomes null
     * and the label shows the public status.
     */
    fun bind(collectionItem: CollectionItem, onClick: (collectionId: String) -> Unit) {
        glide
            .load(collectionItem.collectionItem?.imageUrl)
            .centerCrop()
            .placeholder(
                if (NovelReaderConfig.getInstance().nightMode) {
                    R.drawable.shape_rectangle_primary_bg_night_mode
                } else {
                    R.drawable.shape_rectangle_primary_bg_day_mode
                }
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivCollection)

        binding.tvCollectionTitle.text = collectionItem.collectionItem?.name
        // Only an explicit true counts as hidden; false or null both show the public status.
        binding.tvStatusCollection.text = if (
            collectionItem.collectionItem?.hidden == true
        ) {
            itemView.resources.getString(R.string.only_me_status)
        } else {
            itemView.resources.getString(R.string.public_status)
        }

        // The listener is replaced on every bind, so a recycled holder reports the current item's
        // id. A null id makes the tap do nothing.
        binding.root.setOnClickListener {
            collectionItem.collectionItem?.id?.let { id ->
                onClick(id)
            }
        }
    }

    /**
     * Here the fields are read directly, so the click always passes an id, unlike the wrapper
     * overload.
     */
    fun bind(collectionItem: CollectionItemDao, onClick: (collectionId: String) -> Unit) {
        glide
            .load(collectionItem.imageUrl)
            .centerCrop()
            .placeholder(
                if (NovelReaderConfig.getInstance().nightMode) {
                    R.drawable.shape_rectangle_primary_bg_night_mode
                } else {
                    R.drawable.shape_rectangle_primary_bg_day_mode
                }
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivCollection)

        binding.tvCollectionTitle.text = collectionItem.name
        binding.tvStatusCollection.text = if (collectionItem.hidden) {
            itemView.resources.getString(R.string.only_me_status)
        } else {
            itemView.resources.getString(R.string.public_status)
        }

        binding.root.setOnClickListener {
            onClick(collectionItem.id)
        }
    }

    companion object {
        fun create(parent: ViewGroup, glide: RequestManager): CollectionViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = ItemCollectionCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CollectionViewHolder(binding, glide)
        }
    }
}
