/*
 * Suggestion kinds with the Int values stored in Bundles; UNKNOWN holds -1.
 */
package app.suggestion

enum class SuggestionType(val value: Int) {
    NOTIFICATION_UPDATE(value = 0),
    UNKNOWN(value = -1)
}
