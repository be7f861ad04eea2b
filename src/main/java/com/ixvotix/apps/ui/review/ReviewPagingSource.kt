/*
 * Loads one story's reviews page by page for the Paging library, keyed by page number starting at
 * 1. Each load asks the service for one page and turns the server's page info into neighbour keys.
 * Network and HTTP failures come back as error results instead of being thrown.
 */
package com.ixvotix.apps.ui.review

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.ReviewService
import com.ixvotix.apps.data.model.review.ReviewItemDao
import com.ixvotix.apps.data.model.review.ReviewListCollectionDao

import java.io.IOException

import retrofit2.HttpException

class ReviewPagingSource(
    private val service: ReviewService,
    private val storyId: Int
) : PagingSource<Int, ReviewItemDao>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReviewItemDao> {
        // A null key means the first load, so paging starts at page 1.
        val position = params.key ?: 1
        return try {
            val response = service.getReviewListByStoryId(storyId, position)
            val data = (response as DDResponse).data as ReviewListCollectionDao

            LoadResult.Page(
                data = data.list,
                prevKey = if (data.pageInfo.hasPrevious == true) position - 1 else null,
                nextKey = if (data.pageInfo.hasNext == true) position + 1 else null
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }

    }

    override fun getRefreshKey(state: PagingState<Int, ReviewItemDao>): Int? {
        // Reloads around the scroll anchor: the anchored page's prevKey plus one (prevKey 2 gives
        // 3), or failing that its nextKey minus one. It returns null when there is no anchor.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
