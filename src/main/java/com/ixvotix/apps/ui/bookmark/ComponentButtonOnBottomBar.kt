/*
 * A CardView wrapping one confirm button whose label, enabled state and click listener are set by
 * callers. The label comes either from free text or from delete_with_count filled with a count.
 */
package com.ixvotix.apps.ui.bookmark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentButtonOnBottomBarBinding

class ComponentButtonOnBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ComponentButtonOnBottomBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Stores the last value passed to setProductCount and is used only to build the label.
     */
    private var productCount = 0

    init {
        attachBinding()
    }

    private fun attachBinding() {
        addView(binding.root)
    }

    fun setCustomText(text: String) {
        // Writes the same text as setProductCount, so whichever of the two is called last sets the
        // label.
        binding.deleteConfirmButton.text = text
    }

    fun setEnableButton(isEnable: Boolean) {
        binding.deleteConfirmButton.isEnabled = isEnable
    }

    fun setOnclickConfirmDeleteButton(onClickListener: OnClickListener) {
        binding.deleteConfirmButton.setOnClickListener(onClickListener)
    }

    fun setProductCount(count: Int) {
        productCount = count
        binding.deleteConfirmButton.text = resources.getString(R.string.delete_with_count, productCount)
    }
}
