/*
 * Marks the notification a user has for a given referrer and type as read, with one suspend call
 * to the repository, so it must run in a coroutine.
 */
package app.notification4

import com.ixvotix.apps.core.model.notification.NotificationType
import notification.repository.NotificationRepository

class UpdateReadNotificationUseCase(private val notificationRepository: NotificationRepository) {
    suspend fun execute(userId: Int, referrer: String, type: NotificationType) {
        notificationRepository.updateReadItemByReferrer(
            userId,
            referrer,
            type
        )
    }
}
