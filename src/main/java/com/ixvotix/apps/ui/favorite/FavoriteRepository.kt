/*
 * Builds paging flows of favourite stories. Each Pager creates a fresh FavoritePagingSource with
 * pages of 20 and no placeholders, and a search term routes that source to the search endpoint.
 */
package com.ixvotix.apps.ui.favorite

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixvotix.apps.data.api.FavoriteService
import com.ixvotix.apps.data.model.story.StoryCollectionDao
import kotlinx.coroutines.flow.Flow

class FavoriteRepository(
    private val service: FavoriteService
) {
    fun getFavoriteNovelList(): Flow<PagingData<StoryCollectionDao>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
        ),
        pagingSourceFactory = {
            FavoritePagingSource(service)
        }
    ).flow

    /**
     * Each call makes a new Pager, so every new search term starts its own flow from page 1.
     */
    fun getSearchResultFavoriteNovelList(textSearch: String): Flow<PagingData<StoryCollectionDao>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
        ),
        pagingSourceFactory = {
            FavoritePagingSource(service, textSearch)
        }
    ).flow
}
