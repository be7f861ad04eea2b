/*
 * Builds a Paging 3 stream of reading-history entities from the local database. It loads 20 rows
 * per page and keeps at most 200 in memory, with a fresh DAO paging source created on each
 * invalidation.
 */
package com.ixvotix.apps.ui.visitingHistory

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.novel.history.NovelVisitingHistoryEntity
import com.ixvotix.apps.core.database.NovelVisitingDatabase
import kotlinx.coroutines.flow.Flow

class VisitingHistoryPager(private val visitingDb: NovelVisitingDatabase) {
    // region functions
    suspend fun execute(): Flow<PagingData<NovelVisitingHistoryEntity>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = true,
                maxSize = MAX_SIZE
            ),
            pagingSourceFactory = { visitingDb.novelVisitingHistoryDao().findPagingHistory() }
        ).flow
    }
    // endregion

    // region companion object
    companion object {
        /**
         * PagingConfig requires maxSize to be at least pageSize plus twice the prefetch distance,
         * which defaults to pageSize: 20 + 40 = 60, and 200 satisfies that.
         */
        const val PAGE_SIZE = 20
        const val MAX_SIZE = 200
    }
    // endregion
}
