/*
 * A frame view shows one gift's image and name. It inflates its layout once, attaches it when
 * constructed, and then takes data only through setImageInfo.
 */
package com.ixvotix.apps.ui.donation.sharegift

import analytics2.loadUrlFitCenterForCapture
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.CustomImageViewDonationGiftBoxBinding

class ComponentDonationGiftBox : FrameLayout {

    /**
     * Inflates without attaching to the parent, so attachBinding adds the root exactly once.
     */
    private val binding by lazy {
        CustomImageViewDonationGiftBoxBinding.inflate(LayoutInflater.from(context), this, false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Runs after either constructor's super call, so context is ready for the lazy inflation.
     */
    init {
        attachBinding()
    }

    private fun attachBinding() {
        addView(binding.root)
    }

    fun setImageInfo(url: String, productName: String) {
        // Each call overwrites the previous image and name.
        binding.productThumb.loadUrlFitCenterForCapture(binding.root.context, url, true)
        binding.productName.text = productName
    }
}
