/*
 * A FrameLayout that shows a small empty-state layout, inflated into itself during construction,
 * with the generated binding kept privately.
 */
package com.ixvotix.apps.ui.ebookseries.epoxy.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ItemEbookSeriesSmallEmptyBinding

class EbookSeriesSmallEmptyEpoxyModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: ItemEbookSeriesSmallEmptyBinding

    init {
        // Running in init sets the lateinit binding before any other code in this class can read
        // it.
        inflateLayout()
    }

    private fun inflateLayout() {
        binding = ItemEbookSeriesSmallEmptyBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
