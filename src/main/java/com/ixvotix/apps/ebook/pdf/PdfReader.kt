package com.ixvotix.apps.ebook.pdf

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

class PdfReader(
    private val pdfFile: File,
    password: String?,
    application: Context
) {
    private val context: Context
    private val document: zn.d_2
    val pageCount: Int

    fun close() {
        document.close()
    }

    fun openPage(page: Int, pdfImage: ImageView) {
        // Requests for positions at or past pageCount are ignored.
        if (page < pageCount) {
            val bitmap = xo.d_2(document).renderImage(
                page,
                3.0f,
                xo.c_2.ARGB
            )
            // The load uses the application context, so it is not bound to an Activity lifecycle.
            Glide.with(context)
                .asBitmap()
                .load(bitmap)
                .into(PdfPageTarget(pdfImage))
        }
    }

    init {
        context = application.applicationContext
        document = zn.d_2.load(pdfFile, password)
        // The page count is read once at construction, and the adapter sizes its list from it.
        pageCount = document.getNumberOfPages()
    }
}
