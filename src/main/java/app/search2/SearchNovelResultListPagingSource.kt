/*
 * Loads numbered pages of novel search results for the paging library, starting at page 1. Each
 * load sends the filter values and the extra query map to the search service, turns the returned
 * list into promote items through the repository, and pairs every item with that page's info.
 */
package app.search2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.home.section.PromoteRepository
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.filter.FilterNovelChoiceItem
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import com.ixvotix.apps.core.model.section.NovelSectionCollectionDao
import com.ixvotix.apps.data.api.SearchService
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import com.google.gson.JsonSyntaxException
import java.io.IOException
import retrofit2.HttpException

class SearchNovelResultListPagingSource(
    private var searchService: SearchService,
    private val promoteRepository: PromoteRepository,
    private val filter: FilterNovelChoiceItem,
    private val searchAlsoType: Map<String, String>
) : PagingSource<Int, Pair<PageInfoItemDao, BaseNovelPromoteListItemDao>>() {

    // Picks the page next to the anchor: one after its previous key, or one before its next key
    override fun getRefreshKey(state: PagingState<Int, Pair<PageInfoItemDao, BaseNovelPromoteListItemDao>>): Int? {
        // Example: an anchor in a page with prevKey 2 refreshes from page 3; on the first page
        // prevKey is null, so nextKey 2 minus 1 gives page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<PageInfoItemDao, BaseNovelPromoteListItemDao>> {
        return try {
            val currentPage = params.key ?: 1
            // Without a category item, main falls back to 0 and sub to -1.
            val response = searchService.searchNovelResultList(
                main = filter.categoryItem?.main ?: 0,
                sub = filter.categoryItem?.sub ?: -1,
                novelType = filter.novelType.value,
                endType = filter.endType.value,
                sortBy = filter.orderBy.value,
                ratingType = filter.ratingType.value,
                page = currentPage,
                searchAlsoType = searchAlsoType)
            val searchResultList: PageInfoCollectionItemDao<NovelSectionCollectionDao> = response.data

            val data = promoteRepository.createBaseNovelSectionList(list = searchResultList.list)
            // Every item on a page carries the same page-info object, so consumers can read paging
            // flags from any single item.
            val promoted = data.map { novelPromoteListItemDao ->
                Pair(searchResultList.pageInfo, novelPromoteListItemDao)
            }

            // A null hasPrevious or hasNext counts as false and ends paging in that direction.
            LoadResult.Page(
                data = promoted,
                prevKey = if (searchResultList.pageInfo.hasPrevious == true) currentPage - 1 else null,
                nextKey = if (searchResultList.pageInfo.hasNext == true) currentPage + 1 else null
            )
        } catch (exception: IOException) {
            // Only these three exception types become error results; any other exception still
            // propagates out of load.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        } catch (exception: JsonSyntaxException) {
            return LoadResult.Error(exception)
        }
    }
}
