/*
 * Lists the two display modes a value can take, COMMON and FULL.
 */
package app.display

enum class DisplayMode {
    COMMON, FULL
}
