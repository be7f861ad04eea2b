/*
 * Glide target that puts a loaded bitmap into the given image view; clearing the load leaves the
 * view's current image in place.
 */
package com.ixvotix.apps.ebook.pdf

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PdfPageTarget(private val pdfImage: ImageView?) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(drawable: Drawable?) {
    }

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        pdfImage!!.setImageBitmap(bitmap)
    }
}
