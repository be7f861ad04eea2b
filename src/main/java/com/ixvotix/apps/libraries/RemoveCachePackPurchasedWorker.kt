/*
 * Removes cached chapter responses for a purchased pack, with one removeWhenContain call for each
 * chapter id of the given story.
 */
package com.ixvotix.apps.libraries

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixvotix.apps.service.DefaultHttpCache
import timber.log.Timber

class RemoveCachePackPurchasedWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    private fun removeCachedChapters(storyId: Int?, chapterList: String?): Result {
        if (chapterList.isNullOrEmpty()) return Result.failure()
        // Keeps only digits and commas, so "[12, 15]" becomes "12,15" and splits into "12" and
        // "15".
        val formattedChapterList = chapterList.replace("[^0-9,]".toRegex(), "")
        val chapterIdList =  formattedChapterList.split(",".toRegex()).toTypedArray()
        // Checked after parsing; a missing id is read as 0 and fails.
        if (storyId == null || storyId <= 0) return Result.failure()
        try {
            chapterIdList.forEach {
                Timber.d("Remove cache chapter Id  : $it" )
                DefaultHttpCache.removeWhenContain("/novel/$storyId/chapter/$it")
            }
        } catch (e: Exception) {
            Timber.d("Remove cache exception : $e")
            return Result.failure()
        }


        return Result.success()
    }

    override fun doWork(): Result {
        /**
         *  Gets input data
         */
        val storyId = inputData.getInt("DATA_STORY_ID", 0)
        val chapterList = inputData.getString("DATA_CHAPTER_LIST")

        return removeCachedChapters(storyId, chapterList)
    }
}
