/*
 * Cancels all work under two notification-worker tags, at most once. A boolean flag in the
 * "com.ixvotix.apps.manager" preferences records that the cancel has run. While the flag is unset,
 * this worker cancels both tags and then sets it, so every later run just returns success.
 */
package com.ixvotix.apps.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.WorkManager

class CancelRetryNotificationDatabaseWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val prefs = appContext.getSharedPreferences("com.ixvotix.apps.manager", Context.MODE_PRIVATE)
        val isCancelRetryNotificationWorkerDone = prefs.getBoolean("com.ixvotix.apps.cancel.retry.notification.worker", false)

        // If not done yet
        if (!isCancelRetryNotificationWorkerDone) {
            // Cancel running or as scheduled worker
            WorkManager.getInstance(appContext).cancelAllWorkByTag("com.ixvotix.apps.workers.InsertNotificationRecommendDatabaseWorker")
            WorkManager.getInstance(appContext).cancelAllWorkByTag("com.ixvotix.apps.workers.UpsertNotificationDatabaseWorker")

            // Update in local prefManager
            val editor = prefs.edit()
            editor.putBoolean("com.ixvotix.apps.cancel.retry.notification.worker", true)
            // apply() writes in the background, and the flag is set only after both cancels are
            // requested. If the process dies before this point, the next run simply repeats the
            // cancels.
            editor.apply()
        }

        return Result.success()
    }
}
