/*
 * Editable custom coin amount: setCoinText fills the field, and the host reads input through text
 * watchers that it adds or removes.
 */
package com.ixvotix.apps.ui.donation.sendgift

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ItemDonationProductCustomBinding

class ComponentDonationProductCustom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):FrameLayout(context, attrs, defStyleAttr) {
    private val binding by lazy { ItemDonationProductCustomBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        initView()
    }

    private fun initView(){
        addView(binding.root)
        binding.etTotalCoin.isFocusable = true
        // Caps the field at 10 characters; input filters apply to setText as well as to typing.
        binding.etTotalCoin.filters = arrayOf(InputFilter.LengthFilter(10))
    }

    fun removeOnTextChangedListener(textWatcher: TextWatcher){
        binding.etTotalCoin.removeTextChangedListener(textWatcher)
    }

    fun setCoinText(coin: String){
        // A value of "0" is ignored and the field keeps its current text; otherwise the cursor
        // moves to the end, so "150" puts it at 3.
        if(coin != "0"){
            binding.etTotalCoin.setText(coin)
            binding.etTotalCoin.setSelection(coin.length)
        }
    }

    fun setOnTextChangedListener(textWatcher: TextWatcher){
        binding.etTotalCoin.addTextChangedListener(textWatcher)
    }
}
