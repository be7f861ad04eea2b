/*
 * Loading placeholder for the donation product area. It only inflates its layout and adds it to
 * itself, with no methods, so its look depends entirely on that layout.
 */
package com.ixvotix.apps.ui.donation.sendgift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentDonationProductLoadingBinding

class ComponentDonationProductLoading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):FrameLayout(context, attrs, defStyleAttr) {
    private val binding by lazy { ComponentDonationProductLoadingBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        initView()
    }

    private fun initView(){
        addView(binding.root)
    }
}
