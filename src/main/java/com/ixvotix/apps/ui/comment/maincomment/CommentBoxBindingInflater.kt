/*
 * Builds the hidden-comment box's binding on demand, inflating ItemCommentHideBinding with the
 * given context and using the box only as the parent for layout params.
 */
package com.ixvotix.apps.ui.comment.maincomment

import android.content.Context
import android.view.LayoutInflater
import com.ixvotix.apps.databinding.ItemCommentHideBinding

internal class CommentBoxBindingInflater(
    private val context: Context,
    private val state: ComponentCommentBoxState
) : (() -> ItemCommentHideBinding) {

    override fun invoke(): ItemCommentHideBinding {
        val inflater = LayoutInflater.from(this.context)
        return ItemCommentHideBinding.inflate(inflater, this.state, false)
    }
}
