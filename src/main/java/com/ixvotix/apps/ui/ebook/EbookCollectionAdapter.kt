/*
 * Shows a list of ebook collection items as vertical cards, handing each card its item, the shared
 * action handler and the order-visibility flag when it is bound.
 */
package com.ixvotix.apps.ui.ebook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemEbookVerticalCardPrimaryBinding
import com.ixvotix.apps.ui.cover.CoverActionsHandler
import com.ixvotix.apps.ui.cover.EbookVerticalCardViewHolder

class EbookCollectionAdapter(
    private val novelActionHandler: CoverActionsHandler,
    private var isBookOrderVisible: Boolean,
) : RecyclerView.Adapter<EbookVerticalCardViewHolder>() {

    var ebookItemList: List<EbookCollectionItemDao> = emptyList()
        set(value) {
            // Setting a new list redraws every row through notifyDataSetChanged, with no per-item
            // diffing.
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return ebookItemList.size
    }

    override fun onBindViewHolder(holder: EbookVerticalCardViewHolder, position: Int) {
        holder.bind(
            eBookItem = ebookItemList[position],
            actionHandler = novelActionHandler,
            isBookOrderVisible = isBookOrderVisible
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EbookVerticalCardViewHolder {
        // The inflated card is not attached to the parent here because RecyclerView adds the view
        // itself when it lays out the row.
        val itemView = ItemEbookVerticalCardPrimaryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EbookVerticalCardViewHolder(binding = itemView)
    }
}
