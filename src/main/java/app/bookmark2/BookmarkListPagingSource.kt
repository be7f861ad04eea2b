/*
 * Loads bookmark pages by page number for the Paging library. load fetches one page from
 * BookmarkService and pairs each item with that page's page info. It sets neighbour keys from the
 * hasNext and hasPrevious flags. getRefreshKey picks the page to reload near the anchor.
 */
package app.bookmark2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.BookmarkService
import com.ixvotix.apps.data.model.bookmark.BookmarkCollectionDao
import com.ixvotix.apps.data.model.bookmark.BookmarkListItemDao
import java.io.IOException
import retrofit2.HttpException

class BookmarkListPagingSource(
    private val bookmarkService: BookmarkService,
) : PagingSource<Int, Pair<BookmarkListItemDao, PageInfoItemDao>>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<BookmarkListItemDao, PageInfoItemDao>> {
        return try {
            // A null key means the first load, which starts at page 1.
            val currentPage = params.key ?: 1

            val response: DDResponse<BookmarkCollectionDao> = bookmarkService.getBookmarkList(currentPage)

            // Null flags count as false, so paging stops in that direction.
            val nextPage = if (response.data.pageInfo.hasNext == true) currentPage + 1 else null
            val prevPage = if (response.data.pageInfo.hasPrevious == true) currentPage - 1 else null

            val list = response.data.list.map { Pair(first = it, second = response.data.pageInfo) }

            LoadResult.Page(
                data = list,
                nextKey = nextPage,
                prevKey = prevPage
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Pair<BookmarkListItemDao, PageInfoItemDao>>): Int? {
        // With no anchor, null makes the refresh start at page 1; otherwise the key is rebuilt
        // from a neighbour, e.g. prevKey 3 gives 4, or nextKey 5 gives 4.
        val anchorPosition = state.anchorPosition ?: return null
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }
}
