/*
 * Themes, each keyed by the lowercase string that asTheme matches exactly.
 */
package app.theme

enum class Theme(val value: String) {
    LIGHT(value = "light"),
    NIGHT(value = "night"),
    SEPIA(value = "sepia")
}
