/*
 * Loads one page of a collection's novels from CollectionService for the Paging library, numbering
 * pages from 1. The sort key picks which of two service calls is made. The page info in the
 * response decides whether neighbouring pages are requested.
 */
package com.ixvotix.apps.ui.collection

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.novel3.NovelSortKey
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.CollectionService
import com.ixvotix.apps.data.model.NovelListCollectionDao
import java.io.IOException
import retrofit2.HttpException
import timber.log.Timber

class NovelCollectionPagingSource(
    private val service: CollectionService,
    private val collectionId: String,
    private val filter: NovelSortKey
) : PagingSource<Int, NovelCollectionDao>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NovelCollectionDao> {
        return try {

            // A null key means the initial load, which starts at page 1.
            val nextPage = params.key ?: 1

            Timber.tag("POSITION").d("page : $nextPage")
            // SORT_ADD_NOVEL uses the pushed-order call; every other key uses the last-update
            // call.
            val response = if (filter == NovelSortKey.SORT_ADD_NOVEL) service.getNovelCollectionListSortByPushed(
                collectionId,
                nextPage,
                -1
            ) else service.getNovelCollectionListSortByLastUpdate(
                collectionId,
                nextPage,
                -1
            )

            // A response whose data is null or of another type ends the load with an error instead
            // of a crash.
            val data = response.data as? NovelListCollectionDao
                ?: return LoadResult.Error(IllegalStateException("Response contained no page data"))

            // A null or false flag ends paging in that direction. Example: page 3 with both flags
            // true gives prevKey 2 and nextKey 4.
            LoadResult.Page(
                data = data.list,
                prevKey = if (data.pageInfo.hasPrevious == true) nextPage - 1 else null,
                nextKey = if (data.pageInfo.hasNext == true) nextPage + 1 else null
            )
        } catch (exception: IOException) {
            // Only IOException, HttpException and missing page data become LoadResult.Error; any other exception
            // propagates from load.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    /**
     * Reloads around the page nearest the anchor. A prevKey of 2 gives 3, while page 1 with no
     * prevKey and a nextKey of 2 gives 1. With no anchor the result is null, and the refresh
     * starts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, NovelCollectionDao>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
