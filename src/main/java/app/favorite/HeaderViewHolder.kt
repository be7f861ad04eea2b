/*
 * Sets up a section header for either the collection list or the favorite list, and routes taps on
 * its create view to onClick with the header's type.
 */
package app.favorite

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemHeaderCollectionFavoriteListBinding

class HeaderViewHolder(private val binding: ItemHeaderCollectionFavoriteListBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(type: HeaderType, onClick: (HeaderType) -> Unit) {
        when(type) {
            HeaderType.COLLECTION_HEADER -> {
                binding.titleView.text = binding.root.resources.getString(R.string.me_collection)
                binding.createView.visibility = View.VISIBLE
            }
            HeaderType.FAVORITE_HEADER -> {
                binding.titleView.text = binding.root.resources.getString(R.string.favorite_novel_list)
                binding.createView.visibility = View.GONE
            }
            else -> {

            }
        }
        // Set for every type, but under FAVORITE_HEADER the create view is GONE, so it gets no
        // taps.
        binding.createView.setOnClickListener { onClick(type) }
    }

    companion object {

    }

}
