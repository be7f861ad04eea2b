/*
 * Opens a PDF file, with an optional password, through PdfBox at construction, records its page
 * count and renders pages on demand into image views through Glide. It keeps one Glide target per
 * image view in a weak map, so a recycled view's earlier load is cleared before a new one starts.
 * openPage reads the document, so close belongs after the last render.
 */
package com.ixvotix.apps.ebook.pdf

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.ImageType
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File
import java.util.WeakHashMap

class PdfReader(
    private val pdfFile: File,
    password: String?,
    application: Context
) {
    private val context: Context
    private val pageTargets = WeakHashMap<ImageView, PdfPageTarget>()
    private val document: PDDocument
    val pageCount: Int

    fun close() {
        document.close()
    }

    fun openPage(page: Int, pdfImage: ImageView) {
        if (page < pageCount) {
            // Renders on the calling thread at three times the page's base size, in ARGB.
            val bitmap = PDFRenderer(document).renderImage(
                page,
                3.0f,
                ImageType.ARGB
            )
            pageTargets[pdfImage]?.let { Glide.with(context).clear(it) }
            val target = PdfPageTarget(pdfImage)
            pageTargets[pdfImage] = target
            Glide.with(context)
                .asBitmap()
                .load(bitmap)
                .into(target)
        }
    }

    init {
        context = application.applicationContext
        document = PDDocument.load(pdfFile, password)
        pageCount = document.getNumberOfPages()
    }
}
