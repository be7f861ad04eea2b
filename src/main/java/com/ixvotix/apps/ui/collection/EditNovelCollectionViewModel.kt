/*
 * Provides the paged list of novels in one collection, sorted by a chosen order. Each call builds
 * a new repository over the collection service from RetrofitBuilder.defaultV20() and returns that
 * repository's flow, cached in viewModelScope.
 */
package com.ixvotix.apps.ui.collection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.ixvotix.DDAL.api.core.RetrofitBuilder
import com.ixvotix.apps.data.api.ApiService
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.ui.filter.FilterType.CollectionSort

import kotlinx.coroutines.flow.Flow

class EditNovelCollectionViewModel : ViewModel() {

    private var novelCollectionRepository: NovelCollectionListRepository? = null
    private var currentResultList: Flow<PagingData<NovelCollectionDao>>? = null
    /**
     * Used as the default id when getNovelCollectionList is called without one.
     */
    private var collectionId: String = ""

    fun getNovelCollectionList(
        id: String = this.collectionId,
        filter: CollectionSort = CollectionSort.SORT_ADD_NOVEL
    ): Flow<PagingData<NovelCollectionDao>> {
        novelCollectionRepository = NovelCollectionListRepository(
            ApiService(RetrofitBuilder.defaultV20()).collectionService
        )

        // cachedIn lets collectors share loaded pages for the ViewModel's lifetime, so
        // re-collecting does not restart paging. Each call still makes a separate cached flow.
        val newResult = novelCollectionRepository!!
            .getNovelCollectionList(id, filter)
            .cachedIn(viewModelScope)
        currentResultList = newResult

        return newResult
    }
}
