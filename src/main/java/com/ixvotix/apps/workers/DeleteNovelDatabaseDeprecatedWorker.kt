/*
 * Runs as a WorkManager coroutine job that empties every table of the database from
 * NovelDatabase.getAppDatabase and then reports success, reading no input data.
 */
package com.ixvotix.apps.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixvotix.apps.db.NovelDatabase

class DeleteNovelDatabaseDeprecatedWorker(
    appContext: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        NovelDatabase.getAppDatabase(applicationContext).clearAllTables()
        return Result.success()
    }
}
