/*
 * Loads recommended novels for one novel page by page for the Paging library, calling the
 * recommend endpoint with the same fixed type, screen and position values the repository uses.
 * Paging calls load with the key of the next page wanted. The keys come from the response's
 * hasPrevious and hasNext flags, and isFirstPage stops paging after the first page loaded.
 */
package com.ixvotix.apps.ui.recommend.recommendlist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.NovelService
import com.ixvotix.apps.data.model.NovelListCollectionDao
import java.io.IOException
import retrofit2.HttpException

class NovelRecommendPagingSource(
    private val novelService: NovelService,
    private val novelId: Int,
    private val isFirstPage: Boolean
) : PagingSource<Int, NovelCollectionDao>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NovelCollectionDao> {

        // A null key means the initial load, which starts at page 1; a later load with key 3
        // requests page 3.
        val page = params.key ?: 1

        return try {
            val response: DDResponse<NovelListCollectionDao> = novelService.getPagingNovelRecommend(
                type = "recommend",
                screen = "cover",
                position = "favorite",
                page = page,
                novelId = novelId
            )

            // A null hasPrevious or hasNext counts as false, so on page 1 with hasPrevious false,
            // backward paging ends.
            LoadResult.Page(
                data = response.data.list,
                prevKey = if (response.data.pageInfo.hasPrevious == true) page - 1 else null,
                // When only the first page is wanted, no next page is requested
                nextKey = if (response.data.pageInfo.hasNext == true && !isFirstPage) page + 1 else null
            )

        } catch (exception: IOException) {
            // Only network and HTTP failures become an error result; any other exception escapes
            // load.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, NovelCollectionDao>): Int? {
        // Rebuilds the key of the page nearest the anchor as prevKey + 1 or nextKey - 1, so
        // prevKey 2 gives 3; with no anchor it returns null and the refresh starts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
