/*
 * Copies visiting-history rows from the older HistoryDatabase into NovelVisitingDatabase, one
 * entity per story, and then truncates the old store. doWork counts the old rows first and only
 * logs when there are none. migrateHistory walks a cursor and skips stories that are already
 * copied. It builds each entity from cursor columns plus a JSON story header, inserts it, and
 * truncates only after the loop finishes and the cursor is closed.
 */
package com.ixvotix.apps.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixvotix.apps.core.database.NovelVisitingDatabase
import app.novel.history.NovelVisitingHistoryEntity
import app.api3.HistoryDatabase
import app.util.JsonWrapper
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import app.session.UserManager
import timber.log.Timber

class CreateMigrateVisitingHistoryWorker(private val context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // use() closes this counting cursor straight away; migrateHistory opens its own cursor.
        val rowCount = HistoryDatabase.getInstance().read().use { it.count }
        if (rowCount != 0) {
            migrateHistory()
        } else {
            Timber.d("Visiting History Migrated.")
        }
        return Result.success()
    }

    private suspend fun migrateHistory() {
        val cursor = HistoryDatabase.getInstance().read()
        // Holds the story ids inserted during this run, so only the first row read for a story is
        // copied and later rows with the same id are skipped.
        val migratedStoryId = arrayListOf<Int>()
        try {
        while (cursor.moveToNext()) {
            // Re-queried on every row, which costs one query per row, so stories that the new
            // table already held before the run are also skipped.
            val migratedStoryIds = findAllStoryIdHistory2() // Already migrated
            val storyId = cursor.getInt(cursor.getColumnIndexOrThrow("story_id"))
            if (!migratedStoryId.contains(storyId) && !migratedStoryIds.contains(storyId)) {
                val storyHeader = JsonWrapper(cursor.getString(cursor.getColumnIndexOrThrow("story_header")))
                val storyHeaderTitle = storyHeader.get("title", String::class.java)
                val storyHeaderType = storyHeader.get("type", String::class.java)
                val storyHeaderUid = storyHeader.get("writer_id", Int::class.java)
                val storyHeaderWriterName = storyHeader.get("writer_name", String::class.java)
                val storyHeaderThumb = storyHeader.get("thumb", String::class.java)
                val historyChapterTitle = cursor.getString(cursor.getColumnIndexOrThrow("chapter_title"))
                val llHistoryUpdatedAt = Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("updated_datetime"))).atOffset(ZoneOffset.UTC)
                val historyChapterId = cursor.getInt(cursor.getColumnIndexOrThrow("chapter_id"))
                // The uid comes from the current session (the user id when logged in, otherwise
                // 0), not from anything stored in the old rows.
                val historyUid = if (UserManager.getInstance().isLogin()) {
                    UserManager.getInstance().getUserId()
                } else {
                    0
                }
                val historyEntity = NovelVisitingHistoryEntity(
                    uid = historyUid,
                    storyId = storyId,
                    storyName = storyHeaderTitle,
                    novelType = storyHeaderType,
                    chapterId = historyChapterId,
                    chapterName = historyChapterTitle,
                    ownerId = storyHeaderUid,
                    ownerName = storyHeaderWriterName,
                    visitingTime = llHistoryUpdatedAt,
                    imageCover = storyHeaderThumb
                )
                val novelVisitingHistoryDao = NovelVisitingDatabase.getInstance(context).novelVisitingHistoryDao()
                novelVisitingHistoryDao.insertHistory(historyEntity)
                migratedStoryId.add(storyId)
            }
        }
        } finally {
            cursor.close()
        }

        // Reached only if the loop ends without throwing. Emptying the old store makes the next
        // doWork see a row count of 0 and just log.
        clearVisitingHistory()
    }

    private suspend fun findAllStoryIdHistory2(): List<Int> {
        val novelVisitingHistoryDao = NovelVisitingDatabase.getInstance(context).novelVisitingHistoryDao()
        return novelVisitingHistoryDao.findAllStoryIdHistory()
    }

    private fun clearVisitingHistory() {
        HistoryDatabase.getInstance().truncate()
    }
}
