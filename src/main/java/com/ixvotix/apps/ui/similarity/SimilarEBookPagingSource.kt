/*
 * Loads pages of ebooks similar to one ebook from EbookService for Paging 3, keyed by a page
 * number that starts at 1. Each request carries the similar-ebook screen position as query
 * parameters. Network (IOException) and HTTP errors become LoadResult.Error so the pager can
 * retry, while any other exception propagates.
 */
package com.ixvotix.apps.ui.similarity

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.content.toQueryMap
import com.ixvotix.apps.core.model.analytics.ScreenPositionAnalyticsItem
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.data.api.EbookService
import com.ixvotix.apps.data.model.AppScreen
import retrofit2.HttpException
import java.io.IOException

class SimilarEBookPagingSource(
    private val ebookService: EbookService,
    private val ebookId: Int,
) : PagingSource<Int, EbookCollectionItemDao>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EbookCollectionItemDao> {
        // A null key means an initial load or a refresh without an anchor, so loading starts at
        // page 1.
        val page = params.key ?: 1
        return try {
            // The screen position is built from AppScreen.EBOOK_SIMILAR with a null second value
            // and flattened into a query map.
            val response = ebookService.getEBookSimilar(
                ebookId = ebookId,
                page = page,
                screenPositionMap = ScreenPositionAnalyticsItem(AppScreen.EBOOK_SIMILAR.value, null).toQueryMap(),
            )
            val data = response.data
            // Neighbour keys follow the server's flags, and a null flag counts as false. For
            // example, page 3 with both flags true gives prevKey 2 and nextKey 4, while a false
            // hasNext gives a null nextKey, which ends forward loading.
            LoadResult.Page(
                data = data.list,
                prevKey = if (data.pageInfo.hasPrevious == true) page - 1 else null,
                nextKey = if (data.pageInfo.hasNext == true) page + 1 else null,
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    // Derives the page key nearest to the anchor from its neighbouring page keys.
    override fun getRefreshKey(state: PagingState<Int, EbookCollectionItemDao>): Int? {
        // For example, an anchor in a page with prevKey 2 refreshes from page 3, and on page 1
        // (prevKey null, nextKey 2) it refreshes from page 1. With no anchor the result is null,
        // so load falls back to page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(
                anchorPosition
            )?.nextKey?.minus(1)
        }
    }
}
