/*
 * Stores and reads reading data through two DAOs: novel metadata is written as a ReadingPosition
 * through novelDao, and each chapter's scroll position, progress and finished flag as a
 * ReadingProgress through novelChapterDao. The read methods return the DAO results directly.
 * InsertChapterReadUseCase calls getNovel before writing chapter progress, so it can add the novel
 * first when none is stored.
 */
package novel.data

import app.db.novel.ChapterReadDao
import app.novel.NovelRepository
import app.reading.ReadingPosition
import app.reading2.ReadingProgress

class NovelDatabaseRepository(private val novelDao: NovelRepository,
                              private val novelChapterDao: ChapterReadDao
) {

    /**
     * novel
     */
    suspend fun upsertNovel(
        userId: Int,
        novelId: Int,
        title: String?,
        ownersAlias: String?,
        thumbnail: String?,
    ) {
        novelDao.upsert(
            novel = ReadingPosition(
                novelId = novelId,
                title = title,
                ownersAlias = ownersAlias,
                thumbnail = thumbnail,
                userId = -1
            )
        )
    }

    /**
     * A null result is what InsertChapterReadUseCase takes to mean that no novel is stored, and it
     * then upserts the novel before saving chapter progress.
     */
    suspend fun getNovel(novelId: Int): Int? {
        return novelDao.findById(
            novelId,
        )
    }

    /**
     * Chapter
     */
    suspend fun upsertChapterRead(
        userId: Int,
        novelId: Int,
        chapterId: Int,
        scrollPosition: Int,
        progress: Float,
        isFinished: Boolean
    ) {
        // Because this is an upsert, a later call for the same chapter record replaces the stored
        // values. A finished chapter therefore ends up with its saved scroll position and progress
        // at zero.
        novelChapterDao.upsert(
            chapterRead = ReadingProgress(
                chapterId = chapterId,
                novelId = novelId,
                scrollPosition = scrollPosition,
                userId = -1,
                progress = progress,
                isFinished = isFinished,
            )
        )
    }

    suspend fun getChapterReadingScrollPosition(userId: Int, novelId: Int, chapterId: Int): Int? {
        return novelChapterDao.getScrollPosition(
            -1,
            novelId,
            chapterId,
        )
    }

    /**
     * Returns the DAO's chapter ids between chapterIdMin and chapterIdMax without filtering or
     * reordering them.
     */
    suspend fun getChapterVisitedByRage(
        userId: Int,
        novelId: Int,
        chapterIdMin: Int,
        chapterIdMax: Int
    ): List<Int> {
        return novelChapterDao.getChapterVisitedByRange(
            -1,
            novelId,
            chapterIdMin,
            chapterIdMax,
        )
    }
}
