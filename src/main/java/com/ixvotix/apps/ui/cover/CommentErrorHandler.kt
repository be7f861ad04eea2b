/*
 * Logs a failed comment fetch at debug level, tagged with its sort, and changes no state.
 */
package com.ixvotix.apps.ui.cover

import app.comment2.CommentSort
import timber.log.Timber

class CommentErrorHandler(
    private val sort: CommentSort
) {
    fun handle(error: Throwable) {
        Timber.tag("TAG_COMMENT_NOVEL").d("fetchLatestCommentByType [$sort] error : $error")
    }
}
