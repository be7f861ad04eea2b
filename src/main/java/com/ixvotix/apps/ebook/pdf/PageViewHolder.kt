/*
 * Binds one PDF page into a recycled list item: create inflates the item layout, and openPage asks
 * the shared PdfReader to render a page number into the item's image view.
 */
package com.ixvotix.apps.ebook.pdf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.ebook.pdf.databinding.ItemPageBinding

/**
 * Shows one PDF page, rendered into binding.pageImage.
 */
class PageViewHolder(private val binding: ItemPageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun openPage(page: Int, pdfReaderBox: PdfReader) {
        pdfReaderBox.openPage(page, binding.pageImage)
    }

    companion object {
        fun create(parent: ViewGroup): PageViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because the RecyclerView adds the view itself.
            val binding: ItemPageBinding = ItemPageBinding.inflate(layoutInflater, parent, false)
            return PageViewHolder(binding)
        }
    }
}
