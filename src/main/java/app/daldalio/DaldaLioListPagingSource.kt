/*
 * Loads pages of products for one story and product type from NovelService for the Android Paging
 * library, pairing each item with the page info of the response it came from. Page keys are
 * 1-based page numbers driven by the server's hasPrevious and hasNext flags, and network or
 * non-2xx failures become LoadResult.Error instead of throwing.
 */
package app.daldalio

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.daldaLio.NovelProductListItemDao
import com.ixvotix.apps.data.api.NovelService
import retrofit2.HttpException
import java.io.IOException

class DaldaLioListPagingSource(
        private val novelService: NovelService,
        private val storyId : Int,
        private val productType : Int
) : PagingSource<Int, Pair<NovelProductListItemDao, PageInfoItemDao>>() {


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<NovelProductListItemDao, PageInfoItemDao>> {
        // The first load and a refresh with no key both start at page 1.
        val page = params.key ?: 1

        return try {
            val response = novelService.getNovelPurchaseByProductType(storyId,productType, page)

            // Every item on a page carries the same pageInfo, so a row can read paging metadata
            // without the page.
            val list = response.data.list.map{
                Pair(it,response.data.pageInfo)
            }

            // A null key stops paging in that direction, and a null flag counts as false; e.g.
            // page 3 with hasNext true and hasPrevious false gives nextKey 4 and prevKey null.
            LoadResult.Page(
                    data = list,
                    prevKey = if (response.data.pageInfo.hasPrevious == true) page - 1 else null,
                    nextKey = if (response.data.pageInfo.hasNext == true) page + 1 else null
            )
        } catch (e: IOException) {
            // IOException for network failures.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // HttpException for any non-2xx HTTP status codes.
            LoadResult.Error(e)
        }
    }

    /**
     * Rebuilds the key of the page nearest the anchor, e.g. prevKey 2 gives 3, or nextKey 5 gives
     * 4 when prevKey is null; with no anchor it returns null and load falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Pair<NovelProductListItemDao, PageInfoItemDao>>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
