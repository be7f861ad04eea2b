/*
 * Shows one empty-state row per element of data, each inflated from ItemEmptyMediumBinding. The
 * elements are never read, so only the list's size matters.
 */
package com.ixvotix.apps.ui.favorite

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.model.recycler.EmptySmallItem

class PartEmptyCollectionFavoriteAdapter() :
    RecyclerView.Adapter<PartEmptyCollectionFavoriteViewHolder>() {

    private var data: List<EmptySmallItem> = emptyList()

    companion object {
        // getItemViewType returns this for every position, so all rows share the one holder type.
        const val VIEW_TYPE = 4444
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PartEmptyCollectionFavoriteViewHolder {
        return PartEmptyCollectionFavoriteViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PartEmptyCollectionFavoriteViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Example: an empty list shows no row and a one-element list shows a single row.
     */
    fun updateData(data: List<EmptySmallItem>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }


}
