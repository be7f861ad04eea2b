/*
 * Loads numbered pages of promoted novel items from the network for the filters held in its
 * fields. Each load sends the filters and page number to the service. It converts the returned
 * list through the promote repository and turns the response's page flags into the keys of the
 * neighbouring pages.
 */
package app.novel.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.home.section.PromoteRepository
import app.novel3.NovelStatusFilter
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import com.ixvotix.apps.data.api.NovelService
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException
import java.io.IOException

class QuasaRiaPagingSource(
    private val service: NovelService,
    private val promoteRepository: PromoteRepository,
    private val type: String,
    private val mainCategory: Int,
    private val subCategory: Int,
    private val sortBy: String,
    private val novelType: String,
    private val endType: NovelStatusFilter
): PagingSource<Int, BaseNovelPromoteListItemDao>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseNovelPromoteListItemDao> {
        return try {
            // The first load has no key, so paging starts at page 1.
            val dPage = params.key ?: 1
            val dResponse = service.getQuasaRiaList(
                type, mainCategory, subCategory, sortBy, novelType, endType.value, dPage
            )
            val sectionList = promoteRepository.createBaseNovelSectionList(
                dResponse.data.list
            )
            val pageInfo = dResponse.data.pageInfo

            // A null flag counts as false and ends the list in that direction, so on page 1 with
            // hasPrevious false, prevKey is null.
            LoadResult.Page(
                data = sectionList,
                prevKey = if (pageInfo.hasPrevious == true) dPage - 1 else null,
                nextKey = if (pageInfo.hasNext == true) dPage + 1 else null
            )
        } catch (e: IOException) {
            // Only network, HTTP and JSON syntax errors become LoadResult.Error; any other
            // exception propagates out of load.
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        } catch (e: JsonSyntaxException) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BaseNovelPromoteListItemDao>): Int? {
        // Rebuilds the key of the page nearest the anchor: with prevKey 2 the refresh restarts at
        // page 3, and with no prevKey but nextKey 2 it restarts at page 1. With no anchor the
        // result is null, so the refresh starts again from page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
