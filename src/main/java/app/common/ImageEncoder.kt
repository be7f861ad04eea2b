/*
 * Turns a bitmap into text by compressing it as PNG into memory and Base64-encoding the bytes with
 * default flags, which insert line breaks.
 */
package app.common

import android.graphics.Bitmap
import android.util.Base64

import java.io.ByteArrayOutputStream

object ImageEncoder {
    fun bitmapToBase64String(bitmap: Bitmap, quality: Int = 80): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, byteArrayOutputStream)
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
    }
}
