/*
 * A share box view wraps a gift box and fills it from a selected donation item. It inflates and
 * attaches its layout when constructed. It then passes the item's image URL and description to the
 * nested gift box.
 */
package com.ixvotix.apps.ui.donation.sharegift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.core.model.donation.DonationItemDao
import com.ixvotix.apps.databinding.LayoutDonationShareBinding

class ComponentDonationShareBox : FrameLayout {

    private val binding by lazy {
        LayoutDonationShareBinding.inflate(LayoutInflater.from(context), this, false)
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

    /**
     * The gift box changes only when the gift, its itemUrl and its description are all non-null.
     * If any is null, the call does nothing and the earlier image and name stay on screen.
     */
    fun setImageProduct(selectedGift: DonationItemDao?) {
        selectedGift?.let { donationItem ->
            donationItem.itemUrl?.let { itemUrl ->
                donationItem.description?.let { description ->
                    binding.componentDonationGiftBox.setImageInfo(itemUrl, description)
                }
            }
        }
    }
}
