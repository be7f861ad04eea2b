/*
 * Deletes stored notifications of the announcement and marketing types for the current user id
 * whose expiry has passed. The cutoff is the current instant at the UTC offset, and the worker
 * reports success whenever the delete call returns.
 */
package com.ixvotix.apps.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixvotix.apps.core.database.NotificationDatabase
import com.ixvotix.apps.core.model.notification.NotificationType
import analytics2.toUserId
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import app.session.UserManager

class CheckExpirationNotificationWorker(private val appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val notificationDao = NotificationDatabase.getInstance(appContext).notificationDao()

        // 1.Delete Notification ANNOUNCEMENT/MARKETING that is expired
        val userId = UserManager.getInstance().isLogin().toUserId()
        // Only these two types are passed to the delete query, so notifications of any other type
        // are left for other code to handle.
        val notificationTypes = listOf(NotificationType.NOTIFICATION_ANNOUNCEMENT, NotificationType.NOTIFICATION_MARKETING)
        notificationDao.deleteNotificationExpired(userId, notificationTypes, Instant.now().atOffset(ZoneOffset.UTC))

        return Result.success()
    }
}
