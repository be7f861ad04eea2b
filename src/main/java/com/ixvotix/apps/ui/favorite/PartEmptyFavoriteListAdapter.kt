/*
 * Shows one empty favorite-list row for each element of the String list passed to updateData. The
 * strings themselves are never read, so only the list's size matters. Each row is a
 * PartEmptyFavoriteListViewHolder.
 */
package com.ixvotix.apps.ui.favorite

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PartEmptyFavoriteListAdapter() :
    RecyclerView.Adapter<PartEmptyFavoriteListViewHolder>() {

    private var data: List<String> = emptyList()

    companion object {
        // getItemViewType returns this for every position, so all rows use the single holder from
        // onCreateViewHolder.
        const val VIEW_TYPE = 5555
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PartEmptyFavoriteListViewHolder {
        return PartEmptyFavoriteListViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PartEmptyFavoriteListViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun updateData(data: List<String>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }
}
