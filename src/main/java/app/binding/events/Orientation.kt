/*
 * Vertical and horizontal orientation, each carrying its own name as a string value.
 */
package app.binding.events

enum class Orientation(val value: String) {
    VERTICAL("VERTICAL"),
    HORIZONTAL("HORIZONTAL")
}
