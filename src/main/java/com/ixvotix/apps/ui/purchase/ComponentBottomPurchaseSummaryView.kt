/*
 * A bottom bar that shows what a purchase costs in coins next to the user's coin balance, and
 * gates the pay button on both affordability and availability. It starts in a loading state with
 * pay disabled. The host passes in the totals through setupView, which switches to the summary
 * state, or falls back to loading when either total is null. The host also sets the pay and top-up
 * click handlers.
 */
package com.ixvotix.apps.ui.purchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import analytics2.hide
import analytics2.show
import analytics2.toPriceCoinStringNumberFormat
import analytics2.toStringNumberFormat
import com.ixvotix.apps.databinding.ComponentBottomPurchaseSummaryViewBinding

class ComponentBottomPurchaseSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) :
    FrameLayout(context, attrs) {
    /**
     * Inflating with attachToParent true makes the layout's children direct children of this
     * FrameLayout.
     */
    private val binding: ComponentBottomPurchaseSummaryViewBinding =
        ComponentBottomPurchaseSummaryViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initView(context, attrs, 0)
    }

    private fun enablePayButton() {
        binding.payButton.isEnabled = true
    }

    private fun showPurchaseSummary() {
        binding.loadingGroup.hide()
        binding.purchaseSummaryGroup.show()
    }

    /**
     * The context, attrs and defStyleAttr arguments are not read here; the method only puts the
     * view in its initial state.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        resetView()
    }

    /**
     * Loading state: pay is disabled, the not-enough-coins warning is hidden, and both texts are
     * cleared so no stale amounts remain visible.
     */
    private fun resetView() {
        disablePayButton()
        binding.coinNotEnoughGroup.hide()
        showLoading()
        binding.summaryText.text = ""
        binding.userCoinText.text = ""
    }

    private fun showLoading() {
        binding.loadingGroup.show()
        binding.purchaseSummaryGroup.hide()
    }

    fun disablePayButton() {
        binding.payButton.isEnabled = false
    }

    fun setPayButtonClickListener(onClickListener: View.OnClickListener) {
        binding.payButton.setOnClickListener(onClickListener)
    }

    fun setTopUpCoinClickListener(onClickListener: View.OnClickListener) {
        binding.topUpCoinButton.setOnClickListener(onClickListener)
    }

    /**
     * Example: cost 100 with balance 150 enables pay only if isAvailable is true, and hides the
     * warning. Cost 200 with balance 150 disables pay and shows the top-up warning. A null on
     * either side resets the view to loading.
     */
    fun setupView(totalCoinPurchaseSummary: Int?, totalUserCoin: Int?, isAvailable: Boolean) {
        if (totalCoinPurchaseSummary != null &&
            totalUserCoin != null
        ) {
            // Equal amounts count as affordable, so a cost of 150 with a balance of 150 can be
            // paid.
            if (totalCoinPurchaseSummary <= totalUserCoin) {
                if (isAvailable) {
                    enablePayButton()
                } else {
                    disablePayButton()
                }
                binding.coinNotEnoughGroup.hide()
            } else {
                disablePayButton()
                binding.coinNotEnoughGroup.show()
            }
            showPurchaseSummary()
            binding.summaryText.text = totalCoinPurchaseSummary.toPriceCoinStringNumberFormat()
            binding.userCoinText.text = binding.root.context.getString(
                com.ixvotix.apps.R.string.coin_me,
                totalUserCoin.toStringNumberFormat()
            )
        } else {
            resetView()
        }
    }

}
