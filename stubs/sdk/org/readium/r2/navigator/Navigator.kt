// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-navigator 2.x): not served by the registry.
package org.readium.r2.navigator

import android.graphics.PointF
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

/** Shows a publication and moves through it. */
interface Navigator {

    val publication: Publication

    /** Where the reader is now. */
    val currentLocator: StateFlow<Locator>

    /** Moves to [locator]; false when the publication has no such place. */
    fun go(locator: Locator, animated: Boolean = false): Boolean

    /** Moves on by a screen, or to the next resource at the end of this one; false at the end. */
    fun goForward(animated: Boolean = false): Boolean

    /** Moves back by a screen, or to the previous resource at the start of this one; false at the start. */
    fun goBackward(animated: Boolean = false): Boolean

    interface Listener {
        /** Called when the navigator jumps to [locator] (not when the reader scrolls or turns a page). */
        fun onJumpToLocator(locator: Locator?) {}
    }
}

/** A navigator that draws the publication, and tells what the reader does on it. */
interface VisualNavigator : Navigator {

    interface Listener : Navigator.Listener {
        /** A tap at [point]; true when the listener handled it. */
        fun onTap(point: PointF): Boolean = false

        fun onDragStart(startPoint: PointF, offset: PointF): Boolean = false

        fun onDragMove(startPoint: PointF?, offset: PointF?): Boolean = false

        fun onDragEnd(startPoint: PointF?, offset: PointF?): Boolean = false
    }
}
