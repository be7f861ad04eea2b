/*
 * Pages ebook search results for the Paging library. load calls SearchService with category,
 * order, sale type and rating taken from the filter, along with the page number and extra query
 * maps. It then passes the returned list through PromoteRepository.createBaseEbookSectionList
 * before pairing each item with the page's pageInfo. Keys are 1-based page numbers, and neighbours
 * are set from hasPrevious and hasNext. IO and HTTP failures are returned as LoadResult.Error.
 */
package app.search2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.home.section.PromoteRepository
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.filter.FilterEbookChoiceItem
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import com.ixvotix.apps.data.api.SearchService
import java.io.IOException
import retrofit2.HttpException

class SearchEbookPagingSource(
    private val searchService: SearchService,
    private val promoteRepository: PromoteRepository,
    private val filter: FilterEbookChoiceItem,
    private val searchAlsoType: Map<String, String>,
    private val screenPositionMap: Map<String, String>?
) : PagingSource<Int, Pair<PageInfoItemDao, BaseNovelPromoteListItemDao>>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<PageInfoItemDao, BaseNovelPromoteListItemDao>> {
        // A null key marks the first load, so paging begins at page 1.
        val page = params.key ?: 1
        return try {
            // With no categoryItem, main is sent as 0 and sub as -1, and a null screenPositionMap
            // is sent as an empty map.
            val response = searchService.searchEbookResultList(
                filter.categoryItem?.main ?: 0,
                filter.categoryItem?.sub ?: -1,
                filter.orderBy.value,
                filter.saleType.type,
                filter.ratingType.value,
                page,
                searchAlsoType,
                screenPositionMap ?: emptyMap()
            )
            val data = response.data
            val baseEbookList = data.list
            // Items are converted before pairing, so the page holds the repository's output rather
            // than the raw response items.
            val sectionEbookList = promoteRepository.createBaseEbookSectionList(baseEbookList)
            val pageInfo = data.pageInfo
            val list = sectionEbookList.map { sectionEbook ->
                pageInfo to sectionEbook
            }

            // Null or false flags stop paging in that direction; page 1 with hasPrevious false
            // gives prevKey null.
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

    override fun getRefreshKey(state: PagingState<Int, Pair<PageInfoItemDao, BaseNovelPromoteListItemDao>>): Int? {
        // Rebuilds the anchor page's key from a neighbour: prevKey 4 plus one or nextKey 6 minus
        // one both give 5.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
