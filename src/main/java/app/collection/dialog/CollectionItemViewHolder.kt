/*
 * Fills one row of the collection dialog from a CollectionItemDao: a Glide cover image, the name
 * with a public or private label and icon, and an addable state. When the item cannot take the
 * novel, the row is dimmed and a reason is shown. bind must run each time the holder is reused,
 * because it sets every view and the click listener again for the new item. create inflates the
 * row layout without attaching it to its parent.
 */
package app.collection.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import com.ixvotix.apps.databinding.ItemCollectionDialogBinding
import app.common.setAlphaForAll
import app.reader.ReaderSettings
import app.util.AppContextHolder

class CollectionItemViewHolder(
    private val binding: ItemCollectionDialogBinding,
    private val glide: RequestManager,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        collectionItem: CollectionItemDao,
        onClick: (id: String) -> Unit
    ) {
        bindImage(collectionItem)
        bindNameAndStatus(collectionItem)
        bindAddableState(collectionItem)

        // The listener is replaced on each bind, so a recycled holder never reports the id of the
        // item it showed before.
        binding.layout.setOnClickListener {
            handleItemClick(collectionItem, onClick, it)
        }
    }

    private fun bindImage(collectionItem: CollectionItemDao) {
        // The placeholder follows the night mode setting read from ReaderSettings at bind time,
        // and DiskCacheStrategy.ALL caches both the fetched and the transformed image.
        glide
            .load(collectionItem.imageUrl)
            .centerCrop()
            .placeholder(
                if (ReaderSettings.getInstance().nightMode) R.drawable.shape_rectangle_primary_bg_night_mode
                else R.drawable.shape_rectangle_primary_bg_day_mode
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivCollectionCover)
    }

    private fun bindNameAndStatus(collectionItem: CollectionItemDao) {
        val context = AppContextHolder.getInstance().context

        binding.tvCollectionTitle.text = collectionItem.name
        if (collectionItem.hidden) {
            binding.tvCollectionPrivacy.text = context.getString(R.string.private_status)
            binding.ivCollectionPrivacy.setImageResource(R.drawable.ic_lock_status)
        } else {
            binding.tvCollectionPrivacy.text = context.getString(R.string.public_status)
            binding.ivCollectionPrivacy.setImageResource(R.drawable.ic_earth)
        }
    }

    private fun bindAddableState(collectionItem: CollectionItemDao) {
        // A row is addable only when the novel is not already saved there and addable is true;
        // handleItemClick uses the same test, so the two must change together.
        if (!collectionItem.isNovelSaved && collectionItem.addable) {
            binding.groupCollectionStatus.setAlphaForAll(1.0f)
            binding.tvCollectionStatus.apply {
                // The status is hidden and emptied so that a recycled row does not keep the
                // previous item's text.
                visibility = View.GONE
                text = ""
            }
        } else {
            // Otherwise the group drops to half alpha and the status names the reason; for
            // example, isNovelSaved false with addable false gives 0.5 alpha and it_is_full.
            binding.groupCollectionStatus.setAlphaForAll(0.5f)
            binding.tvCollectionStatus.apply {
                visibility = View.VISIBLE
                text = if (collectionItem.isNovelSaved) {
                    AppContextHolder.getInstance().context.getString(R.string.it_is_kept)
                } else {
                    AppContextHolder.getInstance().context.getString(R.string.it_is_full)
                }
            }
        }
    }

    companion object {

        private fun handleItemClick(
            collectionItem: CollectionItemDao,
            onClick: (id: String) -> Unit,
            view: View
        ) {
            // Clicks on a row that is not addable are ignored, so onClick only receives ids of
            // rows shown at full alpha.
            if (!collectionItem.isNovelSaved && collectionItem.addable) {
                onClick(collectionItem.id)
            }
        }

        fun create(
            parent: ViewGroup,
            glide: RequestManager
        ): CollectionItemViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = ItemCollectionDialogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CollectionItemViewHolder(binding, glide)
        }
    }
}
