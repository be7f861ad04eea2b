/*
 * Shows a paged list of page numbers and binds each one to a content view holder, together with
 * whether it matches the current position, the show-current flag and the click callback. Items are
 * plain Ints compared by value, so equal page numbers count as one row. Every row uses a single
 * view type based on the item layout.
 */
package com.ixvotix.apps.ui.ebookpdf

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R

class PdfBookmarkAdapter(
    private val currentPosition: Int,
    private val showCurrentPosition: Boolean,
    private val onClick: (Int?) -> Unit
) : PagingDataAdapter<Int, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(
                oldItem: Int, newItem: Int
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: Int,
                newItem: Int
            ): Boolean = oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_pdf_content
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for a placeholder while paging; null is passed on and never
        // equals currentPosition, so it is not marked current.
        val pdfItem = getItem(position)

        (holder as PdfContentViewHolder).bind(
            position = pdfItem,
            isCurrentPosition = getItem(position) == currentPosition,
            isShowCurrentPosition = showCurrentPosition,
            onClick = onClick
        )


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = PdfContentViewHolder.create(parent)

}
