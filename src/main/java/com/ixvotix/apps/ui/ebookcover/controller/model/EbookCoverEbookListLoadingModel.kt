/*
 * A FrameLayout that shows the ebook list loading layout; the layout is inflated once during
 * construction and kept in binding.
 */
package com.ixvotix.apps.ui.ebookcover.controller.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.LayoutEbookCoverListLoadingBinding

class EbookCoverEbookListLoadingModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: LayoutEbookCoverListLoadingBinding

    init {
        inflateView()
    }

    private fun inflateView() {
        // Passing true attaches the inflated views to this FrameLayout, so no addView call is
        // needed.
        binding = LayoutEbookCoverListLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
