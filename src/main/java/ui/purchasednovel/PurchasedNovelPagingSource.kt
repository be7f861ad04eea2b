/*
 * Pages the user's purchased novels from MeService, keyed by a 1-based page number, and sends the
 * same sort and completion strings with every request. Each item is paired with its page's
 * pageInfo, so every row carries that page's paging metadata. IOException and HttpException become
 * LoadResult.Error, while any other exception propagates.
 */
package ui.purchasednovel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.MeService
import java.io.IOException
import retrofit2.HttpException

class PurchasedNovelPagingSource(
    private val service: MeService,
    private val sortBy: String,
    private val isEnd: String
) : PagingSource<Int, Pair<NovelCollectionDao, PageInfoItemDao>>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<NovelCollectionDao, PageInfoItemDao>> {
        // A null key means the first load, so paging starts at page 1.
        val currentPage = params.key ?: 1
        return try {
            val response = service.getPurchasedNovel(sortBy, isEnd, currentPage)
            val pageoutput = response.data.pageInfo
            val output = response.data.list.map {
                Pair(it, pageoutput)
            }
            // A key is set only when its flag is true, so a null or false flag ends paging in that
            // direction; for example, page 3 with both flags true gives keys 2 and 4.
            LoadResult.Page(
                data = output,
                prevKey = if (pageoutput.hasPrevious == true) currentPage - 1 else null,
                nextKey = if (pageoutput.hasNext == true) currentPage + 1 else null
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    /**
     * Recovers the anchor's page from a neighbour key; for example, prevKey 2 gives 3, and nextKey
     * 4 gives 3 when there is no prevKey. Null with no anchor, so the refresh starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Pair<NovelCollectionDao, PageInfoItemDao>>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
