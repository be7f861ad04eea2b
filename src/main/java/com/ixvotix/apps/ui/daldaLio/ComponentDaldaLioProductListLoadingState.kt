/*
 * Shows a fixed loading-state layout for the product list inside a FrameLayout. It has no
 * behaviour beyond adding the inflated root once, at construction.
 */
package com.ixvotix.apps.ui.daldaLio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentDaldaLioProductListLoadingStateBinding

public class ComponentDaldaLioProductListLoadingState @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is false here, so the root is attached only by the addView call in initView.
     */
    private val binding: ComponentDaldaLioProductListLoadingStateBinding by lazy {
        ComponentDaldaLioProductListLoadingStateBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        initView()
    }

    private fun initView() {
        addView(binding.root)
    }
}
