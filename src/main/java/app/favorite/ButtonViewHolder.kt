/*
 * Binds one button row by picking the label string from the ButtonType and reporting that same
 * type back through the click callback.
 */
package app.favorite

import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemButtonCollectionFavoriteListBinding

class ButtonViewHolder(private val binding: ItemButtonCollectionFavoriteListBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(type: ButtonType, onClick: (ButtonType) -> Unit) {
        when (type) {
            ButtonType.COLLECTION_ALL -> {
                binding.buttonCollectionFavorite.text = binding.root.resources.getString(R.string.see_more_collection_list)
            }
            ButtonType.FAVORITE_ALL -> {
                binding.buttonCollectionFavorite.text = binding.root.resources.getString(R.string.see_more_favorite_list)
            }
        }

        // The listener is replaced on each bind, so a recycled row reports only its latest type,
        // not one it showed earlier.
        binding.buttonCollectionFavorite.setOnClickListener {
            onClick(type)
        }
    }
}
