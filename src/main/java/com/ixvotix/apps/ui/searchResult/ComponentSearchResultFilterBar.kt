/*
 * Wraps an inflated filter-bar layout in a FrameLayout so it works as a custom view; callers can
 * only change the category label.
 */
package com.ixvotix.apps.ui.searchResult

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentSearchResultFilterBarBinding

class ComponentSearchResultFilterBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        // The layout is inflated without attaching, because the init block adds its root exactly
        // once.
        ComponentSearchResultFilterBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addBindingRoot()
    }

    private fun addBindingRoot() {
        addView(binding.root)
    }

    fun setCategory(category: String) {
        binding.categoryText.text = category
    }

}
