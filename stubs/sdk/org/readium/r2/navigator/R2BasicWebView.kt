// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-navigator 2.x): not served by the registry.
// A WebView showing one resource of the publication, scrolling vertically; the reader settings are set as CSS
// variables on the page's root element.
package org.readium.r2.navigator

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.WebView
import kotlin.math.max
import kotlin.math.roundToInt
import org.json.JSONObject

open class R2BasicWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /** Told of single taps, with their place in this view. */
    internal var onTap: ((PointF) -> Boolean)? = null

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = onTap?.invoke(PointF(e.x, e.y)) ?: false
    })

    private val scrollRange: Int get() = max(0, computeVerticalScrollRange() - height)

    /** How far the page is scrolled, from 0 (top) to 1 (bottom). */
    val progression: Double
        get() = if (scrollRange == 0) 0.0 else (scrollY.toDouble() / scrollRange).coerceIn(0.0, 1.0)

    fun scrollToPosition(progression: Double) {
        scrollTo(0, (scrollRange * progression.coerceIn(0.0, 1.0)).roundToInt())
    }

    fun scrollToStart() {
        scrollTo(0, 0)
    }

    fun scrollToEnd() {
        scrollTo(0, scrollRange)
    }

    fun setScrollMode(scrollMode: Boolean) {
        setProperty("--USER__scroll", if (scrollMode) "readium-scroll-on" else "readium-scroll-off")
    }

    /** Sets the CSS variable [key] of the page to [value]. */
    fun setProperty(key: String, value: String) {
        evaluateJavascript(
            "document.documentElement.style.setProperty(${JSONObject.quote(key)}, ${JSONObject.quote(value)});",
            null
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        tapDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
