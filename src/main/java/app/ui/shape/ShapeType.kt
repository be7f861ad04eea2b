/*
 * Lists the shape choices: CIRCLE, RECTANGLE or NONE.
 */
package app.ui.shape

enum class ShapeType {
    CIRCLE,
    RECTANGLE,
    NONE
}
