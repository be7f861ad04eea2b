/*
 * A FrameLayout that shows a fixed placeholder for a user-info area. It inflates its layout and
 * adds it as a child when constructed.
 */
package com.ixvotix.apps.ui.writernovel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentWriterNovelUserInfoLoadingStateBinding

class ComponentWriterNovelUserInfoLoadingState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentWriterNovelUserInfoLoadingStateBinding by lazy {
        // The root is not attached by inflate. Because init reads this lazy value, inflation runs
        // inside the constructor.
        ComponentWriterNovelUserInfoLoadingStateBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        attachBinding()
    }

    private fun attachBinding() {
        addView(binding.root)
    }


}
