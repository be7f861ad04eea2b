/*
 * Maps a string to its Theme; null or unmatched input such as "Night" falls back to LIGHT.
 */
package app.theme

fun String?.asTheme(): Theme {
    if (this == null) return Theme.LIGHT
    Theme.values().forEach {
        if (it.value == this) return it
    }
    return Theme.LIGHT
}
