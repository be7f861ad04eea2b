/*
 * Loading placeholder for the user stack: construction inflates its layout and adds that root as
 * the only child, with nothing to configure afterwards.
 */
package com.ixvotix.apps.ui.donation.supporter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentDonationSupporterUserStackLoadingBinding

class ComponentDonationSupporterUserStackLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is false, so the view stays detached until addBindingRoot runs from init; keep
     * this declaration above init so the delegate exists when init reads it.
     */
    private val bindingLazy by lazy {
        ComponentDonationSupporterUserStackLoadingBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private val binding: ComponentDonationSupporterUserStackLoadingBinding get() = bindingLazy

    init {
        addBindingRoot()
    }

    private fun addBindingRoot() {
        this.addView(binding.root)
    }
}
