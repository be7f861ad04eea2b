/*
 * Extension property that treats a Comment as primary exactly when its subCommentId equals zero.
 */
package app.comment2

import com.ixvotix.apps.core.model.comment.Comment

val Comment.isPrimaryComment
    get() = subCommentId == 0
