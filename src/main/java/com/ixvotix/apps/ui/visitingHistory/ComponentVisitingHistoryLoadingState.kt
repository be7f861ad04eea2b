/*
 * A frame that only inflates the loading-state layout and adds it as its child in init; it offers
 * no methods to change that content.
 */
package com.ixvotix.apps.ui.visitingHistory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentVisitingHistoryLoadingStateBinding

class ComponentVisitingHistoryLoadingState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without being attached so that attachRoot can add it once from init.
     */
    private val binding by lazy { ComponentVisitingHistoryLoadingStateBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        attachRoot()
    }

    private fun attachRoot() {
        addView(binding.root)
    }
}
