/*
 * Sources an app launch may come from, each paired with a string type.
 */
package app.launchsource

enum class LaunchSource(private val type: String) {
    UNKNOWN("unknown"),
    HTTP("http"),
    DEEPLINK("deeplink")
}
