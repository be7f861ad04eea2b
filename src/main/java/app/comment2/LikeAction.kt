/*
 * Names the like and unlike actions, each carrying its lowercase string value.
 */
package app.comment2

enum class LikeAction(val value: String) {
    LIKE(value = "like"), UNLIKE(value = "unlike")
}
