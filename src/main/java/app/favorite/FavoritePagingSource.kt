/*
 * Pages the user's favorite novels and switches to the search endpoint when search text is
 * present. It tags each item with the server's total item count.
 */
package app.favorite

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.FavoriteService
import java.io.IOException
import retrofit2.HttpException

class FavoritePagingSource(
    private val service: FavoriteService,
    private val textSearch: String?=""
) : PagingSource<Int, Pair<Int, NovelCollectionDao>>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<Int, NovelCollectionDao>> {
        return try {
            // A null key means the first load, which starts at page 1.
            val nextPage = params.key ?: 1

            val response = if (textSearch.isNullOrEmpty()) {
                service.getFavoriteNovelList(nextPage)
            } else {
                service.getSearchResultFavoriteNovelList(nextPage, textSearch)
            }

            // Each item is paired with totalItems, so every row carries the overall count, e.g.
            // (42, novel).
            val responsePairData = response.data.list.map { Pair(response.data.pageInfo.totalItems, it) }
            // A null hasPrevious or hasNext counts as false and ends paging in that direction;
            // otherwise the key moves by one page.
            LoadResult.Page(
                data = responsePairData,
                prevKey = if (response.data.pageInfo.hasPrevious == true) nextPage - 1 else null,
                nextKey = if (response.data.pageInfo.hasNext == true) nextPage + 1 else null
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    /**
     * Reopens at the anchor's page. A closest page with prevKey 2 gives 3, and otherwise one with
     * nextKey 4 gives 3; with no anchor it returns null.
     */
    override fun getRefreshKey(state: PagingState<Int, Pair<Int, NovelCollectionDao>>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
