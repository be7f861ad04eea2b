/*
 * Lists comment sort orders, each carrying the string value that asCommentType matches against.
 */
package app.comment2

enum class CommentSort(val value: String) {
    LATEST("latest"),
    TOP("top"),
    UNKNOWN("unknown")
}
