/*
 * A loading placeholder for the novel recommendation title that follows the same pattern. It
 * inflates its binding layout detached, and during construction its init adds the binding root as
 * the only child of this FrameLayout.
 */
package com.ixvotix.apps.ui.apponboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentNovelRecommendedForeverTitleLoadingStateBinding

class ComponentNovelRecommendedForeverTitleLoadingState @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created lazily on first access, which is the init block, with attachToParent false so
     * addView below is the only attach.
     */
    private val binding: ComponentNovelRecommendedForeverTitleLoadingStateBinding by lazy {
        ComponentNovelRecommendedForeverTitleLoadingStateBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addBindingRoot()
    }

    private fun addBindingRoot() {
        addView(binding.root)
    }
}
