/*
 * Deletes every notification of a user whose type is in the given list, with one suspend call to
 * the repository.
 */
package app.notification4

import com.ixvotix.apps.core.model.notification.NotificationType
import notification.repository.NotificationRepository

class DeleteNotificationsByTypeUseCase(private val notificationRepository: NotificationRepository) {
    suspend fun execute(userId: Int, listType: List<NotificationType>) {
        notificationRepository.deleteAllByListType(userId, listType)
    }
}
