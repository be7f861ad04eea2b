/*
 * Feeds a novel top list into Paging 3. Each load sends the fixed type and category ids plus a
 * page number to the service, converts the raw list through promoteRepository, and takes neighbour
 * keys from the server's page info. Keys are 1-based page numbers.
 */
package app.novel.toplist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.home.section.PromoteRepository
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import com.ixvotix.apps.data.api.NovelService
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException
import java.io.IOException

class NovelTopListPagingSource constructor(
    private val novelService: NovelService,
    private val promoteRepository: PromoteRepository,
    private val type: String,
    private val mainCategory: Int,
    private val subCategory: Int
) : PagingSource<Int, BaseNovelPromoteListItemDao>() {

    override fun getRefreshKey(state: PagingState<Int, BaseNovelPromoteListItemDao>): Int? {
        // Reloads around the anchor page. For example, a closest page with prevKey 2 gives page 3,
        // or with only nextKey 4 gives page 3. No anchor gives null, so refresh starts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseNovelPromoteListItemDao> {
        return try {
            // The first load has no key and starts at page 1. The requested loadSize is not sent,
            // so the server sets page length.
            val nextPage = params.key ?: 1
            val response = novelService.getNovelTopList(
                type = type,
                mainCategory = mainCategory,
                subCategory = subCategory,
                page = nextPage
            )
            val list = promoteRepository.createBaseNovelSectionList(response.data.list)
            // A null hasPrevious or hasNext counts as false and ends paging in that direction.
            // Page 3 with hasNext gives nextKey 4.
            LoadResult.Page(
                data = list,
                prevKey = if (response.data.pageInfo.hasPrevious == true) nextPage - 1 else null,
                nextKey = if (response.data.pageInfo.hasNext == true) nextPage + 1 else null
            )
        } catch (exception: IOException) {
            // Network, HTTP and JSON parse failures become LoadResult.Error so the pager can
            // retry. Other exceptions propagate.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        } catch (exception: JsonSyntaxException) {
            LoadResult.Error(exception)
        }
    }

}
