/*
 * Wraps a single coin button. The text starts as "0" when the view is built, and setCoin replaces
 * it with MiscUtils.numberFormat output, then invalidates and requests layout so the view redraws
 * and remeasures for the new text width.
 */
package com.ixvotix.apps.ui.aboutMe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ItemCoinButtonBinding
import app.ui.MiscUtils

class CustomCoinButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ItemCoinButtonBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        initView()
    }

    private fun initView() {
        addView(binding.root)
        binding.coinButton.text = "0"
    }

    fun setCoin(coin: Int) {
        with(binding) {
            coinButton.text = MiscUtils.numberFormat(coin)
            coinButton.invalidate()
            coinButton.requestLayout()
        }
    }
}
