/*
 * FrameLayout that inflates a comment loading placeholder, where setUpBox shows either the
 * main-comment group or the reply group and hides the other.
 */
package com.ixvotix.apps.ui.comment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentCommentLoadingStateViewBinding

class ComponentCommentLoadingStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, and the first access in init creates it during construction.
     */
    private val binding: ComponentCommentLoadingStateViewBinding by lazy {
        ComponentCommentLoadingStateViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        initView()
    }

    private fun initView() {
        addView(binding.root)
    }

    /**
     * true เป็น comment
     * false เป็น replies
     */
    fun setUpBox(isMainComment: Boolean) {
        // Both groups are set on every call so only one shows, and GONE also removes the hidden
        // group's space.
        if (isMainComment) {
            binding.commentGroup.visibility = View.VISIBLE
            binding.subCommentGroup.visibility = View.GONE
        } else {
            binding.commentGroup.visibility = View.GONE
            binding.subCommentGroup.visibility = View.VISIBLE
        }
    }

}
