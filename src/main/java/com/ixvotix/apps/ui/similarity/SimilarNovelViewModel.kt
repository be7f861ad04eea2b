/*
 * Holds the similar-items screen's parameters, which the activity sets from its extras, and serves
 * paged lists and title lookups. The paged flows come from the repository and are cached in
 * viewModelScope, so they outlive configuration changes. Title lookups are callback requests that
 * post their results to private single-shot events, which the activity reads through the LiveData
 * getters at the end.
 */
package com.ixvotix.apps.ui.similarity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.api2.ApiClient
import app.common.SingleLiveEvent
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@HiltViewModel
class SimilarNovelViewModel @Inject constructor(
    application: Application,
    private val similarNovelRepository: SimilarNovelRepository
) : AndroidViewModel(application) {

    /**
     * These defaults remain when the activity gets no extras; an empty title is what makes the
     * activity request one.
     */
    var novelTitle = ""
    var novelId = -1
    var ebookId = -1
    var similarType: CollectionType = CollectionType.NOVEL

    var isFirstNested = false

    private val apiService = AppApiClient(ApiClient.defaultV20())
    private val novelTitleEvent = SingleLiveEvent<String>()
    private val novelTitleFailedEvent = SingleLiveEvent<Boolean>()
    private val ebookTitleEvent = SingleLiveEvent<String>()
    private val ebookTitleFailedEvent = SingleLiveEvent<Boolean>()


    /**
     * Each call builds a new pager and a new cache, so two calls do not share loaded pages.
     */
    fun getSimilarEBook(ebookId: Int): Flow<PagingData<EbookCollectionItemDao>> {
        return similarNovelRepository.getSimilarEBook(ebookId).cachedIn(viewModelScope)
    }

    fun getSimilarNovel(novelId: Int): Flow<PagingData<NovelCollectionDao>> {
        return similarNovelRepository.getSimilarNovel(novelId).cachedIn(viewModelScope)
    }

    fun getEbookTitle() {
        // The ebook id is sent as text, while fetchNovelTitle passes its id as an Int.
        apiService.getEbookInfo(ebookId.toString(),
            callback = object : Callback<DDResponse<EbookCollectionItemDao>> {
                override fun onResponse(
                    call: Call<DDResponse<EbookCollectionItemDao>>,
                    response: Response<DDResponse<EbookCollectionItemDao>>,
                ) {
                    // A successful response with no body or no data posts nothing, so the activity
                    // keeps its generic title.
                    if (response.isSuccessful) {
                        response.body()?.data?.let {
                            ebookTitleEvent.postValue(it.name)
                        }
                    } else {
                        // HTTP errors post true and request failures post false; the activity
                        // treats both the same.
                        ebookTitleFailedEvent.postValue(true)
                    }
                }

                override fun onFailure(call: Call<DDResponse<EbookCollectionItemDao>>, t: Throwable) {
                    ebookTitleFailedEvent.postValue(false)
                }
            })
    }

    fun fetchNovelTitle() {
        apiService.getNovelInfo(novelId, object : Callback<DDResponse<NovelCollectionDao>> {
            override fun onResponse(
                call: Call<DDResponse<NovelCollectionDao>>,
                response: Response<DDResponse<NovelCollectionDao>>,
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        novelTitleEvent.postValue(it.data.title)
                    }
                } else {
                    novelTitleFailedEvent.postValue(true)
                }
            }

            override fun onFailure(call: Call<DDResponse<NovelCollectionDao>>, t: Throwable) {
                novelTitleFailedEvent.postValue(false)
            }

        })
    }

    /**
     * Exposed as read-only LiveData, so only this class can post the title events.
     */
    val eventReturnNovelTitle: LiveData<String>
        get() = novelTitleEvent

    val eventReturnNovelTitleFailed: LiveData<Boolean>
        get() = novelTitleFailedEvent

    val eventReturnEbookTitle: LiveData<String>
        get() = ebookTitleEvent

    val eventReturnEbookTitleFailed: LiveData<Boolean>
        get() = ebookTitleFailedEvent
}
