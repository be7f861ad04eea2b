/*
 * A FrameLayout that, when constructed, inflates the group-category loading layout into itself and
 * keeps the resulting binding. It holds no other state.
 */
package com.ixvotix.apps.ui.category.epoxy.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ixvotix.apps.databinding.LayoutGroupCategoryLoadingStateBinding

class GroupCategoryLoadingModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: LayoutGroupCategoryLoadingStateBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Passing true attaches the inflated root to this view, so no separate addView call is
        // needed.
        binding = LayoutGroupCategoryLoadingStateBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
