/*
 * Onboarding title bar showing either a skip button or a close button, both wired to the same
 * listener, with setUpEditState choosing which one is visible.
 */
package com.ixvotix.apps.ui.apponboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentOnBoardingTitleBinding
import analytics2.hide
import analytics2.show

class ComponentOnBoardingTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { ComponentOnBoardingTitleBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        initView()
    }

    private fun initView() {
        // Only the spacer's background is changed here; the rest of the layout keeps its XML
        // styling.
        binding.systemUISpaceView.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.transparent))
        addView(binding.root)
    }

    /**
     * Since both buttons share one listener, the caller cannot tell which was tapped.
     */
    fun setOnClickSkippingListener(listener: View.OnClickListener) {
        binding.btnSkip.setOnClickListener(listener)
        binding.btnClose.setOnClickListener(listener)
    }

    /**
     * Edit mode shows close in place of skip; exactly one of the two is visible after each call.
     */
    fun setUpEditState(isEdit: Boolean) {
        if (isEdit) {
            binding.btnSkip.hide()
            binding.btnClose.show()
        } else {
            binding.btnSkip.show()
            binding.btnClose.hide()
        }
    }

}
