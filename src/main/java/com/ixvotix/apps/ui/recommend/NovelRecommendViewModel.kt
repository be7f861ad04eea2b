/*
 * Backs the novel recommendation screen with a paged list cached in viewModelScope and a
 * first-page list that flows through collectionLiveData into a MediatorLiveData view state. Both
 * loads read novelId at call time, so it must be set first. First-page failures surface as
 * one-shot ErrorType events.
 */
package com.ixvotix.apps.ui.recommend

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.common.SingleLiveEvent
import app.result.Resource
import app.state.ErrorType
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.ui.recommend.recommendlist.NovelRecommendRepository
import com.ixvotix.apps.ui.recommend.recommendprompt.model.NovelRecommendViewState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NovelRecommendViewModel(application: Application, private val novelRecommendRepository: NovelRecommendRepository) : AndroidViewModel(application) {

    /**
     * Defaults to -1. Only 0 skips the first-page load, so -1 still reaches the repository.
     */
    var novelId: Int = -1

    var novelTitle: String = ""

    private val collectionLiveData by lazy { MutableLiveData<List<NovelCollectionDao>>() }

    val novelRecommendViewStateLiveData: MediatorLiveData<NovelRecommendViewState> by lazy {
        MediatorLiveData<NovelRecommendViewState>().also {
            // With no state yet, a 3-item list builds a state that holds just that list. Later
            // emissions copy the state and swap in the list, novelId and novelTitle.
            it.addSource(collectionLiveData) { it ->
                novelRecommendViewStateLiveData.value = when (novelRecommendViewStateLiveData.value) {
                    null -> {
                        NovelRecommendViewState(
                            novelRecommendList = it
                        )
                    }
                    else -> {
                        novelRecommendViewStateLiveData.value?.copy(
                            novelId = novelId,
                            novelTitle = novelTitle,
                            novelRecommendList = it
                        )
                    }
                }
            }
        }
    }

    private val _errorStateLiveData = SingleLiveEvent<ErrorType>()
    val errorStateLiveData: LiveData<ErrorType> get() = _errorStateLiveData

    /**
     * Each call builds a new paging flow, and cachedIn keeps its pages across collectors until
     * viewModelScope is cleared.
     */
    fun getNovelRecommendList() = novelRecommendRepository.getNovelRecommendList(novelId).cachedIn(viewModelScope)

    fun getFirstPageNovelRecommend() {
        if (novelId == 0) return
        novelRecommendRepository.getNovelRecommendFirstList(novelId)
            .onEach {
                // Only Loading carries data into the list here. Error maps to ITEM_NOT_FOUND, and
                // every other Resource maps to SERVER_FAILED.
                when (it) {
                    is Resource.Loading -> {
                        collectionLiveData.value = it.data
                    }
                    is Resource.Error -> {
                        _errorStateLiveData.postValue(ErrorType.ITEM_NOT_FOUND)
                    }
                    else -> {
                        _errorStateLiveData.postValue(ErrorType.SERVER_FAILED)
                    }
                }
            }.catch {
                // Reached when the upstream flow throws, which also ends this collection.
                _errorStateLiveData.postValue(ErrorType.INTERNET_LOST_CONNECTION)
            }.launchIn(viewModelScope)
    }

    fun refreshData() {
        // Clearing to null makes the next emission take the null branch and build a fresh state.
        if (novelRecommendViewStateLiveData.value != null) novelRecommendViewStateLiveData.value = null
        getFirstPageNovelRecommend()
    }
}
