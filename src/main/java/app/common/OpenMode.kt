/*
 * Values of the app_open query parameter, each naming how a tapped link opens.
 */
package app.common

enum class OpenMode(val type: String) {
    RELOAD("0"),
    IN_APP_WEB_VIEW("1"),
    INTERNAL_APP_BROWSER("2"),
    EXTERNAL_APP_BROWSER("3")
}
