/*
 * Loads a paged list of trending recommended novels for one tag and publishes the growing list
 * through LiveData. Assigning page triggers a fetch, and each successful response appends its
 * items to listResultRecommendTrendDao, reposts a copy, and recomputes totalPage from the reported
 * item count. The fetch reads recommendTrendTagID, so set the tag before changing page. refresh
 * clears the accumulated data and resets the paging counters, which starts loading again from page
 * 1.
 */
package com.ixvotix.apps.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api2.ApiClient
import app.common.SingleLiveEvent
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.NovelListCollectionDao
import com.ixvotix.apps.service.DefaultHttpCache
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchViewModel : ViewModel() {
    /**
     * Assigning the current value does nothing. Any other value at or below zero becomes 1, so
     * changing from 2 to -3 stores 1 and loads page 1.
     */
    var page = 0 // Track the current page being displayed
        set(value) {
            if (field != value) {
                field = if (value <= 0) 1 else value
                // Every page change builds a new AppApiClient.
                loadRecommendPage(recommendTrendTagID, field, createApiService())
            }
        }
    /**
     * This is the item count divided by 20, rounded up, so 45 items gives 3.
     */
    var totalPage = 1 //API total object/20 = totalPage

    private var apiService: AppApiClient? = null

    /**
     * This holds every page loaded so far, and callers can change it from outside because it is
     * public and mutable.
     */
    var listResultRecommendTrendDao = ArrayList<NovelCollectionDao>()
    private val _resultRecommendList = MutableLiveData<List<NovelCollectionDao>>()
    val resultRecommendList: LiveData<List<NovelCollectionDao>>
        get() = _resultRecommendList
    private val objectList = MutableLiveData<List<Any>>()
    private val unitEvent = SingleLiveEvent<Unit>()

    var listSize = 0
        private set
    var isLoading = false
        private set
    var recommendTrendTagID: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
        }


    /**
     * Copies into a new list so observers get a list separate from the accumulator. listSize is
     * then read from the posted value.
     */
    private fun updateRecommendList(listResultNovelCollectionDao: List<NovelCollectionDao>) {
        val list = ArrayList<NovelCollectionDao>()
        list.addAll(listResultNovelCollectionDao)
        _resultRecommendList.value = list
        listSize = resultRecommendList.value?.size ?: 0
        isLoading = false
    }

    private fun loadRecommendPage(
        recommendTrendTagId: String,
        page: Int,
        apiService: AppApiClient
    ) {
        // Pages beyond totalPage are skipped. At the start totalPage is 1, so only page 1 can load
        // until a response sets the real count.
        if (page <= totalPage) {
            isLoading = true
            apiService.getNovelRecommendTrendList(
                "recommend",
                "trend",
                this.recommendTrendTagID,
                page,
                object : Callback<DDResponse<NovelListCollectionDao>> {
                    override fun onResponse(
                        call: Call<DDResponse<NovelListCollectionDao>>,
                        response: Response<DDResponse<NovelListCollectionDao>>
                    ) {
                        // The loading flag is cleared on every response, including unsuccessful
                        // ones that change nothing else.
                        isLoading = false
                        if (response.isSuccessful && response.body() != null) {
                            // Items are appended, never replaced, so the list grows page by page.
                            response.body()?.data?.list?.let { listResultRecommendTrendDao.addAll(it) }
                            updateRecommendList(listResultRecommendTrendDao)
                            // This rounds up: 40 items gives (40 + 19) / 20 = 2. A response
                            // without pageInfo sets 0, which blocks every later page.
                            totalPage =
                                if ((response.body()?.data?.pageInfo != null)) {
                                    response.body()?.data?.pageInfo?.totalItems?.plus(19)?.div(20)!!
                                } else
                                    0
                        }
                    }

                    // A failure only clears the loading flag, leaving the list and totalPage
                    // unchanged.
                    override fun onFailure(call: Call<DDResponse<NovelListCollectionDao>>, t: Throwable) {
                        isLoading = false
                    }
                })
        }
    }

    private fun createApiService(): AppApiClient {
        val dekdApiClient = AppApiClient(ApiClient.defaultV20Cache(DefaultHttpCache))
        apiService = dekdApiClient
        return dekdApiClient
    }
    /**
     * totalPage is reset before page, so the guard in loadRecommendPage lets page 1 through. page
     * = 0 is coerced to 1 and loads unless page was already 0.
     */
    fun refresh() {
        if (!listResultRecommendTrendDao.isEmpty()) {
            listResultRecommendTrendDao.clear()
            // Observers receive null here, not an empty list, and only when the list held items.
            _resultRecommendList.value = null
        }
        totalPage = 1 //API total object/20 = totalPage
        page = 0
        listSize = 0
    }

}
