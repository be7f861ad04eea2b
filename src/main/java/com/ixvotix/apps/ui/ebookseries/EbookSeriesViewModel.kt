/*
 * Loads everything the ebook series screen shows and merges it into one view state for the UI to
 * observe. loadData starts the work: fetchEbookInfo gets the current ebook and, for a release, its
 * series, while a recommended list (for logged-in users) or a similar list fills the suggestion
 * area. Each request writes into its own private LiveData, and the lazy MediatorLiveData copies
 * each new value into the single EbookSeriesViewState. Failures go out as error events, and
 * whether to hide the bottom bar goes out as a separate event. ebookId, ebookType and, optionally,
 * novelId are read by the requests, so they must be set before loadData is called.
 */
package com.ixvotix.apps.ui.ebookseries

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.api2.ApiClient
import app.common.SingleLiveEvent
import app.ebook.EbookType
import app.session.UserManager
import app.state.ErrorType
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import com.ixvotix.apps.data.model.ebook.EbookListDao
import com.ixvotix.apps.ui.ebookseries.model.EbookSeriesViewState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class EbookSeriesViewModel(application: Application) : AndroidViewModel(application) {

    private val ebookApi: AppApiClient = AppApiClient(ApiClient.defaultV20())

    /**
     * Sent with the ebook info and similar-list requests, and used to filter the series list.
     */
    var ebookId = 0
    /**
     * May stay 0, in which case fetchEbookInfo fills it from the ebook info; a non-zero value set
     * beforehand is kept and used for the series request.
     */
    var novelId = 0

    /**
     * Chooses the series path in fetchEbookInfo: RELEASE loads the series from the server, and
     * every other type shows just this ebook as its series.
     */
    var ebookType: EbookType = EbookType.UNKNOWN
    /**
     * Carries the kind of failure from any request: INTERNET_LOST_CONNECTION when the call itself
     * fails, SERVER_FAILED when a response comes back with a non-2xx code.
     */
    private val errorStateData = SingleLiveEvent<ErrorType>()

    /**
     * Posted false when the recommended or similar list has items, and true when the similar list
     * comes back empty.
     */
    private val hideBottomBarEvent = SingleLiveEvent<Boolean>()

    /**
     * Each handler copies the current state with only its own field changed, or starts a new state
     * with defaults for every other field when the value is null (first emission, or after
     * refreshData). MediatorLiveData listens to its sources only while it has an active observer,
     * so the private lists reach this state only while the screen observes it.
     */
    val ebookSeriesViewStateLiveData: MediatorLiveData<EbookSeriesViewState> by lazy {
        MediatorLiveData<EbookSeriesViewState>().apply {

            addSource(accessibilityLiveData) {
                ebookSeriesViewStateLiveData.value =
                        ebookSeriesViewStateLiveData.value?.copy(isAccessibility = it)
                                ?: EbookSeriesViewState(isAccessibility = it)
            }
            addSource(ebookInfoLiveData) {
                ebookSeriesViewStateLiveData.value =
                        ebookSeriesViewStateLiveData.value?.copy(ebookInfo = it)
                                ?: EbookSeriesViewState(ebookInfo = it)
            }
            // ebookType is copied at the moment the series arrives; when no state exists yet, the
            // new state keeps the default ebookType.
            addSource(seriesListLiveData) {
                ebookSeriesViewStateLiveData.value =
                        ebookSeriesViewStateLiveData.value?.copy(
                            ebookSeries = it,
                            ebookType = ebookType
                        )
                                ?: EbookSeriesViewState(ebookSeries = it)
            }
            addSource(youLikeListLiveData) {
                ebookSeriesViewStateLiveData.value =
                        ebookSeriesViewStateLiveData.value?.copy(ebookListOfSuggestion = it)
                                ?: EbookSeriesViewState(ebookListOfSuggestion = it)
            }
            addSource(similarListLiveData) {
                ebookSeriesViewStateLiveData.value =
                        ebookSeriesViewStateLiveData.value?.copy(ebookListOfSimilarEBook = it)
                                ?: EbookSeriesViewState(ebookListOfSimilarEBook = it)
            }
            // This is the only place isLoadingComplete is set, and the only value it receives here
            // is true, from an empty similar list.
            addSource(similarEmptyLiveData) {
                ebookSeriesViewStateLiveData.value =
                        ebookSeriesViewStateLiveData.value?.copy(isLoadingComplete = it)
                                ?: EbookSeriesViewState(isLoadingComplete = it)
            }
        }
    }

    private val youLikeListLiveData by lazy { MutableLiveData<List<EbookCollectionItemDao>>() }

    private val seriesListLiveData by lazy { MutableLiveData<List<EbookCollectionItemDao>>() }

    private val ebookInfoLiveData by lazy { MutableLiveData<EbookCollectionItemDao>() }

    private val accessibilityLiveData by lazy { MutableLiveData<Boolean>() }

    private val similarListLiveData by lazy { MutableLiveData<List<EbookCollectionItemDao>>() }

    private val similarEmptyLiveData by lazy { MutableLiveData<Boolean>() }

    val errorStateLiveData: LiveData<ErrorType>
        get() = errorStateData

    val eventHideBottomBar: LiveData<Boolean>
        get() = hideBottomBarEvent

    /**
     * Requests the recommended section. A non-empty list is shown and the bottom bar kept. An
     * empty list falls back to loadSimilarEbooks, so a single loadData fills at most one of the
     * two suggestion lists. A null body, data or list emits nothing and raises no error.
     */
    private fun loadYouLikeEbooks() {
        ebookApi.getEBookRecommended(
            AppScreen.EBOOK_SUGGEST.value,
            AppSection.EBOOK_FOR_YOU.value,
            object : Callback<DDResponse<EbookListDao>> {
                override fun onFailure(call: Call<DDResponse<EbookListDao>>, t: Throwable) {
                    Timber.tag("TAG_EBOOK").d("loadEBookYouLike:onFailure")
                    errorStateData.postValue(ErrorType.INTERNET_LOST_CONNECTION)

                }

                override fun onResponse(
                    call: Call<DDResponse<EbookListDao>>,
                    response: Response<DDResponse<EbookListDao>>
                ) {
                    if (response.isSuccessful) {
                        Timber.tag("TAG_EBOOK").d("loadEBookYouLike:onResponse true")
                        response.body()?.data?.list?.let { list ->
                            if (list.isNotEmpty()) {
                                // Setting value directly must happen on the main thread, while the
                                // error and bottom-bar events use postValue, which may be called
                                // from any thread.
                                youLikeListLiveData.value = list
                                hideBottomBarEvent.postValue(false)
                            } else {
                                loadSimilarEbooks()
                            }
                        }
                    } else {
                        Timber.tag("TAG_EBOOK").d("loadEBookYouLike:onResponse false")
                        errorStateData.postValue(ErrorType.SERVER_FAILED)

                    }
                }
            })
    }

    private fun loadSeriesEbooks() {
        ebookApi.getEBookSeries(
            novelId,
            AppScreen.EBOOK_SUGGEST,
            AppSection.EBOOK_IN_SET,
            object : Callback<DDResponse<EbookListDao>> {
                override fun onFailure(call: Call<DDResponse<EbookListDao>>, t: Throwable) {
                    Timber.tag("TAG_EBOOK").d("loadEBookSeries:onFailure")
                    errorStateData.postValue(ErrorType.INTERNET_LOST_CONNECTION)

                }

                override fun onResponse(
                    call: Call<DDResponse<EbookListDao>>,
                    response: Response<DDResponse<EbookListDao>>
                ) {
                    if (response.isSuccessful) {
                        Timber.tag("TAG_EBOOK").d("loadEBookSeries:onResponse true")
                        // For example, with ebookId 5 and a list with ids [4, 5, 6], a SAMPLE
                        // keeps [5] and any other type keeps [4, 6].
                        response.body()?.data?.list?.let { list ->
                            // A sample keeps only the current ebook; other types leave it out of the series
                            seriesListLiveData.value =
                                list.filter { if (ebookType == EbookType.SAMPLE) it.id == ebookId else it.id != ebookId }
                        }

                    } else {
                        Timber.tag("TAG_EBOOK").d("loadEBookSeries:onResponse false")
                        errorStateData.postValue(ErrorType.SERVER_FAILED)

                    }
                }
            })
    }

    /**
     * Both calls in this class use the default screen. A non-empty list fills the similar section
     * and keeps the bottom bar. An empty list marks loading complete and asks to hide the bottom
     * bar.
     */
    private fun loadSimilarEbooks(screen: AppScreen = AppScreen.EBOOK_SUGGEST) {
        ebookApi.getFirstPageEBookSimilar(
            ebookId,
            screen.value,
            AppSection.EBOOK_SIMILAR.value,
            object : Callback<DDResponse<EbookListDao>> {
                override fun onFailure(call: Call<DDResponse<EbookListDao>>, t: Throwable) {
                    Timber.tag("TAG_EBOOK").d("loadEBookSimilar:onFailure")
                    errorStateData.postValue(ErrorType.INTERNET_LOST_CONNECTION)

                }

                override fun onResponse(
                    call: Call<DDResponse<EbookListDao>>,
                    response: Response<DDResponse<EbookListDao>>
                ) {
                    if (response.isSuccessful) {
                        Timber.tag("TAG_EBOOK").d("loadEBookSimilar:onResponse true")
                        response.body()?.data?.list?.let { list ->
                            if (list.isNotEmpty()) {
                                similarListLiveData.value = list
                                hideBottomBarEvent.postValue(false)
                            } else {
                                similarEmptyLiveData.value = true
                                hideBottomBarEvent.postValue(true)
                            }
                        }

                    } else {
                        Timber.tag("TAG_EBOOK").d("loadEBookSimilar:onResponse false")
                        errorStateData.postValue(ErrorType.SERVER_FAILED)

                    }
                }
            })
    }

    /**
     * Requests the current ebook, sending ebookId as a string. On success, the steps run in order:
     * accessibility is set before ebookInfo, the item is stored in ebookItemDao, and novelId is
     * filled if it is still 0. Only then is the series path chosen, because loadSeriesEbooks sends
     * that novelId.
     */
    private fun fetchEbookInfo() {
        ebookApi.getEbookInfo(
            ebookId.toString(),
            AppScreen.EBOOK_SUGGEST,
            callback = object : Callback<DDResponse<EbookCollectionItemDao>> {
                override fun onFailure(
                    call: Call<DDResponse<EbookCollectionItemDao>>,
                    t: Throwable
                ) {
                    Timber.tag("TAG_EBOOK").d("loadEbookInfo:onFailure")
                    errorStateData.postValue(ErrorType.INTERNET_LOST_CONNECTION)
                }

                override fun onResponse(
                    call: Call<DDResponse<EbookCollectionItemDao>>,
                    response: Response<DDResponse<EbookCollectionItemDao>>
                ) {
                    if (response.isSuccessful) {
                        Timber.tag("TAG_EBOOK").d("loadEbookInfo:onResponse true")
                        response.body()?.data?.let { result ->
                            accessibilityLiveData.value =
                                result.product.pdf.release.accessibility || result.product.epub.release.accessibility
                            ebookInfoLiveData.value = result
                            ebookItemDao = result
                            if (novelId == 0) {
                                novelId = ebookItemDao.novelId
                            }
                            if (ebookType == EbookType.RELEASE) {
                                loadSeriesEbooks()
                            }else{
                                // Every type other than RELEASE gets a one-item series made of
                                // this ebook, with no second request.
                                seriesListLiveData.value = listOf(ebookItemDao)
                            }
                        }
                    } else {
                        Timber.tag("TAG_EBOOK").d("loadEbookInfo:onResponse false")
                        errorStateData.postValue(ErrorType.SERVER_FAILED)
                    }
                }
            })
    }

    /**
     * Requests are sent only while the state is null, so calling this again on a view model that
     * already holds data does not refetch. The state stays null until the first response reaches
     * the mediator, so a second call before then starts every request again. The info and
     * suggestion requests run side by side, and their results can arrive in either order.
     */
    fun loadData() {
        if (ebookSeriesViewStateLiveData.value == null) {
            fetchEbookInfo()
            if (UserManager.getInstance().isLogin)
                loadYouLikeEbooks()
            else
                loadSimilarEbooks()
        } else {
            Timber.tag("TAG_EBOOK").d("else ebookId:${ebookId}")
        }
    }

    /**
     * Clearing the state reopens the guard in loadData. The old fields are dropped, and the state
     * is rebuilt from whichever response arrives first.
     */
    fun refreshData() {
        if (ebookSeriesViewStateLiveData.value != null)
            ebookSeriesViewStateLiveData.value = null
        loadData()
    }

    /**
     * Assigned only on the success path of fetchEbookInfo; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ebookItemDao: EbookCollectionItemDao

}
