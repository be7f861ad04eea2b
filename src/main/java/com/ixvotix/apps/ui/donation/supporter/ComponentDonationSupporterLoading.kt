/*
 * Placeholder view that only inflates its loading layout and adds it as its single child; it
 * exposes no methods.
 */
package com.ixvotix.apps.ui.donation.supporter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentDonationSupporterLoadingBinding

class ComponentDonationSupporterLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, and init adds it, which relies on this lazy delegate being
     * declared above init so it already exists.
     */
    private val bindingLazy by lazy {
        ComponentDonationSupporterLoadingBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private val binding: ComponentDonationSupporterLoadingBinding get() = bindingLazy

    init {
        addBindingRoot()
    }

    private fun addBindingRoot() {
        this.addView(binding.root)
    }
}
