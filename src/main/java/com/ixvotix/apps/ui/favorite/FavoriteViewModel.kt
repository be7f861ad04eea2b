/*
 * A ViewModel that tracks whether one story is favorited, toggles that state through the API, and
 * builds paged lists of favorites and of favorite search results. Setting novelId triggers
 * checkFavoriteStatus, whose callback updates the favorited flag and pushes one-shot
 * SingleLiveEvent values that the UI observes through the LiveData getters. callApiUpdateFavorite
 * answers with a result message, the new state or a sign-in request. Both list methods rebuild
 * repository from defaultHttpService and map each pair into a NovelItem while posting a count
 * label. Both also cache their flow in viewModelScope, and only the search list is reused when its
 * text is unchanged.
 */
package com.ixvotix.apps.ui.favorite

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.insertSeparators
import androidx.paging.map
import analytics3.AnalyticsLogger
import app.api2.ApiClient
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.GenericRequestResponse
import com.ixvotix.apps.dao.favorite.FavoriteItemDao
import com.ixvotix.apps.data.api.AppApiClient
import app.common.SingleLiveEvent
import app.favorite.FavoriteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.binding.events.Orientation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.session.UserManager
import timber.log.Timber
import analytics2.toStringNumberFormat

class FavoriteViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Backing flag for isFavorited; it starts false, so the first assignment of true emits a menu
     * change.
     */
    private var favorited = false
    private var searchText: String? = null
    private var lastHttpService: AppApiClient? = null

    private lateinit var repository: FavoriteRepository
    private var favoriteNovelFlow: Flow<PagingData<FavoriteListItem>>? = null
    /**
     * Paired with searchText: this flow is returned again only while the requested text matches
     * searchText.
     */
    private var searchResultFlow: Flow<PagingData<FavoriteListItem>>? = null

    var totalItem = 0
    private val context: Context = application

    /**
     * Starts at -1, and the setter checks the status only when the value changes, so setting 5 and
     * then 5 again sends a single request.
     */
    var novelId: Int = -1
        set(value) {
            if (field != value) {
                field = value
                checkFavoriteStatus(value)
            }
        }

    /**
     * When false, checkFavoriteStatus sends no request, even for a logged-in user.
     */
    var callCheck = true

    /**
     * The setter emits through setValue and only on a real change, so assigning the current value
     * notifies nobody.
     */
    var isFavorited: Boolean
        get() = favorited
        set(value) {
            if (favorited != value) {
                favorited = value
                favoriteMenuChange.setValue(value)
            }
        }

    /**
     * Does nothing unless the user is logged in and callCheck is true; the default argument builds
     * a new client on each call.
     */
    fun checkFavoriteStatus(
        storyId: Int,
        httpService: AppApiClient = createHttpService()
    ) {
        if (UserManager.getInstance().isLogin()) {
            if (callCheck) httpService.isFavorite(storyId, object : Callback<DDResponse<FavoriteItemDao>> {
                override fun onFailure(call: Call<DDResponse<FavoriteItemDao>>, t: Throwable) {
                    Timber.d("isFavorite onFailure")
                }

                override fun onResponse(
                    call: Call<DDResponse<FavoriteItemDao>>,
                    response: Response<DDResponse<FavoriteItemDao>>
                ) {
                    // An unsuccessful HTTP status is ignored, so the current favorite state stays
                    // as it was.
                    if (!response.isSuccessful) return

                    Timber.d("isFavorite onResponse:${response.body()?.data?.isFavorite}")

                    // A missing body, data or flag counts as not favorited.
                    favoriteState.setValue(response.body()?.data?.isFavorite ?: false)
                    isFavorited = response.body()?.data?.isFavorite ?: false
                    // Posted whether or not the value changed, so observers get the state even
                    // when the setter above emitted nothing.
                    favoriteMenuChange.postValue(isFavorited)
                }
            })
        }
    }

    /**
     * Each call builds a new client on the default API and records it in lastHttpService.
     */
    private fun createHttpService(): AppApiClient {
        return AppApiClient(ApiClient.defaultV20()).apply {
            lastHttpService = this
        }
    }

    /**
     * The id defaults to novelId as read at call time, and the analytics event is sent before the
     * request goes out.
     */
    fun callApiUpdateFavorite(
        id: Int = novelId,
        httpService: AppApiClient = createHttpService()
    ) {
        if (UserManager.getInstance().isLogin()) {
            AnalyticsLogger.instance.sendEventFavoriteClicked()
            httpService.updateFavorite(id, object : Callback<DDResponse<GenericRequestResponse>> {
                override fun onFailure(call: Call<DDResponse<GenericRequestResponse>>, t: Throwable) {
                    favoriteResult.postValue(context.getString(R.string.text_error_again_please))
                }

                override fun onResponse(
                    call: Call<DDResponse<GenericRequestResponse>>,
                    response: Response<DDResponse<GenericRequestResponse>>
                ) {
                    if (!response.isSuccessful) {
                        favoriteResult.postValue(context.getString(R.string.text_error_again_please))
                        return
                    }

                    // Only an explicit acknowledged value of true counts as success; a null body
                    // or false goes to the else branch.
                    if (response.body()?.data?.acknowledged == true) {
                        val msg = response.body()?.data?.msg
                        favoriteResult.postValue(msg)

                        // The new state comes from the server response, and a missing flag is
                        // treated as false.
                        isFavorited = response.body()?.data?.isFavorite ?: false
                        favoriteMenuChange.postValue(isFavorited)

                    } else {
                        // Uses the envelope's message if present, otherwise the generic error
                        // string.
                        val message = response.body()?.message ?: context.getString(R.string.text_error_again_please)
                        favoriteResult.postValue(message)
                    }
                }
            })

        } else {
            // A signed-out user gets a sign-in request instead of an API call.
            requireSignIn.postValue(true)
        }
    }

    var cardType: Orientation = Orientation.VERTICAL

    private val favoriteState = SingleLiveEvent<Boolean>()
    val isFavorite: LiveData<Boolean>
        get() = favoriteState

    private val favoriteMenuChange = SingleLiveEvent<Boolean>()
    val eventFavoriteMenuChange: LiveData<Boolean>
        get() = favoriteMenuChange

    val selectedNovelIds: MutableSet<Int> = mutableSetOf()

    /**
     * Any id in this set is dropped by the filter step in getFavoriteNovelList.
     */
    val removeNovelIds: MutableSet<Int> = mutableSetOf()

    private val favoriteResult = SingleLiveEvent<String>()
    val eventFavoriteResult: LiveData<String>
        get() = favoriteResult

    private val requireSignIn = SingleLiveEvent<Boolean>()
    val eventRequireSignIn: LiveData<Boolean>
        get() = requireSignIn

    /**
     * Carries the formatted number_of_items label, rebuilt from each mapped item's count.
     */
    private val totalItemsFavorite = SingleLiveEvent<String>()
    val eventTotalItemsFavoriteLiveData: LiveData<String>
        get() = totalItemsFavorite

    private val defaultHttpService = AppApiClient(ApiClient.defaultV20())

    /**
     * Replaces repository and returns a newly cached flow on every call, unlike the search method.
     */
    fun getFavoriteNovelList(): Flow<PagingData<FavoriteListItem>> {
        repository = FavoriteRepository(defaultHttpService.favoriteService)

        return repository.getFavoriteNovelList().map { value ->
            value.map { item ->
                // Each mapped item also refreshes the total count label
                totalItemsFavorite.postValue(
                    context.getString(R.string.number_of_items, item.first.toStringNumberFormat())
                )
                // The first value of each pair feeds the count label and the second becomes the
                // row.
                FavoriteListItem.NovelItem(item.second)
            }
        }.map { value ->
            value.filter { item ->
                !removeNovelIds.contains(item.novelCollectionDao.id)
            }
        }.map { value ->
            value.insertSeparators<FavoriteListItem.NovelItem, FavoriteListItem>(generator = { before, after ->
                null
            })
        }.cachedIn(viewModelScope).also {
            favoriteNovelFlow = it
        }
    }

    fun getSearchResultFavoriteNovelList(textSearch: String): Flow<PagingData<FavoriteListItem>> {
        val lastResult = searchResultFlow

        // For example, searching "abc" twice returns the same flow, while "abd" builds a new one.
        if (textSearch == searchText && lastResult != null) {
            Timber.tag("TAG_SEARCH").d("loadData search text lastResult : $textSearch")
            return lastResult
        }

        // Stored before the flow is built, so the next identical request hits the cache.
        searchText = textSearch

        repository = FavoriteRepository(defaultHttpService.favoriteService)

        Timber.tag("TAG_SEARCH").d("loadData search text newResultList : $textSearch")

        return repository.getSearchResultFavoriteNovelList(textSearch)
            .map { value ->
                value.map { item ->
                    totalItemsFavorite.postValue(
                        context.getString(R.string.number_of_items, item.first.toStringNumberFormat())
                    )
                    FavoriteListItem.NovelItem(item.second)
                }
            }
            .map { value ->
                value.insertSeparators<FavoriteListItem.NovelItem, FavoriteListItem>(generator = { before, after ->
                    if (after == null) {
                        // With no item after, this is the end of the list or an empty result, so
                        // no separator is added and an empty result shows no header.
                        null
                    } else if (before == null) {
                        // Header separator at the beginning of the list
                        FavoriteListItem.SeparatorHeaderItem("")
                    } else {
                        // Nothing is inserted between two adjacent items, so the header is the
                        // only separator.
                        null
                    }
                })
            }.cachedIn(viewModelScope).also {
                // Kept so that the next request with the same text reuses this cached flow.
                searchResultFlow = it
            }
    }

    /**
     * Any string other than HORIZONTAL's value, including unknown ones, leaves cardType as
     * VERTICAL.
     */
    fun setFilterNovelViewItem(cardType: String) {
        //Default VERTICAL
        this.cardType = Orientation.VERTICAL
        if (cardType != Orientation.VERTICAL.value) {
            if (cardType == Orientation.HORIZONTAL.value) {
                this.cardType = Orientation.HORIZONTAL
            }
        }
    }
}
