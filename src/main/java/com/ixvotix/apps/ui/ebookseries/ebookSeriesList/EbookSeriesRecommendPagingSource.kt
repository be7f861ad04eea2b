/*
 * Pages through e-book recommendations, built like the series source but without a novel id and
 * tagged with the for-you screen. The service receives the page number and the analytics map by
 * position. The page flags in each response decide whether earlier or later pages exist.
 */
package com.ixvotix.apps.ui.ebookseries.ebookSeriesList

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.content.toQueryMap
import com.ixvotix.apps.core.model.analytics.ScreenPositionAnalyticsItem
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.data.api.EbookService
import com.ixvotix.apps.data.model.AppScreen
import java.io.IOException
import retrofit2.HttpException

class EbookSeriesRecommendPagingSource(
    private val ebookService: EbookService,
) : PagingSource<Int, EbookCollectionItemDao>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EbookCollectionItemDao> {
        // With no key on the first load, paging starts at page 1.
        val currentPage = params.key ?: 1
        return try {
            val analyticsQuery =
                ScreenPositionAnalyticsItem(AppScreen.EBOOK_FOR_YOU.value).toQueryMap()
            val response =
                ebookService.getEBookRecommendList(currentPage, analyticsQuery)
            val queryResult = response.data
            LoadResult.Page(
                data = queryResult.list,
                prevKey = if (queryResult.pageInfo.hasPrevious == true) currentPage - 1 else null,
                nextKey = if (queryResult.pageInfo.hasNext == true) currentPage + 1 else null
            )
        } catch (exception: IOException) {
            // Only IO and HTTP failures become error results; any other exception propagates out
            // of load.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, EbookCollectionItemDao>): Int? {
        // The refresh key is the number of the page at the anchor, worked out from its neighbour
        // keys; a null anchor leads load to restart at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
