/*
 * Wraps a NotificationDao for one user's notifications and converts stored rows into
 * NotificationDescriptionItemDao models on the way out. Single items and paged lists come out as
 * flows, while read-marking and deletions are suspend calls passed straight to the DAO.
 */
package notification.repository

import app.notification.data.NotificationDao
import app.notification2.asExternalModel

import com.ixvotix.apps.core.model.notification.NotificationDescriptionItemDao
import com.ixvotix.apps.core.model.notification.NotificationType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

class NotificationRepository(private val notificationDao: NotificationDao) {

    /**
     * A missing row maps to null instead of being filtered out, so collectors also see absence.
     */
    fun getNotificationItemByType(userId: Int, referrer: String, type: NotificationType): Flow<NotificationDescriptionItemDao?> =
        notificationDao.getNotificationItemByType(userId, referrer,type).map { it?.asExternalModel() }

    /**
     * The Pager calls the lambda to get a new DAO paging source whenever paging starts or the
     * source is invalidated; pages hold 20 items, and placeholders let the list report its full
     * size early.
     */
    fun getNotificationByMultipleTypePagingSource(userId: Int, list: List<NotificationType>): Flow<PagingData<NotificationDescriptionItemDao>> {
        return Pager(
            PagingConfig(pageSize = 20, enablePlaceholders = true
            )
        ) {
            notificationDao.getNotificationByMultipleTypePagingSource(userId,list)
        }.flow.map { pagingData -> pagingData.map { it.asExternalModel() } }
    }

    /**
     * These helpers add no logic; matching by user, referrer and type happens in the DAO.
     */
    suspend fun updateReadItemByReferrer(userId: Int, referrer: String, type: NotificationType) { notificationDao.updateReadableItemByReferrer(userId,referrer,type) }
    suspend fun deleteItemByReferrer(userId: Int, referrer: String, type: NotificationType) { notificationDao.deleteItemByReferrer(userId,referrer,type) }
    suspend fun deleteAllByListType(userId: Int, listType: List<NotificationType>) { notificationDao.deleteAllByListType(userId,listType) }
}
