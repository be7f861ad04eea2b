/*
 * Holds one inline tag row. bind sets the item and runs pending bindings at once, so the row is up
 * to date before it is drawn.
 */
package app.binding.events

import androidx.recyclerview.widget.RecyclerView
import app.binding.model.PublishedTagItem
import com.ixvotix.apps.databinding.ItemInlineTagBinding

class TagViewHolder(private val binding: ItemInlineTagBinding) :
  RecyclerView.ViewHolder(binding.root) {

  fun bind(item: PublishedTagItem) {
    binding.setTagItem(item)
    binding.executePendingBindings()
  }

}
