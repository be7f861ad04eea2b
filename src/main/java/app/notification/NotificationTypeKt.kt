/*
 * Maps a nullable type string to a NotificationType, falling back to UNKNOWN.
 */
package app.notification

import com.ixvotix.apps.core.model.notification.NotificationType

fun String?.asNotificationType() = when {
    this != null -> {
        // A linear scan with exact, case-sensitive matching where the first match wins.
        NotificationType.values().firstOrNull {
            it.type == this
        } ?: NotificationType.UNKNOWN
    }
    else -> {
        NotificationType.UNKNOWN
    }
}
