/*
 * Loads one page of novels per call from the URL and extra query values given at construction,
 * pairing each novel with that page's page info. Keys are 1-based page numbers, and the previous
 * and next keys come from the page-info flags. IOException, HttpException and JsonSyntaxException
 * become LoadResult.Error; any other exception is not caught here.
 */
package com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.PromoteService
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException
import java.io.IOException

class NovelCampaignPagingSource(
    private val promoteService: PromoteService,
    private val url: String,
    private val dynamicParameter: Map<String, String>
) : PagingSource<Int, Pair<PageInfoItemDao, NovelCollectionDao>>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<PageInfoItemDao, NovelCollectionDao>> {
        try {
            // The first load has no key, so it starts at page 1.
            val nextPage = params.key ?: 1
            val response = promoteService.getEbookNovelFromDynamicUrl(
                url,
                nextPage,
                dynamicParameter
            )
            val pageInfo = response.data.pageInfo
            val data = response.data.list.map { Pair(pageInfo, it) }
            // A null flag counts as false; for example page 3 with hasPrevious true and hasNext
            // false gives prevKey 2 and nextKey null, which ends appending.
            return LoadResult.Page(data, if (pageInfo.hasPrevious == true) nextPage - 1 else null, if (pageInfo.hasNext == true) nextPage + 1 else null)
        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        } catch (e: JsonSyntaxException) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Pair<PageInfoItemDao, NovelCollectionDao>>): Int? {
        // Adding 1 to the previous key or subtracting 1 from the next key gives back the anchor
        // page's own number: a closest page with prevKey 4 reloads page 5. A null anchor returns
        // null, so load starts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
