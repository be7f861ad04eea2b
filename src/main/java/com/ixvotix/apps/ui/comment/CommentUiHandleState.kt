/*
 * Pairs a comment with an optional message and toast and dialog flags.
 */
package com.ixvotix.apps.ui.comment

import com.ixvotix.apps.core.model.comment.Comment

data class CommentUiHandleState(
    val comment: Comment,
    val message: String = "",
    val isShowToast: Boolean = false,
    val isShowDialog: Boolean = false
)
