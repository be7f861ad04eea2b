/*
 * Turns a bitmap into a Base64 string of its PNG-compressed bytes.
 */
package com.ixvotix.apps.util

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImageUtils {
    fun bitmapToBase64String(bitmap: Bitmap, quality: Int = 80): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos)
        val byteArray = baos.toByteArray()
        // The DEFAULT flag inserts line breaks into the encoded text.
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }
}
