/*
 * Enumerates comment filter choices, each carrying its lowercase string form in type.
 */
package app.comment2

enum class CommentFilter(val type: String) {
    ALL(type = "all"), MEMBER(type = "member"), NONE(type = "none")
}
