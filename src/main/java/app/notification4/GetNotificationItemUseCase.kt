/*
 * Returns the repository's Flow for the one notification that matches a user, referrer and type.
 * The element type is nullable, so collectors must handle null.
 */
package app.notification4

import com.ixvotix.apps.core.model.notification.NotificationDescriptionItemDao
import com.ixvotix.apps.core.model.notification.NotificationType
import kotlinx.coroutines.flow.Flow
import notification.repository.NotificationRepository

class GetNotificationItemUseCase(private val notificationRepository: NotificationRepository) {
    fun execute(userId: Int, referrer: String, type: NotificationType): Flow<NotificationDescriptionItemDao?> {
        return notificationRepository.getNotificationItemByType(userId, referrer, type)
    }
}
