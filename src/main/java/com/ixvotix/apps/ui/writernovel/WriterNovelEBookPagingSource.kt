/*
 * Loads one user's e-book list page by page for the Paging library. load asks the e-book service
 * for page number params.key, starting at 1, and passes screen and section analytics values as
 * query parameters. It takes the previous and next keys from the response's page-info flags.
 * getRefreshKey picks a page near the anchor position when the list is refreshed.
 */
package com.ixvotix.apps.ui.writernovel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.content.toQueryMap
import com.ixvotix.apps.core.model.analytics.ScreenPositionAnalyticsItem
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.data.api.EbookService
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import com.ixvotix.apps.data.model.ebook.EBookCollectionDao
import java.io.IOException
import retrofit2.HttpException

class WriterNovelEBookPagingSource(private val eBookService: EbookService, private val userId: Int) : PagingSource<Int, EbookCollectionItemDao>() {

    /**
     * Rebuilds the key of the page closest to the anchor from its neighbours: a prevKey of 2 gives
     * 3, and with no prevKey a nextKey of 4 also gives 3. It returns null when there is no anchor
     * or that page has neither key.
     */
    override fun getRefreshKey(state: PagingState<Int, EbookCollectionItemDao>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EbookCollectionItemDao> {
        // A null key means the first load, which is page 1.
        val page = params.key ?: 1
        return try {
            val queryMap = ScreenPositionAnalyticsItem(
                AppScreen.PROFILE_EBOOK.value,
                AppSection.NOVEL_EBOOK_LIST.value
            ).toQueryMap()
            val response = eBookService.getEBookListByUser(userId.toString(), page, queryMap)
            val result = response.data as? EBookCollectionDao
                ?: return LoadResult.Error(IllegalStateException("Response contained no page data"))
            // A key is set only when its flag is exactly true, so a null or false flag ends paging
            // in that direction.
            LoadResult.Page(
                data = result.list,
                prevKey = if (result.pageInfo.hasPrevious == true) page - 1 else null,
                nextKey = if (result.pageInfo.hasNext == true) page + 1 else null
            )
        } catch (exception: IOException) {
            // Only IO and HTTP failures and missing page data become LoadResult.Error; other exceptions are not caught
            // here.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }
}
