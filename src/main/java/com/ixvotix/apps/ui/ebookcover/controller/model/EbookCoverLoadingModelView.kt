/*
 * A FrameLayout that shows the ebook cover loading layout, inflating it into itself during
 * construction and keeping the binding for later access.
 */
package com.ixvotix.apps.ui.ebookcover.controller.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.LayoutEbookCoverLoadingBinding

class EbookCoverLoadingModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: LayoutEbookCoverLoadingBinding

    /**
     * Inflation runs in init, so the child views exist as soon as any of the JvmOverloads
     * constructors returns.
     */
    init {
        inflateView()
        initAttributes(context, attrs)
    }

    private fun inflateView() {
        // The true flag makes this view the parent of the inflated layout.
        binding = LayoutEbookCoverLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {

    }

    companion object {
        private val TAG = EbookCoverLoadingModelView::class.java.simpleName
    }
}
