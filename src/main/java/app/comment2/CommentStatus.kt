/*
 * Lists comment status states as a plain enum with no attached string value.
 */
package app.comment2

enum class CommentStatus {
    HIDDEN,
    BLOCKED,
    DELETED
}
