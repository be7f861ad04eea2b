/*
 * Holds a row inflated from ItemEmptyMediumBinding whose content is fixed by the layout, so bind
 * sets nothing.
 */
package app.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemEmptyMediumBinding

class EmptyMediumViewHolder(private val binding: ItemEmptyMediumBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {

    }

    companion object {
        fun create(parent: ViewGroup): EmptyMediumViewHolder {
            // Passes false for attachToParent because RecyclerView adds the item view itself.
            val binding = ItemEmptyMediumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyMediumViewHolder(binding)
        }
    }

}
