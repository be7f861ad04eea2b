/*
 * Callbacks a comment row uses to report taps; CommentViewHolder calls openSubComment with isReply
 * true from the reply button and false from a tap on the row itself.
 */
package com.ixvotix.apps.ui.comment

import com.ixvotix.apps.core.model.comment.Comment

interface CommentListActionHandler {
    fun openSubComment(commentItem: Comment, isReply: Boolean)
    fun likeCommentAction(commentItem: Comment)
    fun unlikeCommentAction(commentItem: Comment)
    fun unHideComment(commentItem: Comment)
    fun openMoreOptionComment(commentItem: Comment)
    fun openProfile(userId: Int)
    fun openLikedUserCommentDialog(commentItem: Comment)
}
