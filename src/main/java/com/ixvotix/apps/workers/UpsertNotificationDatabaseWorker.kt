/*
 * Stores one notification, described by the work input, as a NotificationRecord in
 * NotificationDatabase. Title, body and attachment are packed into NotificationLocalPayloadItemDao
 * and serialized with Gson into the payload column. Missing referrer and text fields fall back to
 * "", while the dynamic link and analytics stay null when they are absent. The user id is derived
 * from the login state through toUserId. Any exception while building or writing the record is
 * logged and turns into a failure result.
 */
package com.ixvotix.apps.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.notification.asNotificationType
import app.notification2.NotificationRecord
import app.session.UserManager
import analytics2.toUserId
import com.ixvotix.apps.core.database.NotificationDatabase
import com.ixvotix.apps.core.model.notification.NotificationLocalPayloadItemDao
import com.google.gson.Gson
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import timber.log.Timber

class UpsertNotificationDatabaseWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    private val context = appContext

    override suspend fun doWork(): Result {
        val referrer = inputData.getString("com.ixvotix.apps.EXTRA_REFERRER") ?: ""
        // The raw string goes through asNotificationType even when the key is absent.
        val type =
            inputData.getString("com.ixvotix.apps.EXTRA_TYPE").asNotificationType()
        val dataTitle = inputData.getString("com.ixvotix.apps.EXTRA_TITLE") ?: ""
        val dataBody = inputData.getString("com.ixvotix.apps.EXTRA_BODY") ?: ""
        val dataAttachment = inputData.getString("com.ixvotix.apps.EXTRA_ATTACHMENT") ?: ""
        val notificationDao = NotificationLocalPayloadItemDao(
            dataTitle, dataBody, dataAttachment
        )

        // Kept nullable and stored as is, unlike the text fields above.
        val dynamicLink = inputData.getString("com.ixvotix.apps.EXTRA_DYNAMIC_LINK")
        val analytics = inputData.getString("com.ixvotix.apps.EXTRA_ANALYTICS")

        try {
            val db = NotificationDatabase
                .getInstance(context)
                .notificationDao()
            // Saved as already read, with created and updated at now in the ZoneOffset.UTC offset. It
            // expires 30 days after creation.
            val record = NotificationRecord(
                userId = UserManager.getInstance().isLogin().toUserId(),
                referrer = referrer,
                type = type,
                payload = Gson().toJson(notificationDao),
                dynamicLink = dynamicLink,
                analytics = analytics,
                readable = true,
                createdAt = Instant.now().atOffset(ZoneOffset.UTC),
                updatedAt = Instant.now().atOffset(ZoneOffset.UTC),
                expiredAt = Instant.now().atOffset(ZoneOffset.UTC).plusDays(30)
            )
            // Exceptions from the record build or this write end the work with failure, which
            // WorkManager does not retry.
            db.upsertNotification(record)
        } catch (e: Exception) {
            Timber.tag("TAG_NOTIFICATION").e(e)
            return Result.failure()
        }
        return Result.success()
    }
}
