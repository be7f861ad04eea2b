/*
 * Loads a user's works of one type, page by page, from NovelService for the Paging library. Each
 * page's list is turned into section items through PromoteRepository. Keys are page numbers
 * starting at 1, and the page info flags in each response decide whether earlier or later pages
 * can load.
 */
package com.ixvotix.apps.ui.writernovel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import com.ixvotix.apps.data.api.NovelService
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import app.home.section.PromoteRepository
import retrofit2.HttpException
import java.io.IOException

class WriterNovelPagingSource(
    private val novelService: NovelService,
    private val promoteRepository: PromoteRepository,
    private val type: String,
    private val userId: Int
): PagingSource<Int, BaseNovelPromoteListItemDao>() {
    /**
     * If the anchor's closest page has prevKey 2, the refresh starts at page 3. On the first page
     * prevKey is null, so nextKey 2 minus 1 gives page 1. With no anchor, the result is null.
     */
    override fun getRefreshKey(state: PagingState<Int, BaseNovelPromoteListItemDao>): Int? {
        // Derive the page of the anchor from its neighbouring page keys
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseNovelPromoteListItemDao> {
        // Only IOException, HttpException and missing page data become LoadResult.Error. Any other exception leaves
        // load uncaught.
        return try {
            // The first load has no key and starts at page 1.
            val nextPageNumber = params.key ?: 1
            val response = novelService.getNovelByUser(
                type,
                userId,
                nextPageNumber,
            )
            val result = response.data as? PageInfoCollectionItemDao
                ?: return LoadResult.Error(IllegalStateException("Response contained no page data"))
            val sectionResult = promoteRepository.createBaseNovelSectionList(result.list)
            LoadResult.Page(
                sectionResult,
                prevKey = if (result.pageInfo.hasPrevious == true) { nextPageNumber - 1 } else null,
                nextKey = if (result.pageInfo.hasNext == true) { nextPageNumber + 1 } else null
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
