/*
 * Maps a nullable string to the CommentSort with an equal value; null or unmatched input falls
 * back to UNKNOWN.
 */
package app.comment2

fun String?.asCommentType() = CommentSort.values().firstOrNull { commentType ->
    commentType.value == this
} ?: CommentSort.UNKNOWN
