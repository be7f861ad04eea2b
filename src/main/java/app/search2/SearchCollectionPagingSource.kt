/*
 * Pages collection search results for the Paging library. load fetches one page from SearchService
 * using the filter's orderBy value and the extra searchAlsoType query map, then tags every
 * returned item with that page's pageInfo. Page keys are 1-based integers, and the neighbouring
 * keys come from the pageInfo hasPrevious and hasNext flags. IO and HTTP failures become
 * LoadResult.Error instead of propagating.
 */
package app.search2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.filter.FilterCollectionChoiceItem
import com.ixvotix.apps.data.api.SearchService
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import java.io.IOException
import retrofit2.HttpException

class SearchCollectionPagingSource(
    private val searchService: SearchService,
    private val filter: FilterCollectionChoiceItem,
    private val searchAlsoType: Map<String, String>
) : PagingSource<Int, Pair<PageInfoItemDao, CollectionItemDao>>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<PageInfoItemDao, CollectionItemDao>> {
        // A null key means the initial load, which starts at page 1.
        val page = params.key ?: 1
        return try {
            val response = searchService.searchCollectionResultList(
                filter.orderBy.value,
                page,
                searchAlsoType = searchAlsoType
            )

            val data = response.data
            val collectionList = data.list
            val pageInfo = data.pageInfo
            // Every item in the page is paired with the same pageInfo object.
            val list = collectionList.map { collectionItemDao ->
                pageInfo to collectionItemDao
            }

            // A null or false flag ends paging in that direction; for example, page 3 with hasNext
            // true gives nextKey 4.
            LoadResult.Page(
                data = list,
                prevKey = if (pageInfo.hasPrevious == true) page - 1 else null,
                nextKey = if (pageInfo.hasNext == true) page + 1 else null
            )
        } catch (error: IOException) {
            LoadResult.Error(error)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Pair<PageInfoItemDao, CollectionItemDao>>): Int? {
        // Recovers the anchor's page from a neighbour key: prevKey 2 plus one or nextKey 4 minus
        // one both give 3, and a null anchor yields null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
