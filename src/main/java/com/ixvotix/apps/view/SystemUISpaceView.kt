/*
 * Sizes a plain View to the status-bar inset. The insets listener stores the top inset and
 * requests layout only when that value changes. onAttachedToWindow asks for insets again so a
 * reattached view is refreshed, and onMeasure reports the stored height with a width taken from
 * the parent's spec.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Spacer as tall as the status bar, for screens drawn under it; its background colours the bar.
 */
class SystemUISpaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Stays 0 until the first insets arrive, so the view measures to no height before then.
     */
    private var statusBarHeight = 0

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            if (top != statusBarHeight) {
                statusBarHeight = top
                requestLayout()
            }
            insets
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewCompat.requestApplyInsets(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), statusBarHeight)
    }
}
