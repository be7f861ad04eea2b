/*
 * Loads the collections for one novel from CollectionService, page by page, using page numbers
 * that start at 1. The keys for the pages before and after come from the pageInfo flags in the
 * response. Network and HTTP failures become LoadResult.Error, so Paging can report them and
 * retry.
 */
package app.collection.dialog

import com.ixvotix.apps.data.api.CollectionService
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException

class CollectionPagingSource(
    private val service: CollectionService,
    private val novelId: String
) : PagingSource<Int, CollectionItemDao>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CollectionItemDao> {
        // A null key means the first load, or a refresh with no anchor, and both start at page 1.
        val position = params.key ?: 1

        return try {
            val response = service.getCollectionListWithState(pageIndex = position, novelId = novelId)
            val items = response.data.list
            // The flags are compared to true, so a null flag stops paging in that direction; for
            // example, page 3 with both flags true gives prevKey 2 and nextKey 4.
            LoadResult.Page(
                data = items,
                prevKey = if (response.data.pageInfo.hasPrevious == true) position - 1 else null,
                nextKey = if (response.data.pageInfo.hasNext == true) position + 1 else null
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CollectionItemDao>): Int? {
        // The page closest to the anchor gives back its own number, as prevKey+1 or, on the first
        // page, nextKey-1; prevKey 2 gives 3. With no anchor the result is null, and the refresh
        // restarts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
