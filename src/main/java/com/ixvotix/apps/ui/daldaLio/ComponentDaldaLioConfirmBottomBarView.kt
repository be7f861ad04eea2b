/*
 * Wraps an inflated bottom-bar layout in a CardView and lets callers set the confirm button's
 * enabled state and its click listener.
 */
package com.ixvotix.apps.ui.daldaLio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.ixvotix.apps.databinding.ComponentDaldaLioComfirmBottomBarBinding

public class ComponentDaldaLioConfirmBottomBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {
    /**
     * The binding is inflated with attachToRoot false, so initView must add the root itself. The
     * first access happens during init.
     */
    private val binding: ComponentDaldaLioComfirmBottomBarBinding by lazy {
        ComponentDaldaLioComfirmBottomBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        initView()
    }

    private fun initView() {
        addView(binding.root)
    }

    public fun setEnableButton(isEnable: Boolean) {
        binding.buttonProductConfirm.isEnabled = isEnable
    }

    /**
     * Replaces any listener set earlier on the confirm button.
     */
    public fun setOnConfirmClick(listener: View.OnClickListener) {
        binding.buttonProductConfirm.setOnClickListener(listener)
    }
}
