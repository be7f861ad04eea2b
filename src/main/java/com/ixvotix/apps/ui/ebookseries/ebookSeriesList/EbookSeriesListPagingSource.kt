/*
 * Loads one page of e-books in a novel's series from the e-book service and tags each request with
 * the in-set screen as analytics query data. Page numbers start at 1, and the keys for
 * neighbouring pages come from the page flags in each response. Network and HTTP failures are
 * returned as error results instead of being thrown.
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

class EbookSeriesListPagingSource(
    private val ebookService: EbookService,
    private val novelId: Int
) : PagingSource<Int, EbookCollectionItemDao>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EbookCollectionItemDao> {
        // A null key means the first load, or a refresh with no anchor, so paging starts at page
        // 1.
        val currentPage = params.key ?: 1
        return try {
            val analyticsQuery =
                ScreenPositionAnalyticsItem(AppScreen.EBOOK_IN_SET.value).toQueryMap()
            // The second parameter is left at its default value
            val response =
                ebookService.getEBookSeriesList(novelId, page = currentPage, screenPositionMap = analyticsQuery)
            val queryResult = response.data
            // A page flag that is false or null ends paging in that direction; for example, page 3
            // with only hasNext true gives prevKey null and nextKey 4.
            LoadResult.Page(
                data = queryResult.list,
                prevKey = if (queryResult.pageInfo.hasPrevious == true) currentPage - 1 else null,
                nextKey = if (queryResult.pageInfo.hasNext == true) currentPage + 1 else null
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, EbookCollectionItemDao>): Int? {
        // Finds the page nearest the visible anchor and rebuilds its number: a prevKey of 2 gives
        // 3, or failing that a nextKey of 4 gives 3. With no anchor it returns null, and load
        // falls back to page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
