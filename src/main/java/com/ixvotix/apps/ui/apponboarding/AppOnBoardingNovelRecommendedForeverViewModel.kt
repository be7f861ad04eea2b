/*
 * Loads onboarding category data and the paged list of recommended novels for the onboarding
 * screens. One path reads a saved selection from shared preferences and, if it is not empty,
 * fetches the category list; another fetches the categories already saved on the server. Both
 * answer through Retrofit callbacks that post to one-shot SingleLiveEvents, using postValue so
 * they work from any callback thread. The selectedGroupCategory value set by the hosting activity
 * decides which paged stream getNovelRecommendedForeverList builds.
 */
package com.ixvotix.apps.ui.apponboarding

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import analytics2.toGroupList
import app.api2.ApiClient
import app.common.SingleLiveEvent
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeCollectionDao
import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeDao
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppOnBoardingNovelRecommendedForeverViewModel(
    private val application: Application,
    private val appOnBoardingRepository: AppOnBoardingRepository
) : AndroidViewModel(application) {
    /**
     * Holds the last stream built by getNovelRecommendedForeverList.
     */
    private var novelRecommendedForeverList: Flow<PagingData<NovelCollectionDao>>? = null
    private val novelApi = AppApiClient(ApiClient.defaultV20())
    /**
     * Filled only by getNovelCategorySelected, which appends with addAll, so calling it twice adds
     * the same entries a second time.
     */
    val novelCategorySelectedList = ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>()
    var isOpenFromDeeplink = false
    var selectedGroupCategory = ""
    /**
     * Written by getSelectedNovelCategoryFromLocal and reset by cleanData; other classes can read
     * it but not set it.
     */
    var selectedGroupCategoryList = ""
        private set
    /**
     * SingleLiveEvent sends each result once, so an observer that subscribes later does not
     * receive a result again.
     */
    private val eventGetNovelCategorySelectedSuccess =
        SingleLiveEvent<ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>>()
    /**
     * The Boolean separates causes: false is posted on a network failure, true on a non-success
     * HTTP response.
     */
    private val eventGetNovelCategorySelectedFailed = SingleLiveEvent<Boolean>()

    private val eventGetNovelCategorySuccess =
        SingleLiveEvent<ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>?>()
    private val eventGetNovelCategoryFailed = SingleLiveEvent<Boolean>()
    /**
     * Posted by both the local-selection path and the server-selection path when there is nothing
     * to show.
     */
    private val eventCategoryListIsEmpty = SingleLiveEvent<Boolean>()

    fun getEventGetNovelCategorySuccess():
            LiveData<ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>?> =
        eventGetNovelCategorySuccess

    fun getEventGetNovelCategoryFailed(): LiveData<Boolean> = eventGetNovelCategoryFailed

    fun getEventGetNovelCategorySelectedSuccess(): LiveData<ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>> =
        eventGetNovelCategorySelectedSuccess

    fun getEventGetNovelCategorySelectedFailed(): LiveData<Boolean> =
        eventGetNovelCategorySelectedFailed

    fun getEventCategoryListIsEmpty(): LiveData<Boolean> = eventCategoryListIsEmpty

    /**
     * The stored string passes through toGroupList and then has all whitespace removed, so "1, 2"
     * becomes "1,2". A null result falls back to "0", which is not empty, so the fetch still runs;
     * only an empty result posts the empty event.
     */
    fun getSelectedNovelCategoryFromLocal() {
        val sharePref = application.getSharedPreferences(
                "com.ixvotix.apps.onboarding",
                Context.MODE_PRIVATE
            )
        var selectedCategoryList =
            sharePref.getString("APP_ON_BOARDING_CATEGORY_SELECTED", "").toGroupList()
        val groupCategory = selectedCategoryList?.replace("\\s".toRegex(), "") ?: "0"
        selectedGroupCategoryList = groupCategory
        if (groupCategory.isEmpty()) {
            eventCategoryListIsEmpty.postValue(true)
        } else {
            fetchNovelCategories()
        }
    }

    fun getNovelCategorySelected() {
        novelApi.getNovelCategoriesSelected(
            object :
                Callback<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>> {
                override fun onFailure(
                    call: Call<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>,
                    t: Throwable
                ) {
                    eventGetNovelCategorySelectedFailed.postValue(false)
                }

                override fun onResponse(
                    call: Call<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>,
                    response: Response<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>
                ) {
                    Timber.tag("TAG_ON_BOARDING")
                        .d("getNovelCategorySelected: onResponse: ${response.body()?.data?.preferences}")
                    // A successful call with no preferences counts as empty, not as a failure; the
                    // return keeps that case from also posting the failure event.
                    if (response.isSuccessful) {
                        val novelSelected = response.body()?.data?.preferences
                        if (novelSelected.isNullOrEmpty()) {
                            eventCategoryListIsEmpty.postValue(true)
                        } else {
                            novelCategorySelectedList.addAll(novelSelected)
                            eventGetNovelCategorySelectedSuccess.postValue(novelSelected)
                        }
                        return
                    }
                    eventGetNovelCategorySelectedFailed.postValue(true)
                }
            })
    }

    /**
     * Posts whatever preferences the body holds, including null when the body or data is missing;
     * it does not send selectedGroupCategoryList with the request.
     */
    private fun fetchNovelCategories() {
        novelApi.getNovelCategory(object : Callback<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>> {
            override fun onResponse(call: Call<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>, response: Response<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>) {
                Timber.tag("TAG_ON_BOARDING").d("getSelectedNovelCategories: onResponse: ${response.body()?.data?.preferences}")
                if(response.isSuccessful) {
                    val listCategory = response.body()?.data?.preferences
                    eventGetNovelCategorySuccess.postValue(listCategory)
                } else {
                    eventGetNovelCategoryFailed.postValue(true)
                }
            }

            override fun onFailure(call: Call<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>, t: Throwable) {
                Timber.tag("TAG_ON_BOARDING").d("getSelectedNovelCategories: onFailed: ${t.message}")
                eventGetNovelCategoryFailed.postValue(false)
            }
        })
    }


    /**
     * Clears only the two selection strings, so novelCategorySelectedList keeps its entries.
     */
    fun cleanData() {
        this.selectedGroupCategory = ""
        this.selectedGroupCategoryList = ""
    }

    /**
     * selectedGroupCategory is read when this is called, so it must be set first. cachedIn keeps
     * loaded pages in viewModelScope, so collectors share them across configuration changes, but
     * every call builds a new stream with its own cache.
     */
    fun getNovelRecommendedForeverList(): Flow<PagingData<NovelCollectionDao>> {
        return appOnBoardingRepository.getNovelRecommendedForeverListStream(selectedGroupCategory)
            .cachedIn(viewModelScope).also {
                novelRecommendedForeverList = it
            }
    }
}
