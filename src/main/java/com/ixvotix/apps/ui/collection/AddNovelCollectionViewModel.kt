/*
 * Supplies paged lists of favorite novels to the add-to-collection screen and holds the collection
 * id, title and count set by the activity. Each list call builds a FavoriteRepository over the
 * favorite service. It keeps only the second part of each paged pair and caches the flow in
 * viewModelScope.
 */
package com.ixvotix.apps.ui.collection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.api2.ApiClient
import app.favorite.FavoriteRepository
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.AppApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AddNovelCollectionViewModel : ViewModel() {

    /**
     * One client is built per view model instance.
     */
    private val apiClient = AppApiClient(ApiClient.defaultV20())

    var collectionId: String = ""
    var collectionTitle: String = ""
    var currentNovelTotalCollection: Int = 0

    private var favoriteRepository: FavoriteRepository? = null
    private var favoriteNovelListFlow: Flow<PagingData<NovelCollectionDao>>? = null
    private var lastSearchText: String? = null
    private var searchResultFlow: Flow<PagingData<NovelCollectionDao>>? = null

    /**
     * Every call builds a fresh repository and a new cached flow; unlike the search method, it
     * never hands back an earlier flow.
     */
    fun getFavoriteNovelList(): Flow<PagingData<NovelCollectionDao>> {
        favoriteRepository = FavoriteRepository(apiClient.favoriteService)
        return favoriteRepository!!.getFavoriteNovelList()
            .map { pagingData ->
                pagingData.map { pair -> pair.second }
            }
            .cachedIn(viewModelScope)
            .also { flow ->
                favoriteNovelListFlow = flow
            }
    }

    fun getSearchResultFavoriteNovelList(textSearch: String): Flow<PagingData<NovelCollectionDao>> {
        // Searching "abc" twice returns the same flow without reloading, but "abc", then "abd",
        // then "abc" rebuilds, since only the last text is kept.
        if (textSearch == lastSearchText && searchResultFlow != null) {
            return searchResultFlow!!
        }
        lastSearchText = textSearch
        favoriteRepository = FavoriteRepository(apiClient.favoriteService)
        return favoriteRepository!!.getSearchResultFavoriteNovelList(textSearch)
            .map { pagingData ->
                pagingData.map { pair -> pair.second }
            }
            .cachedIn(viewModelScope)
            .also { flow ->
                searchResultFlow = flow
            }
    }
}
