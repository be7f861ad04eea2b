/*
 * Removes cached HTTP responses for one story: the details entry ending in "/novel/{id}" and every
 * chapter entry that contains "/novel/{id}/chapter/".
 */
package com.ixvotix.apps.libraries

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixvotix.apps.service.DefaultHttpCache
import com.google.firebase.crashlytics.FirebaseCrashlytics

class RemoveCacheNovelChapterWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    private fun removeNovelCache(storyId: Int?): Result {
        // A missing DATA_STORY_ID is read as 0 and fails here, so the cache is left as it is.
        if (storyId == null || storyId <= 0) return Result.failure()
        try {
            /**
             * Remove cache about story details
             */
            DefaultHttpCache.removeWhenEndWith("/novel/$storyId")
            /**
             * Remove cache about chapter content
             */
            DefaultHttpCache.removeWhenContain("/novel/$storyId/chapter/")
        } catch (e: Exception) {
            // The details entry may already be removed when the chapter removal throws.
            FirebaseCrashlytics.getInstance().recordException(e)

            return Result.failure()
        }


        return Result.success()
    }

    override fun doWork(): Result {
        /**
         *  Gets input data
         */
        val storyId = inputData.getInt("DATA_STORY_ID", 0)

        return removeNovelCache(storyId)
    }
}
