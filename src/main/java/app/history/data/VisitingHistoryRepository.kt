package app.history.data

import app.history.NovelVisitingHistoryDao
import app.novel.history.NovelVisitingHistoryEntity
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

class VisitingHistoryRepository(
    private val novelVisitingHistoryDao: NovelVisitingHistoryDao
) {
    suspend fun insertVisitingHistory(
        userId: Int,
        novelId: Int,
        novelTitle: String,
        novelType: String,
        chapterId: Int,
        chapterName: String,
        ownerId: Int,
        ownerName: String,
        thumbnail: String
    ) {
        // Stores the user id as uid and the novel as storyId and storyName; the update
        // time is taken here, at insert time, not passed in by the caller.
        novelVisitingHistoryDao.insertHistory(
            NovelVisitingHistoryEntity(
                uid = userId,
                storyId = novelId,
                storyName = novelTitle,
                novelType = novelType,
                chapterId = chapterId,
                chapterName = chapterName,
                ownerId = ownerId,
                ownerName = ownerName,
                visitingTime = Instant.now().atOffset(ZoneOffset.UTC),
                imageCover = thumbnail
            )
        )
    }
}
