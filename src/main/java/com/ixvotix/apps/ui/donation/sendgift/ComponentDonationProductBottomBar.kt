/*
 * Bottom bar of the send-gift screen. It toggles the summary button group, enables the send
 * button, forwards click listeners to its buttons, and shows the coin total and the sender's
 * details. Each setter writes straight to its views and none depends on another, so they can be
 * called in any order.
 */
package com.ixvotix.apps.ui.donation.sendgift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toStringNumberFormat
import com.ixvotix.apps.databinding.ComponentDonationProductBottomBarBinding

class ComponentDonationProductBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):FrameLayout(context, attrs, defStyleAttr) {
    private val binding by lazy { ComponentDonationProductBottomBarBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        initView()
    }

    private fun initView(){
        addView(binding.root)
    }

    fun setBuyGiftComponent(isShow: Boolean){
        if(isShow) binding.clSummaryButton.show() else binding.clSummaryButton.hide()
    }

    fun setEnableSendGiftButton(isEnable: Boolean){
        // Only the send button's enabled state changes; the cancel and coin buttons stay
        // clickable.
        binding.btnSendGift.isEnabled = isEnable
    }

    fun setOnClickCancelButton(listener: OnClickListener){
        binding.btnCancel.setOnClickListener(listener)
    }

    fun setOnClickCoinPayment(listener: OnClickListener){
        binding.btnCoin.setOnClickListener(listener)
    }

    fun setOnClickSendGiftButton(listener: OnClickListener){
        binding.btnSendGift.setOnClickListener(listener)
    }

    fun setUpTotalCoin(amount: Int){
        binding.btnCoin.text = amount.toStringNumberFormat()
    }

    fun setUpUserInfo(userThumb: String, userName: String, aliasName: String){
        binding.ivUserThumb.loadUrlCenterCrop(binding.root.context, userThumb, true)
        binding.tvAliasName.text = aliasName
        // The user name gets an at sign in front, so userName "reader" shows as "@reader"; the
        // alias is shown unchanged.
        binding.tvUsername.text = "@$userName"
    }
}
