/*
 * Wraps a row inflated from ItemPartEmptyFavoriteListBinding whose content comes wholly from the
 * layout, so bind changes nothing and holders are reused as they are.
 */
package app.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemPartEmptyFavoriteListBinding

class EmptyPartFavoriteViewHolder(private val binding: ItemPartEmptyFavoriteListBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {

    }

    companion object {
        fun create(parent: ViewGroup): EmptyPartFavoriteViewHolder {
            // Inflates against parent for layout params but leaves attaching to RecyclerView.
            val binding = ItemPartEmptyFavoriteListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EmptyPartFavoriteViewHolder(binding)
        }
    }

}
