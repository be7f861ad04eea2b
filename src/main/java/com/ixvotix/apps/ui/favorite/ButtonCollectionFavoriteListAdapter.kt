/*
 * Adapts a list of ButtonCollectionFavorite values into button rows. Each row is bound by
 * ButtonCollectionFavoriteListViewHolder, which receives the adapter's onClick so a tap reports
 * that row's enum value. updateData swaps in a whole new list and redraws every row.
 */
package com.ixvotix.apps.ui.favorite

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemButtonCollectionFavoriteListBinding

class ButtonCollectionFavoriteListAdapter(
    private val onClick: (ButtonCollectionFavorite) -> Unit
) :
    RecyclerView.Adapter<ButtonCollectionFavoriteListViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until updateData is called.
     */
    private var data: List<ButtonCollectionFavorite> = emptyList()

    override fun getItemCount(): Int = data.size

    /**
     * Every row shares view type 1111, so onCreateViewHolder can ignore viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonCollectionFavoriteListViewHolder {
        return ButtonCollectionFavoriteListViewHolder(
            ItemButtonCollectionFavoriteListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ButtonCollectionFavoriteListViewHolder, position: Int) {
        holder.bind(data[position], onClick)
    }

    fun updateData(data: List<ButtonCollectionFavorite>) {
        this.data = data
        // Redraws all rows without diffing, because the list is replaced wholesale.
        notifyDataSetChanged()
    }

    companion object {

        const val VIEW_TYPE = 1111

    }
}
