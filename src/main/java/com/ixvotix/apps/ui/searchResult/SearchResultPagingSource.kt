/*
 * Loads search results page by page for Paging 3, keyed by page numbers that start at 1. Each load
 * builds a query map from the non-empty text fields of the search object only. The main, sub,
 * novel type, end type and sort values are passed as separate arguments. The promote repository
 * turns the returned list into list items, and each item is paired with the page info of the page
 * it came from. The hasPrevious and hasNext flags of that page info decide the neighbouring keys.
 * IO, HTTP and JSON syntax failures become error results; any other exception propagates.
 */
package com.ixvotix.apps.ui.searchResult

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import com.ixvotix.apps.core.model.section.NovelSectionCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.NovelService
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import com.google.gson.JsonSyntaxException
import app.api3.SearchObject
import app.home.section.PromoteRepository
import java.io.IOException
import retrofit2.HttpException

class SearchResultPagingSource(
    private val novelService: NovelService,
    private val promoteRepository: PromoteRepository,
    private val searchObject: SearchObject
) : PagingSource<Int, Pair<BaseNovelPromoteListItemDao, PageInfoItemDao>>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<BaseNovelPromoteListItemDao, PageInfoItemDao>> {
        return try {
            // With no key, the load starts at page 1.
            val nextPage = params.key ?: 1
            // Only non-empty search fields are sent as query parameters
            val parameter: MutableMap<String, String> = mutableMapOf()
            if (searchObject.title.isNotEmpty()) {
                parameter["title"] = searchObject.title
            }
            if (searchObject.writer.isNotEmpty()) {
                parameter["writer"] = searchObject.writer
            }
            if (searchObject.description.isNotEmpty()) {
                parameter["description"] = searchObject.description
            }
            if (searchObject.tags.isNotEmpty()) {
                parameter["tags"] = searchObject.tags
            }
            if (searchObject.excludeTitle.isNotEmpty()) {
                parameter["excludeTitle"] = searchObject.excludeTitle
            }
            if (searchObject.excludeWriter.isNotEmpty()) {
                parameter["excludeWriter"] = searchObject.excludeWriter
            }
            if (searchObject.excludeDescription.isNotEmpty()) {
                parameter["excludeDescription"] = searchObject.excludeDescription
            }
            val response: DDResponse<PageInfoCollectionItemDao<NovelSectionCollectionDao>> = novelService.getSearchResult(
                parameter,
                searchObject.main,
                searchObject.sub,
                searchObject.novelType.value,
                searchObject.endType.value,
                searchObject.sortBy.value,
                nextPage
            )
            // Only response.data.list is converted; the page info is attached to each item below.
            val list = promoteRepository.createBaseNovelSectionList(response.data.list)
            // A null or false flag ends paging in that direction. For example, page 3 with
            // hasPrevious true and hasNext false gives prevKey 2 and nextKey null.
            return LoadResult.Page(
                data = list.map {
                    it to response.data.pageInfo
                },
                prevKey = if (response.data.pageInfo.hasPrevious == true) nextPage - 1 else null,
                nextKey = if (response.data.pageInfo.hasNext == true) nextPage + 1 else null
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: JsonSyntaxException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Finds the page closest to the anchor position and rebuilds its own key from a neighbour:
     * prevKey + 1, or else nextKey - 1. For example, a page with prevKey 2 gives 3, and a first
     * page with only nextKey 2 gives 1. The result is null when there is no anchor or no
     * neighbouring key, and load then falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Pair<BaseNovelPromoteListItemDao, PageInfoItemDao>>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
