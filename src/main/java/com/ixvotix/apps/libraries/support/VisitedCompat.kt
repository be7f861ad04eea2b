/*
 * Records a visited chapter through VisitedChapterDBHelper on a background thread via Anko's
 * doAsync, so add returns before the write finishes.
 */
package com.ixvotix.apps.libraries.support

import app.util.AppContextHolder
import com.ixvotix.apps.model.VisitedChapter
import com.ixvotix.apps.model.VisitedChapterDBHelper
import org.jetbrains.anko.doAsync

object VisitedCompat {
    fun add(storyId: Int, chapterId: Int) {
        doAsync {
            val context = AppContextHolder.getInstance().context
            val DBHelper = VisitedChapterDBHelper(context)
            val count = DBHelper.count()

            // An empty table gets a first row with id 1 and ebook id 0, with no duplicate check.
            if (count == 0) {
                DBHelper.addVChapter(VisitedChapter(1, storyId, 0, chapterId))
                return@doAsync
            }

            val isDuplicate = DBHelper.getHasVChapter(storyId, chapterId)
            val vchapter = VisitedChapter().apply {
                this.storyId = storyId
                this.ebookId = 0
                this.chapterId = chapterId
            }

            // is Duplicate
            if (isDuplicate) {
                // A chapter already recorded goes through addVChapterDuplicate and skips the
                // row-limit check.
                DBHelper.addVChapterDuplicate(vchapter)
                return@doAsync
            }

            // isn't Duplicate
            if (count < VisitedChapterDBHelper.limitRowTable) {
                DBHelper.addVChapter(vchapter)
            } else {
                // Once the table holds limitRowTable rows or more, addVChapterQPattern is used
                // instead of a plain insert.
                DBHelper.addVChapterQPattern(vchapter)
            }
        }
    }
}
