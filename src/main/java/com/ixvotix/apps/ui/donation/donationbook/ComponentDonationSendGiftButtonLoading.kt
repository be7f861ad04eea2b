/*
 * Wraps the send-gift button's loading layout in a FrameLayout, creatable from XML or code through
 * the overloaded constructors.
 */
package com.ixvotix.apps.ui.donation.donationbook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentDonationSendGiftButtonLoadingBinding

class ComponentDonationSendGiftButtonLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching so that init can add the root itself as this frame's child.
     */
    private val binding: ComponentDonationSendGiftButtonLoadingBinding by lazy {
        ComponentDonationSendGiftButtonLoadingBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    /**
     * Reading binding here forces the lazy inflation during construction.
     */
    init {
        addBindingView()
    }

    private fun addBindingView() {
        addView(binding.root)
    }
}
