/*
 * Shows one static EmptyMediumViewHolder row per FooterItem passed to updateData. Only the list's
 * size matters, since binding reads no item.
 */
package app.favorite

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.model.FooterItem

class EmptyMediumAdapter : RecyclerView.Adapter<EmptyMediumViewHolder>() {
    private var items: List<FooterItem> = emptyList()
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = MEDIUM_ITEM_TYPE

    /**
     * Stores the caller's list reference and redraws every row, with no diff of old against new.
     */
    fun updateData(data: List<FooterItem>) {
        this.items = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EmptyMediumViewHolder, position: Int) {
    holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = EmptyMediumViewHolder.create(parent)

    companion object {
        const val MEDIUM_ITEM_TYPE = 4444
    }
}
