/*
 * Supplies paged notifications for a user, filtered to several types at once. It returns the
 * repository's Flow of PagingData unchanged, for the caller to collect with the Paging library.
 */
package app.notification4

import androidx.paging.PagingData
import com.ixvotix.apps.core.model.notification.NotificationDescriptionItemDao
import com.ixvotix.apps.core.model.notification.NotificationType
import kotlinx.coroutines.flow.Flow
import notification.repository.NotificationRepository

class GetNotificationsPagingUseCase(private val notificationRepository: NotificationRepository) {
    fun execute(userId: Int, list: List<NotificationType>): Flow<PagingData<NotificationDescriptionItemDao>> {
        return notificationRepository.getNotificationByMultipleTypePagingSource(userId, list)
    }
}
