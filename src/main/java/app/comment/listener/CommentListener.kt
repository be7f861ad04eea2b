/*
 * Declares the callbacks a comment screen's host receives for retrying sticker loading and for
 * clearing, posting or editing a comment.
 */
package app.comment.listener

import com.ixvotix.apps.core.model.comment.Comment

interface CommentListener {

    // Sticker Event
    fun retryLoadingStickerPackageClickListener()

    // Comment Event
    fun clearMessageCommentListener()
    fun postCommentClickListener()
    fun postEditCommentClickListener(commentItem: Comment)
}
