/*
 * A FrameLayout that inflates its loading-state layout once and adds it as a child during
 * construction.
 */
package com.ixvotix.apps.ui.comment.likecomment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentCommentLikedUserListLoadingStateBinding

class ComponentCommentLikedUserListLoadingState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The root is inflated with attachToRoot false and then added by attachBindingRoot, so it is
     * attached exactly once. The lazy is first read in init.
     */
    private val bindingLazy: Lazy<ComponentCommentLikedUserListLoadingStateBinding> = lazy {
        ComponentCommentLikedUserListLoadingStateBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }
    private val binding: ComponentCommentLikedUserListLoadingStateBinding
        get() = bindingLazy.value

    init {
        attachBindingRoot()
    }

    private fun attachBindingRoot() {
        addView(binding.root)
    }
}
