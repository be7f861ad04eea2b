/*
 * A loading-state view for onboarding that inflates its binding layout without attaching it, then
 * adds the root itself in init. The lazy binding is first created by that init call, so the layout
 * exists as soon as construction ends.
 */
package com.ixvotix.apps.ui.apponboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentAppOnBoardingLoadingStateBinding

class ComponentAppOnBoardingLoadingState @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent false; addBindingRoot performs the attach, so calling both
     * would add the root twice.
     */
    private val binding: ComponentAppOnBoardingLoadingStateBinding by lazy {
        ComponentAppOnBoardingLoadingStateBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addBindingRoot()
    }

    private fun addBindingRoot() {
        addView(binding.root)
    }
}
