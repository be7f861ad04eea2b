/*
 * Supplies a collection's paged novels to the UI. Each call builds a new client, repository and
 * Pager, so paging starts again from page 1. The flow is cached in viewModelScope, so its pages
 * are kept when collectors resubscribe while the ViewModel lives.
 */
package com.ixvotix.apps.ui.collection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.api2.ApiClient
import app.novel3.NovelSortKey
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.AppApiClient
import kotlinx.coroutines.flow.Flow

class NovelCollectionViewModel : ViewModel() {

    private var collectionId: String = ""
    private lateinit var repository: NovelCollectionRepository
    private lateinit var collectionList : Flow<PagingData<NovelCollectionDao>>

    /**
     * id defaults to the collectionId field and filter to SORT_ADD_NOVEL.
     */
    fun getNovelCollectionList(id: String = collectionId, filter: NovelSortKey = NovelSortKey.SORT_ADD_NOVEL): Flow<PagingData<NovelCollectionDao>> {
        repository = NovelCollectionRepository(
            AppApiClient(ApiClient.defaultV20()).collectionService
        )
        collectionList = repository.getNovelCollectionList(id, filter).cachedIn(viewModelScope)

        return collectionList
    }
}
