/*
 * Loads pages of a ranked novel list for one type and category pair from NovelService for Paging
 * 3. load treats the key as a page number and takes neighbour keys from the response's page flags.
 * getRefreshKey turns the anchor position back into a page number.
 */
package com.ixvotix.apps.data.repository.top

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.ixvotix.apps.data.api.NovelService
import com.ixvotix.apps.data.model.NovelListCollectionDao
import com.ixvotix.apps.data.model.story.StoryCollectionDao

import java.io.IOException

import retrofit2.HttpException

private const val NOVEL_LIST_STARTING_PAGE_INDEX = 1

class NovelTopListPagingSource(
    private val novelService: NovelService,
    private val type: String,
    private val mainCategory: Int,
    private val subCategory: Int
): PagingSource<Int, StoryCollectionDao>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StoryCollectionDao> {
        // A null key means a first load or a refresh with no anchor, so it starts at page 1.
        val position = params.key ?: NOVEL_LIST_STARTING_PAGE_INDEX
        return try {
            val response = novelService.getNovelTopList(type = type, mainCategory = mainCategory, subCategory = subCategory, page = position)
            val data = response.data as? NovelListCollectionDao
                ?: return LoadResult.Error(IllegalStateException("Response contained no page data"))
            val repos = data.list
            // Neighbour keys follow the pageInfo flags, not the list size: page 3 with hasPrevious
            // true and hasNext false gives prevKey 2 and nextKey null, so appending stops.
            LoadResult.Page(
                data = (repos as MutableList<StoryCollectionDao>),
                prevKey = if (data.pageInfo.hasPrevious == true) position - 1 else null,
                nextKey = if (data.pageInfo.hasNext == true) position + 1 else null
            )
        } catch (exception: IOException) {
            // Only IOException, HttpException and missing page data become LoadResult.Error; other exceptions
            // propagate.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, StoryCollectionDao>): Int? {
        // prevKey plus 1, or else nextKey minus 1, recovers the page number of the page nearest
        // the anchor, for example prevKey 4 gives 5.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
