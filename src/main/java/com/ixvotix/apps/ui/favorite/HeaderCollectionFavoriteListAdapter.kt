/*
 * Shows a list of header kinds, each bound by HeaderCollectionFavoriteListViewHolder, and passes
 * the clicked kind back through onClick.
 */
package com.ixvotix.apps.ui.favorite

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HeaderCollectionFavoriteListAdapter(
    private val onClick: (HeaderCollectionFavorite) -> Unit
) : RecyclerView.Adapter<HeaderCollectionFavoriteListViewHolder>() {
    private var data: List<HeaderCollectionFavorite> = emptyList()

    companion object {
        const val VIEW_TYPE = 2222
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HeaderCollectionFavoriteListViewHolder {
        return HeaderCollectionFavoriteListViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: HeaderCollectionFavoriteListViewHolder, position: Int) {
        holder.bind(data[position], onClick)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Every row reports this one fixed view type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = VIEW_TYPE

    /**
     * Replaces the whole list and redraws every row, with no per-item change tracking.
     */
    fun updateData(data: List<HeaderCollectionFavorite>) {
        this.data = data
        notifyDataSetChanged()
    }
}
