/*
 * Builds comment text: a localized like-count label, and a link with novel, comment and chapter
 * query parameters appended.
 */
package com.ixvotix.apps.ui.comment

import analytics2.toStringNumberFormatWithSuffix
import android.content.Context
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.comment.Comment

fun Comment.getLikedCommentCountString(context: Context): String {
    return if (this.likes > 0) {
        // When the novel owner liked the comment, the owner is named apart and left out of the
        // count, so 5 likes show the writer prefix plus 4.
        if (novelOwnerLiked && likes > 1) {
            context.getString(R.string.writer_and) + " " + context.getString(
                R.string.likes,
                (likes - 1).toStringNumberFormatWithSuffix()
            )
        } else if (novelOwnerLiked && likes <= 1) {
            context.getString(R.string.writer_liked)
        } else {
            context.getString(R.string.likes, likes.toStringNumberFormatWithSuffix())
        }
    } else ""
}

fun String.toCommentLink(novelId: Int, commentId: Int, chapterId: Int): String {
    return "${this}?id=${novelId}&comment=${commentId}&chapter=${chapterId}"
}
