/*
 * Shows section headers, one per HeaderType in the current list. It inflates one layout for all
 * rows and hands the onClick callback to HeaderViewHolder on each bind.
 */
package app.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemHeaderCollectionFavoriteListBinding

class HeaderAdapter(private val onClick: (HeaderType) -> Unit) : RecyclerView.Adapter<HeaderViewHolder>() {
    private var items = listOf<HeaderType>()

    override fun getItemCount(): Int = items.size

    /**
     * Every row reports one constant view type, different from ButtonAdapter's.
     */
    override fun getItemViewType(position: Int): Int {
        return 2222
    }

    /**
     * Replaces the list wholesale and redraws every row without computing a per-item diff.
     */
    fun updateData(data: List<HeaderType>) {
        items = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bind(items[position], onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = ItemHeaderCollectionFavoriteListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HeaderViewHolder(binding)
    }
}
