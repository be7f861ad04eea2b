/*
 * Feeds a RecyclerView one item per PDF page once setupPdfRenderer supplies a reader; until then
 * it reports zero items and binds nothing.
 */
package com.ixvotix.apps.ebook.pdf

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PdfPageAdapter : RecyclerView.Adapter<PageViewHolder>() {

    private var pdfReader: PdfReader? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder.create(parent)
    }

    override fun getItemCount(): Int = pdfReader?.let { reader ->
        reader.pageCount
    } ?: 0

    fun setupPdfRenderer(pdfReaderBox: PdfReader) {
        this.pdfReader = pdfReaderBox
        // Full refresh, since the item count jumps from zero or from a previous document's page
        // count.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        this.pdfReader?.let { reader ->
            holder.openPage(position, reader)
        }
    }
}
