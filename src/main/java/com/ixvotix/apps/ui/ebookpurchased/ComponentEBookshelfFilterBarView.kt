/*
 * A frame layout that inflates its filter bar layout, attaches it as its only child during
 * construction, and then lets callers set the count label and a click listener on the filter bar.
 */
package com.ixvotix.apps.ui.ebookpurchased

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentEBookshelfFilterBarBinding

class ComponentEBookshelfFilterBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ComponentEBookshelfFilterBarBinding.inflate(
            LayoutInflater.from(context),
            this,
            /* attachToRoot */ false
        )
    }

    /**
     * Reading the lazy binding here forces inflation at construction, so the child exists before
     * either setter is called.
     */
    init {
        addBindingRoot()
    }

    private fun addBindingRoot() {
        addView(binding.root)
    }

    fun setEbookCount(count: Int) {
        // The number is followed by a fixed suffix, so a count of 5 shows the digit 5, a space,
        // then the suffix.
        binding.count.text = "$count รายการ"
    }

    fun setOnFilterClickListener(listener: View.OnClickListener) {
        binding.filterBar.setOnClickListener(listener)
    }
}
