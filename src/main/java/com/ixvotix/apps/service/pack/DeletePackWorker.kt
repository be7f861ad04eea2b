/*
 * Deletes downloaded packs for one user. The pack IDs and the user ID are read from the worker's
 * input data, and each pack's info row and its chapters are removed through the novel DAO. The
 * worker always reports success.
 */
package com.ixvotix.apps.service.pack

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import app.util.AppContextHolder
import com.ixvotix.apps.db.NovelDatabase

class DeletePackWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        val listPack = inputData.getIntArray("DATA_LIST_PACK_ID")
        // If no user ID was passed in, it defaults to 0. The pack ID array is required, because
        // the next line dereferences it with !!.
        val userId = inputData.getInt("DATA_USER_ID", 0)
        if (listPack!!.isNotEmpty()) {
            val appContext = AppContextHolder.getInstance().context
            val db = NovelDatabase.getAppDatabase(appContext!!).novelDao()
            for (packId in listPack) {
                // For each pack, the info row is deleted first and then its chapters. For example,
                // IDs [3, 5] lead to four DAO calls.
                db.deletePackInfo(userId, packId)
                db.deleteNovelChapterInPack(userId, packId)
            }
        }
        return Result.success()
    }
}
