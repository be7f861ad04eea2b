package com.ixvotix.apps.ui.favorite

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api2.ApiClient
import com.ixvotix.apps.data.api.AppApiClient
import timber.log.Timber
import java.io.IOException

/**
 * Removes the novels chosen in EditFavoriteNovelListFragment from the favorite list. It is enqueued
 * with a delay, so the undo on the favorite list can still cancel it while it is queued.
 */
class DeleteFavoriteWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    override fun doWork(): Result {
        // The key must match the one EditFavoriteNovelListFragment writes.
        val novelIds = inputData.getIntArray("com.ixvotix.apps.EXTRA_NOVELS_LIST")
        if (novelIds == null || novelIds.isEmpty()) {
            return Result.success()
        }
        return try {
            // The service takes every id in one comma-separated value, e.g. "12,34".
            val response = AppApiClient(ApiClient.defaultV20()).favoriteService
                .deleteFavorite(novelIds.joinToString(","))
                .execute()
            if (response.isSuccessful) Result.success() else Result.failure()
        } catch (e: IOException) {
            Timber.tag("TAG_FAVORITE").e(e)
            Result.failure()
        }
    }
}
