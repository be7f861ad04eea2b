/*
 * Loads favourite stories one numbered page at a time for the Paging library, asking the service
 * for either the plain list or a search result, and turns the returned page info into neighbouring
 * page keys.
 */
package com.ixvotix.apps.ui.favorite

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.data.api.FavoriteService
import com.ixvotix.apps.data.model.NovelListCollectionDao
import com.ixvotix.apps.data.model.story.StoryCollectionDao
import java.io.IOException
import retrofit2.HttpException

class FavoritePagingSource(
    private val service: FavoriteService,
    private val textSearch: String? = ""
) : PagingSource<Int, StoryCollectionDao>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StoryCollectionDao> {
        // The first load has no key, so it starts at page 1.
        val page = params.key ?: 1
        return try {
            // A null or empty query falls back to the unfiltered list.
            val response = if (textSearch.isNullOrEmpty()) {
                service.getFavoriteNovelList(page)
            } else {
                service.getSearchResultFavoriteNovelList(page, textSearch)
            }
            val data = response.data as NovelListCollectionDao
            // Keys are page numbers: page 3 with both flags set gives prevKey 2 and nextKey 4,
            // while a false flag ends paging in that direction.
            LoadResult.Page(
                data = data.list,
                prevKey = if (data.pageInfo.hasPrevious) page - 1 else null,
                nextKey = if (data.pageInfo.hasNext) page + 1 else null
            )
        } catch (exception: IOException) {
            // Network and HTTP failures become an error result, and any other exception
            // propagates.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, StoryCollectionDao>): Int? {
        // Derive the page at the anchor from its neighbouring page keys
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
