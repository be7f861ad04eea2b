/*
 * Card that shows the user's coin balance and @-prefixed user name, exposes the coin-history
 * button's click, and switches between an info group and a loading group. Its layout is inflated
 * lazily and added as a child once in init, so every setter works right after construction.
 */
package com.ixvotix.apps.ui.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import app.ui.MiscUtils
import com.ixvotix.apps.databinding.ComponentMyCoinInfoBinding

class ComponentMyCoinInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    // region private properties
    private val binding: ComponentMyCoinInfoBinding by lazy {
        // attachToRoot is false here because addBindingRoot adds the root explicitly.
        ComponentMyCoinInfoBinding.inflate(LayoutInflater.from(context), this, false)
    }
    // endregion

    // region constructor
    init {
        addBindingRoot()
    }
    // endregion

    // region private function
    private fun addBindingRoot() {
        addView(binding.root)
    }
    // endregion

    // region public function
    fun setMyCoin(coin: Int) {
        // Zero and negative balances both display "0"; positive values go through
        // MiscUtils.numberFormat.
        binding.tvMyCoin.setText(if (coin > 0) MiscUtils.numberFormat(coin) else "0")
    }

    fun setUser(userName: String) {
        binding.tvUserName.text = "@$userName"
    }

    fun setOnClickHistoryButton(view: OnClickListener) {
        binding.btnMyCoinHistory.setOnClickListener(view)
    }

    fun setOnLoading(isLoading: Boolean) {
        binding.apply {
            // Exactly one of the two groups is visible after each call.
            if(isLoading) {
                groupShowInfo.visibility = View.GONE
                groupLoading.visibility = View.VISIBLE
            } else {
                groupShowInfo.visibility = View.VISIBLE
                groupLoading.visibility = View.GONE
            }
        }
    }
    // endregion
}
