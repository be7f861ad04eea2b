/*
 * A card holding one send-gift button. The caller supplies the button's click handler, and its
 * label and enabled state follow a review status string. The lazy binding is forced in init, so
 * the layout is inflated and attached before any setter runs.
 */
package com.ixvotix.apps.ui.donation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import app.donation.ReviewStatus
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentDonationSendGiftBottomBarBinding

class ComponentDonationSendGiftBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ComponentDonationSendGiftBottomBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addBindingView()
    }

    private fun addBindingView() {
        this.addView(binding.root)
    }

    /**
     * Only an exact match with ReviewStatus.APPROVED's value enables the button. Any other string,
     * such as an unknown or differently cased status, shows the disabled label and blocks clicks.
     */
    fun setDonationState(state: String) {
        if (state == ReviewStatus.APPROVED.value) {
            binding.btnSendGift.setText(R.string.send_gift)
            binding.btnSendGift.isEnabled = true
        } else {
            binding.btnSendGift.setText(R.string.disable_send_gift)
            binding.btnSendGift.isEnabled = false
        }
    }

    /**
     * A disabled button does not deliver click events, so the listener runs only after
     * setDonationState has received the approved value.
     */
    fun setOnSendGiftClickListener(listener: View.OnClickListener) {
        binding.btnSendGift.setOnClickListener(listener)
    }
}
