// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-navigator 2.x): not served by the registry.
package org.readium.r2.navigator.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** The pager of the publication's resources, which also tells when the reader swipes past its edges. */
open class R2ViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Swipes beyond the pages: before the first or after the last page, or up or down (the listener checks
     * whether the page itself is at its top or bottom).
     */
    interface OnSwipeOutListener {
        fun onSwipeOutAtStart()
        fun onSwipeOutAtEnd()
        fun onSwipeOutAtTop()
        fun onSwipeOutAtBottom()
    }

    private var swipeOutListener: OnSwipeOutListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
    private var downX = 0f
    private var downY = 0f

    fun setOnSwipeOutListener(listener: OnSwipeOutListener) {
        swipeOutListener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> swipedOut(event.x - downX, event.y - downY)
        }
        return super.dispatchTouchEvent(event)
    }

    private fun swipedOut(dx: Float, dy: Float) {
        val listener = swipeOutListener ?: return
        val last = (adapter?.count ?: 0) - 1
        if (abs(dx) >= abs(dy)) {
            when {
                abs(dx) < touchSlop -> {}
                dx < 0 && currentItem == last -> listener.onSwipeOutAtEnd()
                dx > 0 && currentItem == 0 -> listener.onSwipeOutAtStart()
            }
        } else if (abs(dy) >= touchSlop) {
            if (dy < 0) listener.onSwipeOutAtBottom() else listener.onSwipeOutAtTop()
        }
    }
}
