/*
 * Deletes the notification of a user that matches a referrer and a type by passing the call
 * straight to NotificationRepository; it is called like a function.
 */
package app.notification4

import com.ixvotix.apps.core.model.notification.NotificationType
import notification.repository.NotificationRepository

class DeleteNotificationByReferrerUseCase(private val notificationRepository: NotificationRepository) {
    suspend operator fun invoke(userId: Int, referrer: String, type: NotificationType) {
        notificationRepository.deleteItemByReferrer(userId, referrer, type)
    }
}
