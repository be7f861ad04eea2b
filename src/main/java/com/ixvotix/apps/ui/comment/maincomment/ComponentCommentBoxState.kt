/*
 * Shows a placeholder row for a comment that is hidden, blocked or deleted. The binding is created
 * once through CommentBoxBindingInflater and attached in init. Callers then choose the icon, title
 * and unhide button through setUpCommentBoxStatus.
 */
package com.ixvotix.apps.ui.comment.maincomment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import analytics2.hide
import analytics2.show
import app.comment2.CommentStatus
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemCommentHideBinding

class ComponentCommentBoxState @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent false, so the root is not yet a child; attachBindingView adds
     * it.
     */
    private val binding: ItemCommentHideBinding by lazy(CommentBoxBindingInflater(context, this))

    init {
        // Reading binding here forces the lazy inflation during construction, so the view always
        // has its content before any setter runs.
        attachBindingView()
    }

    private fun attachBindingView() {
        addView(binding.root)
    }

    /**
     * The button is only visible for HIDDEN, so this listener can only fire in that state.
     */
    fun setOnClickUnHideListener(listener: View.OnClickListener) {
        binding.btnUnHide.setOnClickListener(listener)
    }

    /**
     * Every branch sets the button, the icon and the title. Statuses other than the three listed
     * leave whatever the previous call set.
     */
    fun setUpCommentBoxStatus(state: CommentStatus, subCommentId: Int? = null) {
        when (state) {
            CommentStatus.HIDDEN -> {
                binding.btnUnHide.show()
                binding.ivCommentStateIcon.setImageResource(R.drawable.ic_eye_splash)
                binding.tvCommentStateTitle.text =
                    binding.root.context.getString(R.string.this_comment_is_hidden)
            }
            CommentStatus.BLOCKED -> {
                binding.btnUnHide.hide()
                binding.ivCommentStateIcon.setImageResource(R.drawable.ic_cancel)
                binding.tvCommentStateTitle.text =
                    binding.root.context.getString(R.string.this_comment_is_blocked)
            }
            CommentStatus.DELETED -> {
                binding.btnUnHide.hide()
                binding.ivCommentStateIcon.setImageResource(R.drawable.ic_delete_fill)
                binding.tvCommentStateTitle.text =
                    if ((subCommentId ?: 0) > 0) {
                        binding.root.context.getString(R.string.this_sub_comment_is_deleted)
                    } else {
                        binding.root.context.getString(R.string.this_comment_is_deleted)
                    }
            }
            else -> {
            }
        }
    }
}
