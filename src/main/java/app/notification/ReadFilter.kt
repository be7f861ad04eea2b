/*
 * The read-state filter choices, each carrying a lowercase text form.
 */
package app.notification

enum class ReadFilter(val text: String) {
    ALL("all"),
    UNREAD("unread")
}
