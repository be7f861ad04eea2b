/*
 * A FrameLayout that shows a fixed loading placeholder for a novel list. Its layout is inflated
 * and added as a child during construction, and there is nothing to configure afterwards.
 */
package com.ixvotix.apps.ui.writernovel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentWriterNovelListLoadingStateViewBinding

class ComponentWriterNovelListLoadingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentWriterNovelListLoadingStateViewBinding by lazy {
        // The third argument, false, keeps the inflater from attaching the root, so attachBinding
        // adds it exactly once from init.
        ComponentWriterNovelListLoadingStateViewBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    init {
        attachBinding()
    }

    private fun attachBinding() {
        addView(binding.root)
    }

}
