/*
 * Builds a paging flow for one top list query. Each call creates a new Pager, and its factory
 * makes a fresh NovelTopListPagingSource on every invalidation, because Paging does not reuse a
 * source.
 */
package app.novel.toplist

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.home.section.PromoteRepository
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import com.ixvotix.apps.data.api.NovelService
import kotlinx.coroutines.flow.Flow

class NovelTopListStream(private val novelService: NovelService) {

    fun getNovelTopListStream(
        promoteRepository: PromoteRepository,
        type: String,
        mainCategory: Int,
        subCategory: Int
    ): Flow<PagingData<BaseNovelPromoteListItemDao>> {
        // pageSize 20 is only a hint, since the source ignores loadSize. Disabled placeholders
        // mean no null items for unloaded rows.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                NovelTopListPagingSource(
                    novelService, promoteRepository, type, mainCategory, subCategory
                )
            }
        ).flow
    }

    companion object
}
