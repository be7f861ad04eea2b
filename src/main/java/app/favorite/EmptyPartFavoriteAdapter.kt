/*
 * Shows one static EmptyPartFavoriteViewHolder row per string given to updateData. The strings
 * only set the row count, as binding reads none of them.
 */
package app.favorite

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class EmptyPartFavoriteAdapter : RecyclerView.Adapter<EmptyPartFavoriteViewHolder>() {
    private var items: List<String> = emptyList()
    override fun getItemCount(): Int = items.size

    /**
     * Every position reports PART_FAVORITE_ITEM_TYPE, so all rows share one holder pool.
     */
    override fun getItemViewType(position: Int): Int = PART_FAVORITE_ITEM_TYPE

    fun updateData(data: List<String>) {
        this.items = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EmptyPartFavoriteViewHolder, position: Int) {
    holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = EmptyPartFavoriteViewHolder.create(parent)

    companion object {
        const val PART_FAVORITE_ITEM_TYPE = 5555
    }
}
