/*
 * Section categories whose text NotificationTitleModel compares to pick a localized header.
 */
package app.notification.settings

enum class NotificationCategory(val text: String) {
    NOTIFICATION_NEW_UPDATE("New Update"),
    NOTIFICATION_OTHERS("Others")
}
