/*
 * Converts a NotificationType to its type string and back, handing nullable strings to
 * asNotificationType for parsing.
 */
package app.format

import app.notification.asNotificationType
import com.ixvotix.apps.core.model.notification.NotificationType

class NotificationTypeMapper {
    fun fromNotificationType(notificationType: NotificationType) =
        notificationType.type

    fun stringToNotificationType(type: String?) =
        type.asNotificationType()
}
