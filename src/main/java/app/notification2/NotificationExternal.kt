/*
 * Maps a stored notification record to the external description model, copying every field except
 * id, userId and createdAt.
 */
package app.notification2

import com.ixvotix.apps.core.model.notification.NotificationDescriptionItemDao

fun NotificationRecord.asExternalModel() = NotificationDescriptionItemDao(
    referrer = referrer,
    type = type,
    payload = payload,
    dynamicLink = dynamicLink,
    analytics = analytics,
    readable = readable,
    updatedAt = updatedAt,
    expiredAt = expiredAt,
)
