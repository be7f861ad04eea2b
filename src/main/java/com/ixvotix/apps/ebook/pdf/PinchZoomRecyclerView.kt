/*
 * A RecyclerView that lets the user pinch-zoom its whole content between 1x and 3x and drag to pan
 * it, by drawing the children through a translated and scaled canvas rather than resizing them.
 * Each touch event goes first to normal list handling, then to a scale detector that updates the
 * zoom factor and pan limits, and to a gesture detector that forwards single and double taps to a
 * TapListener. Pan offsets are clamped so the scaled content stays within the view's edges.
 * setTapListener must be called before any tap, since the listener is lateinit.
 */
package com.ixvotix.apps.ebook.pdf

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

@Keep
class PinchZoomRecyclerView : RecyclerView {
    private lateinit var listener: TapListener
    private var mScaleFactor = 1f
    private var mScaleDetector: ScaleGestureDetector? = null
    private var mGestureDetector: GestureDetector? = null
    /**
     * maxWidth and maxHeight are the most negative allowed pan offsets, size minus size times
     * scale; for example width 1000 at scale 2 gives -1000.
     */
    private var maxWidth = 0f
    private var maxHeight = 0f
    private var width = 0f
    private var height = 0f
    private var mLastTouchX = 0f
    private var mLastTouchY = 0f
    private var mPosX = 0f
    private var mPosY = 0f
    private var mActivePointerId = INVALID_POINTER_ID

    constructor(context: Context?) : super(context!!) {
        // Detectors are created only outside the layout editor preview.
        if (!isInEditMode) {
            mScaleDetector = ScaleGestureDetector(
                this.context,
                ScaleListener()
            )
            mGestureDetector = GestureDetector(
                this.context,
                GestureListener()
            )
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!,
        attrs
    ) {
        if (!isInEditMode) {
            mScaleDetector = ScaleGestureDetector(
                this.context,
                ScaleListener()
            )
            mGestureDetector = GestureDetector(
                this.context,
                GestureListener()
            )
        }
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context!!, attrs, defStyleAttr) {
        if (!isInEditMode) {
            mScaleDetector = ScaleGestureDetector(
                this.context,
                ScaleListener()
            )
            mGestureDetector = GestureDetector(
                this.context,
                GestureListener()
            )
        }
    }

    /**
     * Applies pan then zoom to the children's drawing; at exactly 1x the pan is reset so unzoomed
     * content always sits at the origin.
     */
    protected override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        if (mScaleFactor == 1f) {
            mPosY = 0f
            mPosX = mPosY
        }
        canvas.translate(mPosX, mPosY)
        canvas.scale(mScaleFactor, mScaleFactor)
        super.dispatchDraw(canvas)
        canvas.restore()
        // Requests another frame after every draw, so the view keeps redrawing.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(mPosX, mPosY)
        canvas.scale(mScaleFactor, mScaleFactor)
        canvas.restore()
    }

    /**
     * An IllegalArgumentException from the parent's interception is printed and treated as no
     * interception.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Records the measured size, which onScale uses to compute the pan limits.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        width = View.MeasureSpec.getSize(widthMeasureSpec).toFloat()
        height = View.MeasureSpec.getSize(heightMeasureSpec).toFloat()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        super.onTouchEvent(ev)
        // ev.action carries pointer index bits too: masking with 255 gives the action code (0
        // down, 1 up, 2 move, 3 cancel, 6 pointer up), and masking with 65280 then shifting by 8
        // gives the pointer index.
        val actionMasked = ev.action
        // The scale detector sees every event, so pinch updates run alongside panning.
        mScaleDetector!!.onTouchEvent(ev)
        if (mGestureDetector != null) {
            mGestureDetector!!.onTouchEvent(ev)
        }
        when (actionMasked and 255) {
            0 -> {
                Log.d("TEST_TOUCH", "onTouchEvent ACTION_DOWN")
                val x = ev.x
                val y = ev.y
                mLastTouchX = x
                mLastTouchY = y
                mActivePointerId = ev.getPointerId(0)
            }
            1 -> {
                Log.d("TEST_TOUCH", "onTouchEvent ACTION_UP")
            }
            2 -> {
                Log.d("TEST_TOUCH", "onTouchEvent ACTION_MOVE")
                // A move event carries no index bits, so this always reads pointer index 0.
                val pointerIndex = actionMasked and 65280 shr 8
                val x = ev.getX(pointerIndex)
                val y = ev.getY(pointerIndex)
                val dx = x - mLastTouchX
                val dy = y - mLastTouchY
                mPosX += dx
                mPosY += dy
                // Keep the content panned within the scaled bounds
                if (mPosX > 0.0f) {
                    mPosX = 0.0f
                } else {
                    // Example: width 1000 at scale 2 gives maxWidth -1000, so a pan of -1200 is
                    // clamped to -1000, while +50 was already clamped to 0 above.
                    val posX = mPosX
                    if (posX < maxWidth) {
                        mPosX = maxWidth
                    } else {
                        mPosX = posX
                    }
                }
                if (mPosY > 0.0f) {
                    mPosY = 0.0f
                } else {
                    val posY = mPosY
                    mPosY = if (posY < maxHeight) {
                        maxHeight
                    } else {
                        posY
                    }
                }
                mLastTouchX = x
                mLastTouchY = y
                invalidate()
            }
            3 -> {
                Log.d("TEST_TOUCH", "onTouchEvent ACTION_CANCEL")
                mActivePointerId = -1
            }
            6 -> {
                Log.d("TEST_TOUCH", "onTouchEvent ACTION_POINTER_UP")
                val pointerIndex = actionMasked and 65280 shr 8
                // When the tracked finger lifts, tracking moves to another remaining finger so the
                // next move delta does not jump.
                if (ev.getPointerId(pointerIndex) == mActivePointerId) {
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    mLastTouchX = ev.getX(newPointerIndex)
                    mLastTouchY = ev.getY(newPointerIndex)
                    mActivePointerId = ev.getPointerId(newPointerIndex)
                }
            }
        }
        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true
    }

    fun setTapListener(listener: TapListener) {
        this.listener = listener
    }

    private inner class ScaleListener :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // detector.scaleFactor is the change since the last callback, so multiplying
            // accumulates it; the result is clamped to 1..3, e.g. 2.5 times 1.4 gives 3.5, stored
            // as 3.
            mScaleFactor *= detector.scaleFactor
            mScaleFactor = max(
                1.0f,
                Math.min(
                    mScaleFactor,
                    3.0f
                )
            )
            // Shifts the pan by (focus - pan) times (step - 1) so the point under the fingers
            // stays roughly in place; e.g. focus 500, pan 0, step 1.2 moves the pan to -100. At
            // the 3x cap this is skipped.
            if (mScaleFactor < 3.0f) {
                val focusX = detector.focusX
                val focusY = detector.focusY
                val distanceX = focusX - mPosX
                val distanceY = focusY - mPosY
                mPosX -= distanceX * detector.scaleFactor - distanceX
                mPosY -= distanceY * detector.scaleFactor - distanceY
            }
            maxWidth = width - width * mScaleFactor
            maxHeight = height - height * mScaleFactor
            invalidate()
            return true
        }
    }

    private inner class GestureListener :
        GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
            listener.singleTap()
            return super.onSingleTapUp(motionEvent)
        }

        override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
            listener.doubleTap()
            return super.onDoubleTap(motionEvent)
        }
    }

    companion object {
        private const val INVALID_POINTER_ID = -1
    }
}
