/*
 * Loads pages of story collections from NovelService for one fixed set of filters and feeds them
 * to the Paging library, with the page number as the key and the server's page info deciding
 * whether neighbouring pages exist.
 */
package com.ixvotix.apps.data.repository.latest

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.ixvotix.apps.data.api.NovelService
import com.ixvotix.apps.data.model.story.StoryCollectionDao

import java.io.IOException

import retrofit2.HttpException

private const val NOVEL_LIST_STARTING_PAGE_INDEX = 1

class QuasaRiaListPagingSource (
    private val novelService: NovelService,
    private val type: String,
    private val mainCategory: Int,
    private val subCategory: Int,
    private val sortBy: Int,
    private val novelType: Int,
    private val isEnd: Int,
) : PagingSource<Int, StoryCollectionDao>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StoryCollectionDao> {
        // The first load has no key, so it starts at page 1.
        val position = params.key ?: NOVEL_LIST_STARTING_PAGE_INDEX

        return try {
            val response = novelService.getQuasaRiaList(
                type = type,
                mainCategory = mainCategory,
                subCategory = subCategory,
                sortBy = sortBy,
                novelType = novelType,
                isEnd = isEnd,
                page = position
            )

            val data = response.data
            val novels = data.list
            // Example: loading page 3 when hasPrevious and hasNext are both true gives prevKey 2
            // and nextKey 4; a false flag ends paging in that direction.
            LoadResult.Page(
                data = novels,
                prevKey = if (data.pageInfo.hasPrevious) (position - 1) else null,
                nextKey = if (data.pageInfo.hasNext) (position + 1) else null
            )
        } catch (exception: IOException) {
            // Network and HTTP failures come back as an error result rather than being thrown;
            // other exceptions still propagate.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, StoryCollectionDao>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Finds the page nearest the scroll anchor and recovers its own number from a
            // neighbour, so prevKey 4 or nextKey 6 both give 5.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
