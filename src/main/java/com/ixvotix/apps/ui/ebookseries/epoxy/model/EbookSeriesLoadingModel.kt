/*
 * A FrameLayout that shows a loading layout, inflated into itself as soon as the view is
 * constructed, with the generated binding kept privately.
 */
package com.ixvotix.apps.ui.ebookseries.epoxy.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.LayoutEbookSeriesLoadingBinding

class EbookSeriesLoadingModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: LayoutEbookSeriesLoadingBinding

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        // Passing this with attach set to true makes the inflated views children of this
        // FrameLayout, so no separate addView call is needed.
        binding = LayoutEbookSeriesLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
