/*
 * Exposes, as a Flow, the chapter id that the visiting history holds for a novel, taken from the
 * DAO.
 */
package recentread

import app.history.NovelVisitingHistoryDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class RecentReadRepository(
    private val novelVisitingHistoryDao: NovelVisitingHistoryDao
) {

    /**
     * Because emitAll sits inside the flow builder, the DAO query runs only when the flow is
     * collected.
     */
    suspend fun getRecentReadChapterFlow(novelId: Int): Flow<Int?> = flow {
        emitAll(novelVisitingHistoryDao.findChapterIdFlow(novelId))
    }
}
