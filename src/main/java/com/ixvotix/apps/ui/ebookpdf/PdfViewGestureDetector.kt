/*
 * Extends the PDF viewer to watch raw touches while the last page is shown, measuring the distance
 * from each down event to its up event and reporting swipes to a listener. A swipe must move more
 * than 100 pixels on either axis, and the larger axis decides whether it counts as horizontal or
 * vertical. Every event is still passed on to the viewer afterwards.
 */
package com.ixvotix.apps.ui.ebookpdf

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.barteksc.pdfviewer.PDFView

class PdfViewGestureDetector(context: Context?, attrs: AttributeSet?) : PDFView(context, attrs) {
    private var downX = 0f
    private var downY = 0f
    var mOnSwipeOutListener: OnSwipeOutListener? = null
    private val swipeThreshold = 100

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On every other page, touches are not tracked and the listener never fires.
        if (currentPage == pageCount - 1) {
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                }
                MotionEvent.ACTION_UP -> {
                    val upX = ev.x
                    val upY = ev.y

                    val deltaX = upX - downX
                    val deltaY = upY - downY

                    // Example: down at (300,500) and up at (150,530) gives deltaX -150, which
                    // passes the threshold and outweighs the 30 on the other axis, so
                    // onSwipeOutAtEnd fires.
                    if (Math.abs(deltaX) > swipeThreshold || Math.abs(deltaY) > swipeThreshold) {
                        if (Math.abs(deltaX) > Math.abs(deltaY)) {
                            if (deltaX < 0) {
                                // Left swipe
                                mOnSwipeOutListener?.onSwipeOutAtEnd()
                            } else if (deltaX > 0) {
                                // Right swipe
                                mOnSwipeOutListener?.onSwipeOutAtStart()
                            }
                        } else {
                            // A negative deltaY means the finger moved upward.
                            if (deltaY < 0) {
                                // Bottom swipe
                                if (currentPage == pageCount - 1) {
                                    mOnSwipeOutListener?.onSwipeOutAtBottom()
                                }
                            } else if (deltaY > 0) {
                                // Top swipe
                                if (currentPage == 0) {
                                    // With the outer last-page check, this fires only when the
                                    // document has one page.
                                    mOnSwipeOutListener?.onSwipeOutAtTop()
                                }
                            }
                        }
                    }
                }
            }
        }
        // The event is always forwarded, so the viewer's own touch handling still runs and
        // supplies the return value.
        return super.dispatchTouchEvent(ev)
    }

    fun setOnSwipeOutListener(listener: OnSwipeOutListener) {
        mOnSwipeOutListener = listener
    }

    interface OnSwipeOutListener {
        fun onSwipeOutAtBottom()
        fun onSwipeOutAtEnd()
        fun onSwipeOutAtStart()
        fun onSwipeOutAtTop()
    }
}
