/*
 * This is a compact gift box view that shows a gift's image, name and coin price. Its layout is
 * inflated lazily and attached during construction, and setImageInfo fills all three fields on
 * each call.
 */
package com.ixvotix.apps.ui.donation.sharegift

import analytics2.loadUrlFitCenterForCapture
import analytics2.toStringCoinNumberFormatWithSuffix
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.CustomImageViewDonationGiftBoxMiniSizeBinding

class ComponentDonationGiftBoxMiniSize : FrameLayout {

    /**
     * Inflated unattached. The first access is in init, which adds the root to this frame.
     */
    private val binding by lazy {
        CustomImageViewDonationGiftBoxMiniSizeBinding.inflate(LayoutInflater.from(context), this, false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    init {
        attachBinding()
    }

    private fun attachBinding() {
        addView(binding.root)
    }

    fun setImageInfo(url: String, productName: String, coin: Int) {
        binding.productThumb.loadUrlFitCenterForCapture(binding.root.context, url, true)
        binding.productName.text = productName
        // The Int coin value is turned into display text by the suffix formatter rather than by
        // plain toString.
        binding.productCoin.text = coin.toStringCoinNumberFormatWithSuffix()
    }
}
