/*
 * A card with a delete-confirm button. Callers set the button's click action, its enabled state,
 * and the item count shown in its label.
 */
package com.ixvotix.apps.ui.visitingHistory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentVisitingHistoryBottomBinding

class ComponentVisitingHistoryBottom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflated without being attached so that attachRoot can add the root as this card's child
     * during init.
     */
    private val binding by lazy { ComponentVisitingHistoryBottomBinding.inflate(LayoutInflater.from(context), this, false) }
    private var productCount: Int = 0

    init {
        attachRoot()
    }

    private fun attachRoot() {
        addView(binding.root)
    }

    fun setOnclickConfirmDeleteButton(onClickListener: View.OnClickListener) {
        binding.deleteConfirmButton.setOnClickListener(onClickListener)
    }

    fun setEnableButton(isEnable: Boolean) {
        binding.deleteConfirmButton.isEnabled = isEnable
    }

    fun setProductCount(count: Int) {
        this.productCount = count
        // The count fills the delete_with_count format string; for example, setProductCount(3)
        // formats the label with 3. Only the text changes, so enabling or disabling the button
        // needs a separate setEnableButton call.
        binding.deleteConfirmButton.text = context.getString(R.string.delete_with_count, productCount)
    }
}
