/*
 * Row kinds for a comment list: a top-level comment, a reply, and a footer separator that carries
 * no data.
 */
package com.ixvotix.apps.ui.comment

import com.ixvotix.apps.core.model.comment.Comment

sealed class CommentListItem {
    data class CommentItem(var item: Comment) : CommentListItem()
    data class SubCommentItem(var item: Comment) : CommentListItem()
    data class SeparatorFooterCommentItem(val unit: Unit = Unit) : CommentListItem()
}
