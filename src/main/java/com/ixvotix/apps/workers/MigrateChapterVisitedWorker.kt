/*
 * Copies the visited chapters of one novel from VisitedChapterDatabase into the reading tables of
 * NovelDatabase. doWork needs the novel id from the input and reads that novel's visited chapters
 * as a sparse array. It then upserts a ReadingPosition for the novel and inserts one
 * ReadingProgress per array key. On an exception it records to Crashlytics, tries to delete the
 * ReadingPosition it built, and fails.
 */
package com.ixvotix.apps.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.api3.VisitedChapterDatabase
import app.reading.ReadingPosition
import app.reading2.ReadingProgress
import com.ixvotix.apps.core.database.NovelDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

class MigrateChapterVisitedWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    private val context = appContext
    private val novelDatabase: NovelDatabase = NovelDatabase.getInstance(context)
    /**
     * Set at the start of each doWork run; -1 marks that the input carried no id.
     */
    private var novelId: Int = -1

    override suspend fun doWork(): Result {
        novelId =
            inputData.getInt("com.ixvotix.apps.DATA_NOVEL_ID", -1)
        Firebase.crashlytics
            .log("Migrate chapter visited worker by novel id: $novelId")
        Timber.tag("MigrateChapterVisitedWorker")
            .d("Migrate chapter visited worker by novel id: $novelId")
        // Without an id there is nothing to migrate, and a failure result is not retried.
        if (novelId == -1) return Result.failure()
        try {
            val sparseArray =
                VisitedChapterDatabase(context).getVisitedChapterByStory(novelId)
            // An empty history counts as success and writes no ReadingPosition.
            if (sparseArray.size() == 0) return Result.success()
            val progress: MutableList<ReadingProgress> = mutableListOf()
            for (index in 0 until sparseArray.size()) {
                val key = sparseArray.keyAt(index)
                sparseArray.valueAt(index)
                // Only the sparse-array keys are carried over; keys 3 and 7, for example, give two
                // ReadingProgress rows for this novel.
                progress.add(
                    ReadingProgress(
                        -1,
                        novelId,
                        key
                    )
                )
            }
            // Store the novel entry before its read chapters
            novelDatabase
                .novelDao()
                .upsert(
                    ReadingPosition(
                        -1,
                        novelId
                    )
                )
            novelDatabase.novelChapterReadDao().insertAll(progress)
            return Result.success()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.tag("MigrateChapterVisitedWorker").e(e)
            // Builds the ReadingPosition from the same values as the upsert, so the novel entry
            // written before a failed chapter insert is removed.
            novelDatabase
                .novelDao()
                .delete(ReadingPosition(-1, novelId))
        }
        // Reached only through the catch block, since the try returns on every other path.
        return Result.failure()
    }
}
