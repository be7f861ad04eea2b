/*
 * A header frame that shows an item count and an edit button. Callers set the count, the edit
 * action, and whether the button is enabled.
 */
package com.ixvotix.apps.ui.visitingHistory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentVisitingHistoryTopBinding

class ComponentVisitingHistoryTop @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { ComponentVisitingHistoryTopBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        attachRoot()
    }

    private fun attachRoot() {
        addView(binding.root)
    }

    fun setOnEditClickListener(listener: View.OnClickListener) {
        binding.editButton.setOnClickListener(listener)
    }

    fun setVisitingHistoryCount(count: Int) {
        // The count is formatted into the number_of_item string resource.
        binding.countText.text = context.getString(R.string.number_of_item, count)
    }

    /**
     * The flag is inverted: passing true disables the edit button, and passing false enables it.
     */
    fun setStatusForEditButton(hasItem: Boolean) {
        binding.editButton.isEnabled = hasItem.not()
    }
}
