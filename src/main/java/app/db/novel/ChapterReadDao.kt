/*
 * Declares storage for ReadingProgress records on top of Store. insertAll is the only blocking
 * call; the others suspend and look data up by user, novel and chapter.
 */
package app.db.novel

import app.reading2.ReadingProgress
import app.store.Store

interface ChapterReadDao : Store<ReadingProgress> {
    fun insertAll(chapterReadList: List<ReadingProgress>)

    suspend fun upsert(chapterRead: ReadingProgress)


    suspend fun getScrollPosition(userId: Int,
                          novelId: Int,
                          chapterId: Int): Int

    suspend fun getChapterVisitedByRange(userId: Int,
                                 novelId: Int,
                                 chapterIdMin: Int,
                                 chapterIdMax: Int): List<Int>

}
