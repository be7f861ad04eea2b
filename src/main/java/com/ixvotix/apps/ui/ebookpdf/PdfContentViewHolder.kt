/*
 * Binds one row of the PDF contents list: a page title, an optional current-page marker and a
 * click handler that reports the row's position. Rows come from create, which inflates the row
 * layout against the parent without attaching it.
 */
package com.ixvotix.apps.ui.ebookpdf

import analytics2.toStringNumberFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemPdfContentBinding
import timber.log.Timber

class PdfContentViewHolder(private val binding: ItemPdfContentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private fun onItemClick(
        onClick: (Int) -> Unit,
        position: Int?,
        v: View
    ) {
        // A null position is reported as 0.
        onClick(position ?: 0)
    }

    fun bind(
        position: Int?,
        isCurrentPosition: Boolean,
        isShowCurrentPosition: Boolean,
        onClick: (Int) -> Unit
    ) {
        Timber.tag("ITEM_CONTENTS_LIST").d("position : $position")
        binding.apply {
            // The title is a fixed prefix plus the number-formatted position; a null position
            // appears as the text "null".
            titleText.text =
                "\u0e2b\u0e19\u0e49\u0e32 ${position?.toStringNumberFormat()}"
            // When isShowCurrentPosition is false, the marker's visibility is not touched and
            // keeps whatever the row last had.
            if (isShowCurrentPosition) {
                this.selectedView.visibility =
                    if (isCurrentPosition)
                        View.VISIBLE
                    else
                        View.GONE
            }
            // Each bind sets a new listener in place of the previous one, so a recycled row
            // reports its latest position.
            contentLayout.setOnClickListener { v -> onItemClick(onClick, position, v) }
        }

    }

    companion object {
        fun create(
            parent: ViewGroup
        ): PdfContentViewHolder {
            return PdfContentViewHolder(
                ItemPdfContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
