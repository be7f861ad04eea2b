/*
 * A FrameLayout that inflates the device-loading layout into itself as soon as it is constructed;
 * it has no other behaviour.
 */
package com.ixvotix.apps.ui.device.epoxy.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.LayoutDeviceLoadingBinding

class DeviceLoadingModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: LayoutDeviceLoadingBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Passing true attaches the inflated root to this view immediately, so no separate addView
        // call is needed.
        binding = LayoutDeviceLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
