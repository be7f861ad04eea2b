/*
 * A CardView that inflates its device-list bottom-bar layout into itself and exposes only a way to
 * set the click listener of the logout-all button.
 */
package com.ixvotix.apps.ui.device

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.ixvotix.apps.databinding.ComponentDeviceListBottomBarBinding

class ComponentDeviceBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent false and added explicitly in init, so the lazy binding is
     * first created during construction.
     */
    private val binding by lazy { ComponentDeviceListBottomBarBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        addBindingView()
    }

    private fun addBindingView() {
        addView(binding.root)
    }

    fun setOnClickLogoutAllButton(onClickListener: View.OnClickListener) {
        binding.logoutAllButton.setOnClickListener(onClickListener)
    }
}
