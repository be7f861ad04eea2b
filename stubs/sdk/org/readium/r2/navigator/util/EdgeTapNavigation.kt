// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-navigator 2.x): not served by the registry.
package org.readium.r2.navigator.util

import android.graphics.PointF
import android.view.View
import kotlin.math.max
import org.readium.r2.navigator.VisualNavigator

/**
 * Turns taps near the left or right edge of the view into moves backward or forward. The edges are
 * [edgeThresholdPercent] of the view's width, and at least [minimumEdgeSize] pixels.
 */
class EdgeTapNavigation(
    private val navigator: VisualNavigator,
    private val minimumEdgeSize: Double = 200.0,
    private val edgeThresholdPercent: Double? = 0.3,
    private val animatedTransition: Boolean = false,
) {

    /** True when the tap was on an edge and moved the navigator. */
    fun onTap(point: PointF, view: View): Boolean {
        val width = view.width.toDouble()
        val edge = edgeThresholdPercent?.let { max(minimumEdgeSize, it * width) } ?: minimumEdgeSize
        return when {
            point.x < edge -> navigator.goBackward(animatedTransition)
            point.x > width - edge -> navigator.goForward(animatedTransition)
            else -> false
        }
    }
}
