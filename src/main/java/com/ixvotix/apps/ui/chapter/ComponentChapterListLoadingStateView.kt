/*
 * A FrameLayout that shows the chapter list loading layout by adding the inflated root as its
 * child during construction.
 */
package com.ixvotix.apps.ui.chapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ixvotix.apps.databinding.ComponentChapterListLoadingStateViewBinding

class ComponentChapterListLoadingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentChapterListLoadingStateViewBinding by lazy {
        // Inflated with attachToRoot false, so the root is only shown once addRootView adds it
        // explicitly.
        ComponentChapterListLoadingStateViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        addRootView()

    }


    private fun addRootView() {

        addView(binding.root)
    }


}
