/*
 * A FrameLayout that shows the donation loading layout and lets callers fill its header. Calling
 * addBindingView in init forces the lazy binding, which inflates the layout detached, and then
 * adds its root. Later calls reuse the same inflated views.
 */
package com.ixvotix.apps.ui.donation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentDonationLoadingBinding

class ComponentDonationLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ComponentDonationLoadingBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addBindingView()
    }

    private fun addBindingView() {
        this.addView(binding.root)
    }

    /**
     * Forwards both strings to the embedded header component; it may be called again to replace
     * them.
     */
    fun setDonationLoadingHeader(title: String, novelName: String) {
        binding.headerComponent.setTitle(title)
        binding.headerComponent.setNovelName(novelName)
    }
}
