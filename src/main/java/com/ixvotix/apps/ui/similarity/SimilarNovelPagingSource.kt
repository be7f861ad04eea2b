/*
 * Pages novels similar to one novel from NovelService. It follows the same 1-based page keying,
 * flag-driven neighbour keys and error mapping as the ebook source, but sends no screen-position
 * parameters.
 */
package com.ixvotix.apps.ui.similarity

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.NovelService
import retrofit2.HttpException
import java.io.IOException

class SimilarNovelPagingSource(
    private val novelService: NovelService,
    private val novelId: Int,
) : PagingSource<Int, NovelCollectionDao>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NovelCollectionDao> {
        // The first load and any refresh with a null key start from page 1.
        val page = params.key ?: 1
        return try {
            val response = novelService.getSimilarNovel(novelId = novelId, page = page)
            val data = response.data
            // prevKey and nextKey exist only when the server's hasPrevious or hasNext is true. A
            // null flag ends paging in that direction.
            LoadResult.Page(
                data = data.list,
                prevKey = if (data.pageInfo.hasPrevious == true) page - 1 else null,
                nextKey = if (data.pageInfo.hasNext == true) page + 1 else null,
            )
        } catch (e: IOException) {
            // Only IOException and HttpException become error results, which lets the pager offer
            // a retry.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    // Derives the page key nearest to the anchor from its neighbouring page keys.
    override fun getRefreshKey(state: PagingState<Int, NovelCollectionDao>): Int? {
        // The closest page's prevKey plus one, or else its nextKey minus one, recovers that page's
        // own number, for example nextKey 5 gives page 4.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(
                anchorPosition
            )?.nextKey?.minus(1)
        }
    }
}
