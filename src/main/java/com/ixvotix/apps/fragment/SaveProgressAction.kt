/*
 * Writes a chapter progress row through the database DAO on the Anko background context, then runs
 * the optional callback on the UI thread after the insert returns.
 */
package com.ixvotix.apps.fragment

import android.content.Context

import com.ixvotix.apps.db.AppDatabase
import com.ixvotix.apps.db.entity.ChapterProgressEntity

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

@Suppress("CheckResult")
class SaveProgressAction(val context: Context, val entity: ChapterProgressEntity, val afterInserted: (() -> Unit)?) : (AnkoAsyncContext<NovelReaderFragment>) -> Unit {
    override fun invoke(insertThread: AnkoAsyncContext<NovelReaderFragment>) {
        AppDatabase.getAppDatabase(context).chapterProgressDao().insert(entity)
        // The fragment received here is unused; only the optional callback runs, and a null
        // callback makes this a no-op.
        insertThread.uiThread { it: NovelReaderFragment -> afterInserted?.invoke() }
    }
}
