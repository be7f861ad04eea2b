/*
 * Displays a coin price inside a MaterialCardView and styles it by whether the price is
 * discounted. setPrice compares the current and original totals and then either shows the original
 * struck through or hides it. Clicks go to a listener on the inner container card.
 */
package com.ixvotix.apps.ui.daldaLio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentPurchasedAllButtonBinding
import com.google.android.material.card.MaterialCardView
import analytics2.hide
import analytics2.setStrikeThrough
import analytics2.show
import analytics2.toStringNumberFormat

public class DaldaLioButtonComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MaterialCardView(context, attrs, defStyleAttr) {
    private val binding: ComponentPurchasedAllButtonBinding by lazy {
        ComponentPurchasedAllButtonBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        initView()
    }

    private fun initView() {
        addView(binding.root)
    }

    public fun setOnClickDaldaLio(listener: View.OnClickListener) {
        binding.containerCard.setOnClickListener(listener)
    }

    /**
     * For example, setPrice(800, 1000) colours the formatted 800 red_tomato and shows a formatted
     * 1000 struck through. setPrice(1000, 1000), or any totalAmount at or above the original, uses
     * gray_dim and hides the original.
     */
    public fun setPrice(totalAmount: Int, originalTotalCoin: Int) {
        binding.coinButton.text = totalAmount.toStringNumberFormat()
        if (totalAmount < originalTotalCoin) {
            binding.coinButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.red_tomato
                )
            )
            binding.discountFromText.text = originalTotalCoin.toStringNumberFormat()
            binding.discountFromText.setStrikeThrough()
            binding.discountFromText.show()
        } else {
            binding.coinButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray_dim
                )
            )
            // Both branches set the text colour, so a view that gets a new price never keeps the
            // old colour.
            binding.discountFromText.hide()
        }
    }
}
