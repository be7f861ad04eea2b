/*
 * A custom toolbar that inflates its own layout into a FrameLayout, shows a main title and exposes
 * one action button picked from four kinds. The layout is inflated lazily, but the init block
 * reads it at once, so it is inflated and added during construction. Callers then set the title
 * and choose the visible button along with its listener.
 */
package com.ixvotix.apps.ui.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.ixvotix.apps.databinding.ComponentGroupCategoryToolbarBinding

import analytics2.hide
import analytics2.show

class ComponentGroupCategoryToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false so that addBindingRoot can add the root itself. Adding it a
     * second time would throw, because a view can have only one parent.
     */
    private val binding: ComponentGroupCategoryToolbarBinding by lazy {
        ComponentGroupCategoryToolbarBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        addBindingRoot()
    }

    private fun addBindingRoot() {
        addView(binding.root)
    }

    fun setTitle(title: String) {
        binding.tvMainTitle.text = title
    }

    enum class ButtonType {
        CLOSE,
        CANCEL,
        BACK,
        RESET
    }


    // Shows only the button of the given type and attaches the listener to it
    fun setOnClickCancel(type: ButtonType, listener: View.OnClickListener) {
        // A listener set by an earlier call stays on its button after that button is hidden.
        // Choosing the same type again replaces that listener with the new one.
        when (type) {
            ButtonType.CLOSE -> {
                binding.btnClose.setOnClickListener(listener)
                binding.btnClose.show()

                binding.btnCancel.hide()
                binding.btnBack.hide()
                binding.btnReset.hide()
            }

            ButtonType.CANCEL -> {
                binding.btnCancel.setOnClickListener(listener)
                binding.btnCancel.show()

                binding.btnBack.hide()
                binding.btnClose.hide()
                binding.btnReset.hide()
            }

            ButtonType.BACK -> {
                binding.btnBack.setOnClickListener(listener)
                binding.btnBack.show()

                binding.btnCancel.hide()
                binding.btnClose.hide()
                binding.btnReset.hide()
            }
            ButtonType.RESET -> {
                binding.btnReset.setOnClickListener(listener)
                binding.btnReset.show()

                binding.btnBack.hide()
                binding.btnCancel.hide()
                binding.btnClose.hide()
            }
        }
    }

}
