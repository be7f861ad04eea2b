/*
 * Kinds of rows in the notification settings list; the controller builds row ids from these ids,
 * each equal to its constant's name.
 */
package com.ixvotix.apps.ui.notification.settings.epoxy

enum class NotificationSectionType(val id: String) {

    NOTIFICATION_TITLE("NOTIFICATION_TITLE"),

    NOTIFICATION_TOGGLE("NOTIFICATION_TOGGLE"),

    NOTIFICATION_CHECKBOX("NOTIFICATION_CHECKBOX"),

    NOTIFICATION_BUTTON("NOTIFICATION_BUTTON")
}
