// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-navigator 2.x): not served by the registry.
package org.readium.r2.navigator.epub.fxl

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The zoomable frame of fixed-layout pages. */
open class R2FXLLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /** Handles a double tap on the layout; true when it did. */
    interface OnDoubleTapListener {
        fun onDoubleTap(view: R2FXLLayout, info: TapInfo): Boolean
    }

    /** Where a tap was, in the layout's coordinates. */
    class TapInfo(val x: Float, val y: Float)

    var minScale = 1f
    var maxScale = 3f

    /** The current zoom factor. */
    val scale: Float get() = scaleX

    /** Zooms to [scale] (kept within minScale..maxScale) around the point ([focusX], [focusY]). */
    fun setScale(scale: Float, focusX: Float, focusY: Float, animate: Boolean) {
        pivotX = focusX
        pivotY = focusY
        zoom(scale, animate)
    }

    /** Zooms to [scale] around the centre. */
    fun setScale(scale: Float, animate: Boolean) {
        setScale(scale, width / 2f, height / 2f, animate)
    }

    private fun zoom(scale: Float, animate: Boolean) {
        val target = scale.coerceIn(minScale, maxScale)
        if (animate) {
            animate().scaleX(target).scaleY(target).start()
        } else {
            scaleX = target
            scaleY = target
        }
    }
}
