/*
 * Puts a purchase bottom bar inside a CardView that switches between two button groups, a coin
 * top-up group and a confirm group, and shows a formatted total. Callers choose the mode by
 * calling one of the two enable methods, which also binds that group's click listener.
 */
package com.ixvotix.apps.ui.daldaLio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.ixvotix.apps.databinding.ComponentDaldaLioConfirmPurchaseBottomBarBinding
import app.ui.MiscUtils.numberFormat
import analytics2.hide
import analytics2.show

public class ComponentDaldaLioConfirmPurchaseBottomBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {
    private val binding: ComponentDaldaLioConfirmPurchaseBottomBarBinding by lazy {
        ComponentDaldaLioConfirmPurchaseBottomBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        initView()
    }

    private fun initView() {
        addView(binding.root)
    }

    /**
     * Calls show on the coin group and hide on the other group, the reverse of
     * enableDaldaLioButton. Whichever enable method was called last decides which group is in the
     * shown state.
     */
    public fun enableCoinButton(listener: View.OnClickListener) {
        binding.coinButtonGroup.show()
        binding.daldaLioButtonGroup.hide()
        binding.addCoinButton.setOnClickListener(listener)
    }

    public fun enableDaldaLioButton(listener: View.OnClickListener) {
        binding.daldaLioButtonGroup.show()
        binding.coinButtonGroup.hide()
        binding.daldaLioConfirmButton.setOnClickListener(listener)
    }

    public fun setTotalAmount(totalAmount: Int) {
        binding.totalAmountText.text =
            numberFormat(totalAmount)
    }
}
