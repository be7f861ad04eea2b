/*
 * A FrameLayout that shows a fixed loading placeholder for an e-book list. It inflates its layout
 * and adds it as a child during construction, and it has no methods for changing that content
 * afterwards.
 */
package com.ixvotix.apps.ui.writernovel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentWriterEbookListLoadingStateViewBinding

class ComponentWriterEBookListLoadingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentWriterEbookListLoadingStateViewBinding by lazy {
        // The layout is inflated with attachToParent set to false, so the root is not added here.
        // Without the addView in attachBinding, nothing would appear.
        ComponentWriterEbookListLoadingStateViewBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        attachBinding()
    }

    private fun attachBinding() {
        addView(binding.root)
    }

}
