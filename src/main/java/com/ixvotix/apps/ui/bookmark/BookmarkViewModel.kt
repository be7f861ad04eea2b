/*
 * Runs the bookmark screen's server actions and reports their results. It sends save, delete,
 * delete-all and delete-selected requests through AppApiClient's callback API, then posts each
 * outcome to a SingleLiveEvent that the UI observes. Story ids picked for batch deletion are kept
 * in a set, and totalBookmarkSelected mirrors the set's size. deleteListOfBookmark sends those ids
 * as one comma-joined string. getBookmarkList builds a paging flow cached in viewModelScope and
 * posts the total item count while it maps items. Two LiveData lists observe the WorkManager
 * unique work named by migrationWorkName.
 */
package com.ixvotix.apps.ui.bookmark

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.api2.ApiClient
import app.bookmark2.BookmarkListRepository
import app.common.SingleLiveEvent
import analytics3.AnalyticsLogger
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.GenericRequestResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.bookmark.BookmarkListItemDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class BookmarkViewModel(application: Application) : AndroidViewModel(application) {

    private val context: Context = application

    /**
     * Built once per ViewModel and shared by every request method and by the paging repository.
     */
    private val bookmarkApi = AppApiClient(ApiClient.defaultV20())

    /**
     * Replaced by the repository created in the most recent getBookmarkList call.
     */
    private var bookmarkPagingSource: BookmarkListRepository? = null

    /**
     * Carries the (novelId, chapterId) pair of a save that returned a successful HTTP status.
     */
    private val _eventSaveBookmarkSuccess = SingleLiveEvent<Pair<Int, Int>>()
    val eventSaveBookmarkSuccess: LiveData<Pair<Int, Int>> = _eventSaveBookmarkSuccess

    private val _eventSaveBookmarkFail = SingleLiveEvent<Unit>()
    val eventSaveBookmarkFail: LiveData<Unit> = _eventSaveBookmarkFail

    /**
     * Carries the text shown when a save returns a non-success status: either the server's
     * data.msg or the default error string.
     */
    private val _eventBookmarkOverload = SingleLiveEvent<String>()
    val eventBookmarkOverload: LiveData<String> = _eventBookmarkOverload

    private val _eventDeleteBookmarkSuccess = SingleLiveEvent<Pair<Int, Int>>()
    val eventDeleteBookmarkSuccess: LiveData<Pair<Int, Int>> = _eventDeleteBookmarkSuccess

    private val _eventDeleteBookmarkFail = SingleLiveEvent<Unit>()
    val eventDeleteBookmarkFail: LiveData<Unit> = _eventDeleteBookmarkFail

    /**
     * Both deleteAllBookmark and deleteListOfBookmark post to this event on success.
     */
    private val _eventDeleteListBookmarkSuccess = SingleLiveEvent<Unit>()
    val eventDeleteListBookmarkSuccess: LiveData<Unit> = _eventDeleteListBookmarkSuccess

    /**
     * Receives delete-all transport failures, and every failure of deleteListOfBookmark, including
     * non-success statuses.
     */
    private val _eventDeleteAllBookmarkFail = SingleLiveEvent<Unit>()
    val eventDeleteAllBookmarkFail: LiveData<Unit> = _eventDeleteAllBookmarkFail

    /**
     * Holds the totalItems value from page info and is posted once per mapped item.
     */
    private val _eventListResponse = SingleLiveEvent<Int>()
    val eventListResponse: LiveData<Int> = _eventListResponse

    private val _eventBookmarkRequireSignIn = SingleLiveEvent<Unit>()
    val eventBookmarkRequireSingIn: LiveData<Unit> = _eventBookmarkRequireSignIn

    /**
     * Story ids chosen for batch deletion. Because this is a set, selecting the same id twice
     * counts only once.
     */
    private val _storyIdsSelected = mutableSetOf<String>()
    val storyIdsSelected: Set<String> get() = _storyIdsSelected

    /**
     * Readable from outside, but only selectBookmarkItem and unselectBookmarkItem change it, and
     * both keep it equal to the set's size.
     */
    var totalBookmarkSelected = 0
        private set

    private val workManager = WorkManager.getInstance(application)

    internal val outputWorkInfoItems: LiveData<List<WorkInfo>>

    internal val progressWorkInfoItems: LiveData<List<WorkInfo>>

    private val migrationWorkName = "MIGRATION_BOOKMARK_WORKER"

    /**
     * Holds the flow that getBookmarkList last returned, assigned after cachedIn.
     */
    private var cachedBookmarkList: Flow<PagingData<Pair<BookmarkListItemDao, PageInfoItemDao>>>? = null

    init {
        // Both lists query the same unique work name, so they report the same WorkInfo entries
        // through two LiveData instances.
        outputWorkInfoItems = workManager.getWorkInfosForUniqueWorkLiveData(migrationWorkName)
        progressWorkInfoItems = workManager.getWorkInfosForUniqueWorkLiveData(migrationWorkName)
    }

    private fun deleteBookmark(novelId: Int, chapterId: Int) {
        // Returns early only when both ids are out of range. For example, novelId 0 with chapterId
        // 3 still sends the request.
        if (novelId <= 0 && chapterId <= -1) {
            return
        }
        bookmarkApi.deleteBookmarkById(novelId, chapterId, object :
            Callback<DDResponse<GenericRequestResponse>> {
            override fun onResponse(
                call: Call<DDResponse<GenericRequestResponse>>,
                response: Response<DDResponse<GenericRequestResponse>>
            ) {
                Timber.tag("TAG_BOOKMARK").d("deleteBookmarkById onResponse")
                // A non-success status posts neither event. Only a failed call reaches
                // _eventDeleteBookmarkFail.
                if (response.isSuccessful) {
                    // postValue can be called from whichever thread the callback runs on.
                    _eventDeleteBookmarkSuccess.postValue(Pair(novelId, chapterId))
                }
            }

            override fun onFailure(call: Call<DDResponse<GenericRequestResponse>>, t: Throwable) {
                Timber.tag("TAG_BOOKMARK").d("deleteBookmarkById onFailure: " + t.message)
                _eventDeleteBookmarkFail.postValue(Unit)
            }
        })
    }

    private fun saveBookmark(
        novelId: Int,
        chapterId: Int,
        readPercentage: Int,
        mainCategoryId: Int?,
        subCategoryId: Int?
    ) {
        if (novelId <= 0 && chapterId <= -1) {
            return
        }
        bookmarkApi.saveBookmarkById(novelId, chapterId, readPercentage, object :
            Callback<DDResponse<GenericRequestResponse>> {
            override fun onResponse(
                call: Call<DDResponse<GenericRequestResponse>>,
                response: Response<DDResponse<GenericRequestResponse>>
            ) {
                Timber.tag("TAG_BOOKMARK").d("saveBookmarkById onResponse")
                if (response.isSuccessful) {
                    Timber.tag("TAG_BOOKMARK").d("saveBookmarkById onResponse [${response.code()}]")

                    // Analytics are sent only when both category ids are non-null. The success
                    // event is posted either way.
                    if (mainCategoryId != null && subCategoryId != null) {
                        AnalyticsLogger
                            .instance
                            .sendEventBookmark(novelId, mainCategoryId, subCategoryId)
                    }

                    _eventSaveBookmarkSuccess.postValue(Pair(novelId, chapterId))
                } else {
                    Timber.tag("TAG_BOOKMARK").d("saveBookmarkById onResponse [${response.code()}]")
                    // A missing error body becomes an empty string, which JSONObject rejects, so
                    // control falls into the catch.
                    val errorJson = response.errorBody()?.string() ?: ""
                    // Any parse problem (not JSON, or no data object, or no msg field) yields an
                    // empty message.
                    val errorMsg: CharSequence = try {
                        val jsonObject = JSONObject(errorJson)
                        jsonObject.getJSONObject("data").getString("msg")
                    } catch (e: Exception) {
                        ""
                    }

                    // For example, an error body of {"data":{"msg":"Limit reached"}} posts "Limit
                    // reached". An empty message posts the default error string instead.
                    if (errorMsg.isEmpty()) {
                        _eventBookmarkOverload.postValue(context.getString(R.string.title_error_default))
                    } else {
                        _eventBookmarkOverload.postValue("$errorMsg")
                    }
                }
            }

            override fun onFailure(call: Call<DDResponse<GenericRequestResponse>>, t: Throwable) {
                Timber.tag("TAG_BOOKMARK").d("saveBookmarkById onFailure: " + t.message)
                _eventSaveBookmarkFail.postValue(Unit)
            }
        })
    }

    /**
     * Toggles the bookmark: true means the item is already bookmarked, so it is deleted; false
     * saves it. readPercentage and the category ids are used only when saving.
     */
    fun actionBookmark(
        isBookmark: Boolean,
        novelId: Int,
        chapterId: Int,
        readPercentage: Int,
        mainCategoryId: Int?,
        subCategoryId: Int?
    ) {
        if (isBookmark) {
            deleteBookmark(novelId, chapterId)
        } else {
            saveBookmark(novelId, chapterId, readPercentage, mainCategoryId, subCategoryId)
        }
    }

    fun deleteAllBookmark() {
        bookmarkApi.deleteAllBookmark(object : Callback<DDResponse<GenericRequestResponse>> {
            override fun onResponse(
                call: Call<DDResponse<GenericRequestResponse>>,
                response: Response<DDResponse<GenericRequestResponse>>
            ) {
                Timber.tag("TAG_BOOKMARK").d("deleteAllBookmark onResponse")
                // A non-success status posts nothing. Only onFailure reports an error here.
                if (response.isSuccessful) {
                    _eventDeleteListBookmarkSuccess.postValue(Unit)
                }
            }

            override fun onFailure(call: Call<DDResponse<GenericRequestResponse>>, t: Throwable) {
                Timber.tag("TAG_BOOKMARK").d("deleteAllBookmark onFailure: " + t.message)
                _eventDeleteAllBookmarkFail.postValue(Unit)
            }
        })
    }

    fun deleteListOfBookmark() {
        // An empty selection sends no request and posts no event.
        if (_storyIdsSelected.isEmpty()) {
            return
        }
        // Set.toString gives "[12, 34]". Stripping the brackets and every space leaves "12,34".
        // The selection is not cleared afterwards.
        bookmarkApi.deleteListOfBookmark(_storyIdsSelected.toString()
            .replace("[", "")
            .replace("]", "")
            .replace(" ", ""), object : Callback<DDResponse<GenericRequestResponse>> {
            override fun onResponse(
                call: Call<DDResponse<GenericRequestResponse>>,
                response: Response<DDResponse<GenericRequestResponse>>
            ) {
                Timber.tag("TAG_BOOKMARK").d("deleteListOfBookmark onResponse")
                // Success is posted only for a successful HTTP status; any other status is reported
                // through the delete-all failure event.
                if (response.isSuccessful) {
                    _eventDeleteListBookmarkSuccess.postValue(Unit)
                } else {
                    _eventDeleteAllBookmarkFail.postValue(Unit)
                }
            }

            override fun onFailure(call: Call<DDResponse<GenericRequestResponse>>, t: Throwable) {
                Timber.tag("TAG_BOOKMARK").d("deleteListOfBookmark onFailure: " + t.message)
                _eventDeleteAllBookmarkFail.postValue(Unit)
            }
        })
    }

    fun getBookmarkList(): Flow<PagingData<Pair<BookmarkListItemDao, PageInfoItemDao>>> {
        // Each call creates a new repository and a new flow, which replaces the one previously
        // stored in cachedBookmarkList.
        val bookmarkSource = BookmarkListRepository(bookmarkApi.bookmarkService)
        bookmarkPagingSource = bookmarkSource

        val dataSource = bookmarkSource.getBookmarkList().map { pagingData ->
            pagingData.map { bookmarkData ->
                _eventListResponse.postValue(bookmarkData.second.totalItems)
                // Rebuilds the pair unchanged, so items pass through as they came.
                Pair(bookmarkData.first, bookmarkData.second)
            }
        }

        return dataSource
            .cachedIn(viewModelScope).also { cachedBookmarkList = it }
    }

    fun selectBookmarkItem(storyId: String) {
        // Adding an id that is already present changes nothing, so the count stays the same.
        _storyIdsSelected.add(storyId)
        totalBookmarkSelected = _storyIdsSelected.size
    }

    fun unselectBookmarkItem(storyId: String) {
        // Removing an id that is not selected is a no-op, and the count stays the same.
        _storyIdsSelected.remove(storyId)
        totalBookmarkSelected = _storyIdsSelected.size
    }
}
