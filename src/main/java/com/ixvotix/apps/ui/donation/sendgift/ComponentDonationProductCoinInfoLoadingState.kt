/*
 * Placeholder view for the coin info area while it loads. It inflates its layout once and attaches
 * it, and it has no methods, so what it shows comes entirely from that layout.
 */
package com.ixvotix.apps.ui.donation.sendgift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentDonationProductCoinInfoLoadingStateBinding

class ComponentDonationProductCoinInfoLoadingState @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    private val binding by lazy { ComponentDonationProductCoinInfoLoadingStateBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        initView()
    }

    private fun initView(){
        addView(binding.root)
    }
}
