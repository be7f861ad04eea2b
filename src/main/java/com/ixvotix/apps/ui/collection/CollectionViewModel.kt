/*
 * Backs the collection screens: it holds the collection being shown and the novels picked for it,
 * and reports each server action as a success flag and message pair on a LiveData event. Each
 * network method sends one request through an AppApiClient with a callback. The callback reports
 * success, a server refusal, an HTTP error or a transport failure, all on the same event. The
 * paging methods wrap repository flows, turn each row into a list item, add a header row and cache
 * the pages in viewModelScope. getCollectionDetail fills collectionItemDao, which the ownership
 * check, the visibility check and the novel list header all read, so it has to finish before they
 * give real answers.
 */
package com.ixvotix.apps.ui.collection

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.api2.ApiClient
import app.binding.events.Orientation
import app.common.SingleLiveEvent
import com.ixvotix.apps.libraries.connection.NetworkUtils
import app.novel3.NovelListType
import app.novel3.NovelSortKey
import app.session.UserManager
import analytics3.AnalyticsLogger
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.data.model.collection.CheckSavedCollectionItemDao
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import com.ixvotix.apps.data.model.collection.CreateCollectionItemDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Serves as the screen state for viewing, creating, editing, saving and deleting a collection. The
 * mutable fields below act as the defaults for most request methods, so callers set them before
 * calling those methods.
 */
class CollectionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the Application rather than an Activity, so reading string resources in late callbacks
     * cannot keep a destroyed screen alive.
     */
    private val context: Context = application

    var collectionId: String = ""
    var collectionTitle: String = ""
    var collectionDescription: String = ""
    var collectionImageData: String = ""
    var isHidden: Boolean = false
    /**
     * Null until getCollectionDetail succeeds with a body. While it is null, the ownership check,
     * the visibility check and the novel list header all treat the collection as unknown.
     */
    var collectionItemDao: CollectionItemDao? = null
    /**
     * Read by updateSaveCollection to pick save or unsave, and by the novel list header.
     * checkSaveCollection sets it from the server, and each acknowledged toggle flips it.
     */
    var isSavedCollection: Boolean = false
    /**
     * Only checkIsOwnerCollection writes this, so it stays false until that method runs after the
     * detail has loaded.
     */
    var isOwner: Boolean = false
        private set
    /**
     * Sent to the server as the set's toString text, so ids 3 and 7 go out as "[3, 7]".
     */
    val selectedNovelIds = mutableSetOf<Int>()
    var selectedNovelToSave: String = ""

    /**
     * Sent with the add-to-collection analytics event in addNovelCollectionList.
     */
    var page: String? = null
    var section: String? = null

    private var novelCollectionService: NovelCollectionRepository? = null
    private var collectionService: CollectionService2? = null
    private var novelCollectionFlow: Flow<PagingData<CollectionListItem>>? = null
    private var collectionListFlow: Flow<PagingData<CollectionItemDao>>? = null

    private val _eventCreateCollection = SingleLiveEvent<Pair<String?, String>>()
    val eventCreateCollection: LiveData<Pair<String?, String>> get() = _eventCreateCollection
    private val _eventEditCollection = SingleLiveEvent<Pair<Boolean, String>>()
    val eventEditCollection: LiveData<Pair<Boolean, String>> get() = _eventEditCollection
    /**
     * A plain MutableLiveData, unlike the other events, so it keeps its last value and LiveData
     * hands that value to any observer that subscribes later.
     */
    private val _eventLoadDetailCollection = MutableLiveData<Pair<Boolean, String>>()
    val eventLoadDetailCollection: LiveData<Pair<Boolean, String>> get() = _eventLoadDetailCollection
    private val _eventCheckSavedCollection = SingleLiveEvent<Pair<Boolean?, Boolean?>>()
    val eventCheckSavedCollection: LiveData<Pair<Boolean?, Boolean?>> get() = _eventCheckSavedCollection
    private val _eventDeleteCollection = SingleLiveEvent<Pair<Boolean, String?>>()
    val eventDeleteCollection: LiveData<Pair<Boolean, String?>> get() = _eventDeleteCollection
    private val _eventUpdateSaveCollection = SingleLiveEvent<Pair<Boolean, String?>>()
    val eventUpdateSaveCollection: LiveData<Pair<Boolean, String?>> get() = _eventUpdateSaveCollection
    private val eventStatus = SingleLiveEvent<Pair<Boolean, String?>>()
    private val _eventUpdateNovelToCollection = SingleLiveEvent<Pair<Boolean, String?>>()
    val eventUpdateNovelToCollection: LiveData<Pair<Boolean, String?>> get() = _eventUpdateNovelToCollection

    /**
     * Fallback used by setFilterNovelViewItem for unknown input.
     */
    private var defaultCardType = Orientation.VERTICAL
    var cardType = defaultCardType
    // Default option sorted by Add Novel
    var filterSort = NovelSortKey.SORT_ADD_NOVEL
        private set

    /**
     * With the default arguments, this adds the selected novels to the current collection. A null
     * collectionId skips the request, and no event is sent.
     */
    fun addNovelCollectionList(
        collectionId: String? = this.collectionId,
        novelIds: String = selectedNovelIds.toString(),
        httpService: AppApiClient = AppApiClient(ApiClient.defaultV20()),
    ) {
        // On acknowledged success, the second value of the pair is the collection id, not the
        // server message as in deleteNovelCollection.
        collectionId?.let { it ->
            httpService.addNovelCollection(
                collectionId = it,
                addNovelIds = novelIds,
                object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
                    override fun onResponse(
                        call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                        response: Response<DDResponse<DefaultAcknowledgeItemDao>>,
                    ) {
                        // The event is posted rather than set directly, so this callback can run
                        // on any thread. The observer gets the result on the main thread later.
                        if (response.isSuccessful) {
                            val responseBody = response.body()?.data

                            // A 2xx response still counts as failure unless the body has data with
                            // acknowledged true. In that case the server message, which may be
                            // null, goes to the observer.
                            if (responseBody != null && responseBody.acknowledged) {
                                Timber.tag("TAG_COLLECTION")
                                    .d("addNovelCollectionList success %s", responseBody.acknowledged)
                                AnalyticsLogger.instance.sendEventAddToCollection(page, section)
                                _eventUpdateNovelToCollection.postValue(Pair(true, it))
                            } else {
                                Timber.tag("TAG_COLLECTION").d("addNovelCollectionList not success")
                                _eventUpdateNovelToCollection
                                    .postValue(Pair(false, responseBody?.message))
                            }
                        } else {
                            Timber.tag("TAG_COLLECTION").d("addNovelCollectionList fail%s", response.raw())
                            // On an HTTP error the body is normally absent, so the message here is
                            // usually null.
                            _eventUpdateNovelToCollection
                                .postValue(Pair(false, response.body()?.data?.message))
                        }
                    }

                    override fun onFailure(
                        call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                        t: Throwable,
                    ) {
                        Timber.tag("TAG_COLLECTION").d("addNovelCollectionList fail")
                        // A transport failure sends a fixed Thai-language message rather than a
                        // string resource.
                        _eventUpdateNovelToCollection.postValue((Pair(
                            false,
                            "กรุณาตรวจสอบการเชื่อมต่อ หรือถ้ายัง พบปัญหา กรุณาลองอีกครั้งในภายหลัง"
                        )))
                    }
                },
            )
        }
    }

    /**
     * Stores its result in isOwner as well as returning it. If the user is logged out, the result
     * is false without comparing ids. If the detail has not loaded, the owner id is null.
     */
    fun checkIsOwnerCollection(): Boolean {
        //check ownership
        isOwner = UserManager.getInstance().isLogin() && (collectionItemDao?.ownerId == UserManager.getInstance().getUserId())
        return isOwner
    }

    /**
     * A collection whose hidden flag is false, null or not yet loaded counts as visible. A hidden
     * one is visible only to its owner, which also refreshes isOwner.
     */
    fun checkIsVisibleCollection(): Boolean {
        //check private collection
        return if (collectionItemDao?.hidden == true) {
            checkIsOwnerCollection()
        } else {
            true
        }
    }

    /**
     * Asks the server whether the current user has saved this collection, and stores the answer in
     * isSavedCollection before it sends the event.
     */
    fun checkSaveCollection(
        id: String = collectionId,
        httpService: AppApiClient = AppApiClient(ApiClient.defaultV20()),
    ) {
        httpService.checkSaveCollectionById(
            id = id,
            object : Callback<DDResponse<CheckSavedCollectionItemDao>> {
                override fun onResponse(
                    call: Call<DDResponse<CheckSavedCollectionItemDao>>,
                    response: Response<DDResponse<CheckSavedCollectionItemDao>>,
                ) {
                    if (response.isSuccessful) {
                        Timber.tag("TAG_COLLECTION")
                            .d("checkSaveCollection by id[${collectionId}] : ${response.body()?.data?.isSaved}")
                        // A missing body or flag counts as not saved, so a later
                        // updateSaveCollection will call save.
                        isSavedCollection = response.body()?.data?.isSaved ?: false
                        // The first value tells whether the check succeeded and the second is the
                        // saved state. Failures send (false, false), so observers have to check
                        // the first value before trusting the second.
                        _eventCheckSavedCollection.value = Pair(true, isSavedCollection)
                    } else {
                        Timber.tag("TAG_COLLECTION")
                            .d("checkSaveCollection by id[${collectionId}] not success")
                        _eventCheckSavedCollection.value = Pair(false, false)
                    }
                }

                override fun onFailure(call: Call<DDResponse<CheckSavedCollectionItemDao>>, t: Throwable) {
                    Timber.tag("TAG_COLLECTION")
                        .d("checkSaveCollection by id[${collectionId}] fail")
                    _eventCheckSavedCollection.value = Pair(false, false)
                }
            },
        )
    }

    /**
     * Checks login first and then network. Either check failing sends (null, message) at once
     * without a request. A non-null id in the pair marks a created collection.
     */
    fun createCollection(
        name: String,
        description: String,
        isHidden: Boolean,
        thumb: String? = collectionImageData,
        httpService: AppApiClient = AppApiClient(ApiClient.defaultV20()),
    ) {
        if (UserManager.getInstance().isLogin()) {
            if (NetworkUtils.hasNetworkConnection()) {
                Timber.d("Name : $name \n Description : $description \n iSHidden : $isHidden")
                httpService.createCollection(
                    name = name,
                    description = description,
                    isHidden = isHidden,
                    thumb = thumb,
                    callback = object : Callback<DDResponse<CreateCollectionItemDao>> {
                        override fun onResponse(
                            call: Call<DDResponse<CreateCollectionItemDao>>,
                            response: Response<DDResponse<CreateCollectionItemDao>>,
                        ) {
                            if (response.isSuccessful) {
                                val collectionId = response.body()?.data?.id
                                // Uses the server message when there is one, and falls back to the
                                // local success string.
                                val message = response.body()?.data?.message ?: context.getString(R.string.create_collection_success)
                                // Setting value directly is allowed only on the main thread, so
                                // this relies on the client delivering callbacks there.
                                _eventCreateCollection.value = Pair(collectionId, message)
                            } else {
                                _eventCreateCollection.value = Pair(
                                    null,
                                    context.resources.getString(R.string.message_error_try_again_later),
                                )
                            }
                        }

                        override fun onFailure(call: Call<DDResponse<CreateCollectionItemDao>>, t: Throwable) {
                            _eventCreateCollection.value = Pair(
                                null,
                                context.resources.getString(R.string.message_error_try_again_later),
                            )
                        }
                    },
                )
            } else {
                _eventCreateCollection.value = Pair(
                    null,
                    context.resources.getString(R.string.message_error_try_again_later),
                )
            }
        } else {
            _eventCreateCollection.value = Pair(null, context.resources.getString(R.string.text_request_login))
        }
    }

    /**
     * Deletes the whole collection. A 2xx response with no data counts as failure with a null
     * message, and other failures send a fixed English message.
     */
    fun deleteCollectionById(id: String = collectionId, httpService: AppApiClient = AppApiClient(ApiClient.defaultV20())) {
        httpService.deleteCollectionById(
            id = id,
            object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
                override fun onResponse(
                    call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                    response: Response<DDResponse<DefaultAcknowledgeItemDao>>,
                ) {
                    if (response.isSuccessful) {
                        val isSuccess = response.body()?.data?.acknowledged ?: false
                        val msg = response.body()?.data?.message
                        _eventDeleteCollection.value = Pair(isSuccess, msg)
                    } else {
                        _eventDeleteCollection.value = Pair(false, "delete collection fail.")
                    }
                }

                override fun onFailure(
                    call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                    t: Throwable,
                ) {
                    _eventDeleteCollection.value = Pair(false, "delete collection fail.")
                }
            },
        )
    }

    /**
     * Works like addNovelCollectionList but removes the novels. It shares the same event and sends
     * the server message on success instead of the collection id.
     */
    fun deleteNovelCollection(
        id: String? = this.collectionId,
        novelIds: String = selectedNovelIds.toString(),
        httpService: AppApiClient = AppApiClient(ApiClient.defaultV20()),
    ) {
        // A null id skips the request, and no event is sent.
        id?.let {
            httpService.deleteNovelCollection(
                collectionId = it,
                deleteNovelIds = novelIds,
                object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
                    override fun onResponse(
                        call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                        response: Response<DDResponse<DefaultAcknowledgeItemDao>>,
                    ) {
                        if (response.isSuccessful) {
                            val responseBody = response.body()?.data
                            if (responseBody != null && responseBody.acknowledged) {
                                Timber.tag("TAG_COLLECTION")
                                    .d("deleteNovelCollection success %s", responseBody.acknowledged)
                                _eventUpdateNovelToCollection.value = Pair(true, responseBody.message)
                            } else {
                                Timber.tag("TAG_COLLECTION").d("deleteNovelCollection not success")
                                _eventUpdateNovelToCollection.value = Pair(
                                    false,
                                    responseBody?.message,
                                )
                            }
                        } else {
                            Timber.tag("TAG_COLLECTION").d("deleteNovelCollection fail -- %s", response.raw())
                            _eventUpdateNovelToCollection.value = Pair(false, response.body()?.data?.message)
                        }
                    }

                    override fun onFailure(
                        call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                        t: Throwable,
                    ) {
                        Timber.tag("TAG_COLLECTION").d("addNovelCollectionList fail ]]")
                        _eventUpdateNovelToCollection.value = Pair(
                            false,
                            "กรุณาตรวจสอบการเชื่อมต่อ หรือถ้ายัง พบปัญหา กรุณาลองอีกครั้งในภายหลัง",
                        )
                    }
                },
            )
        }
    }

    /**
     * Uses the same login and network checks as createCollection. The thumbnail defaults to
     * collectionImageData, so that should hold the current image before the call if it is not to
     * be cleared or replaced.
     */
    fun editCollection(
        id: String = collectionId,
        name: String,
        description: String,
        isHidden: Boolean,
        thumb: String = collectionImageData,
        httpService: AppApiClient = AppApiClient(ApiClient.defaultV20()),
    ) {
        if (UserManager.getInstance().isLogin()) {
            if (NetworkUtils.hasNetworkConnection()) {
                Timber.tag("COLLECTION-DETAIL").d("thumb :%s", thumb)
                httpService.editCollection(
                    id,
                    name,
                    description,
                    isHidden,
                    thumb = thumb,
                    callback = object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
                        override fun onResponse(
                            call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                            response: Response<DDResponse<DefaultAcknowledgeItemDao>>,
                        ) {
                            if (response.isSuccessful) {
                                // A 2xx response with no data still counts as success, because a
                                // missing acknowledged flag becomes true here.
                                _eventEditCollection.value = Pair(
                                    response.body()?.data?.acknowledged ?: true,
                                    "แก้ไขข้อมูล Collection  สำเร็จ"
                                )
                            } else {
                                // On an HTTP error the flag falls back to false, so the result is
                                // false unless an error body still has data with acknowledged
                                // true.
                                _eventEditCollection.value = Pair(
                                    response.body()?.data?.acknowledged ?: false,
                                    context.resources.getString(R.string.message_error_try_again_later),
                                )
                            }
                        }

                        override fun onFailure(
                            call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                            t: Throwable,
                        ) {
                            _eventEditCollection.value = Pair(
                                false,
                                context.resources.getString(R.string.message_error_try_again_later),
                            )
                        }
                    },
                )
            } else {
                _eventEditCollection.value = Pair(
                    false,
                    context.resources.getString(R.string.message_error_try_again_later),
                )
            }
        } else {
            _eventEditCollection.value = Pair(false, context.resources.getString(R.string.text_request_login))
        }
    }

    //Get single colection by id
    fun getCollectionDetail(
        id: String = collectionId,
        httpService: AppApiClient = AppApiClient(ApiClient.defaultV20()),
    ) {
        // Loads one collection into collectionItemDao. It does not update isOwner or
        // isSavedCollection, so callers run those checks after a true result.
        httpService.getCollectionDetailById(
            id = id,
            object : Callback<DDResponse<CollectionItemDao>> {
                override fun onFailure(
                    call: Call<DDResponse<CollectionItemDao>>,
                    t: Throwable,
                ) {
                    Timber.tag("TAG_COLLECTION").d("getCollectionDetail fail.")
                    _eventLoadDetailCollection.value = Pair(false, "")
                }

                override fun onResponse(
                    call: Call<DDResponse<CollectionItemDao>>,
                    response: Response<DDResponse<CollectionItemDao>>,
                ) {
                    if (response.isSuccessful) {
                        Timber.tag("TAG_COLLECTION").d("getCollectionDetail success.")
                        val responseBody = response.body()

                        // When a 2xx response has no body, nothing is stored and no event is sent,
                        // so observers wait with no result.
                        responseBody?.apply {
                            collectionItemDao = data
                            _eventLoadDetailCollection.value = Pair(true, "")
                        }

                    } else {
                        Timber.tag("TAG_COLLECTION").d("getCollectionDetail [${collectionId}] not success. ${response.body()}")
                        _eventLoadDetailCollection.value = Pair(false, "")
                    }
                }
            },
        )
    }

    /**
     * Builds a new service and flow each time it is called. The separator lambda returns a row
     * only when before is null, so the single SeparatorCollection comes before the first item and
     * no separator follows any item.
     */
    fun getCollectionList(filter: NovelListType): Flow<PagingData<CollectionListItem2>> {
        collectionService = CollectionService2(AppApiClient(ApiClient.defaultV20()).collectionService)
        return collectionService!!.getCollectionList(filter)
            .map { pagingData -> pagingData.map { CollectionListItem2.CollectionItem(it) } }
            .map { pagingData ->
                pagingData.insertSeparators { before, _ ->
                    if (before == null) {
                        CollectionListItem2.SeparatorCollection(100, filter)
                    } else {
                        null
                    }
                }
            }.cachedIn(viewModelScope)
    }

    /**
     * The flow depends on selectedNovelToSave, so set that first. Each call replaces the stored
     * flow, and the cached pages are kept until the ViewModel is cleared.
     */
    fun getCollectionListWithState(): Flow<PagingData<CollectionItemDao>> {
        collectionService = CollectionService2(AppApiClient(ApiClient.defaultV20()).collectionService)
        collectionListFlow = collectionService!!.getCollectionListToAdd(selectedNovelToSave).cachedIn(viewModelScope)
        return collectionListFlow!!
    }

    /**
     * The list order comes from filterSort by default, so setFilterSortViewItem has to run before
     * this for a changed sort to apply.
     */
    fun getNovelCollectionList(id: String = collectionId, filter: NovelSortKey = filterSort): Flow<PagingData<CollectionListItem>> {
        novelCollectionService = NovelCollectionRepository(AppApiClient(ApiClient.defaultV20()).collectionService)
        novelCollectionFlow = novelCollectionService!!.getNovelCollectionList(id, filter)
            .map { pagingData -> pagingData.map { CollectionListItem.NovelCollectionData(it) } }
            .map { pagingData ->
                pagingData.insertSeparators { before, after ->
                    when {
                        // The header row is built when paging reaches the top of the list, not
                        // when this method is called. It uses the isOwner, isSavedCollection and
                        // detail values current at that moment. If the detail has not loaded, it
                        // is null and no header is added.
                        before == null -> {
                            Timber.tag("TAG_COLLECTION").d("Collection insertSeparators before == null.")
                            collectionItemDao?.let {
                                when {
                                    else -> CollectionListItem.CollectionDetailItem(
                                        isOwner,
                                        isSavedCollection,
                                        it,
                                    )
                                }
                            }
                        }
                        // Rows added after the last item and between items both return null, so
                        // the header is the only extra row.
                        after == null -> {
                            Timber.tag("TAG_COLLECTION").d("Collection insertSeparators after == null.")
                            null
                        }
                        else -> {
                            null
                        }
                    }
                }
            }.cachedIn(viewModelScope)
        return novelCollectionFlow!!
    }

    /**
     * Maps the stored string to an orientation, and any unknown text becomes vertical. For
     * example, the HORIZONTAL value gives HORIZONTAL, and "grid" gives VERTICAL.
     */
    fun setFilterNovelViewItem(cardType: String) {
        Timber.tag("TAG_COLLECTION").d("setFilterNovelViewItem : $cardType")
        this.cardType = when (cardType) {
            Orientation.VERTICAL.value -> Orientation.VERTICAL

            Orientation.HORIZONTAL.value -> Orientation.HORIZONTAL

            else -> Orientation.VERTICAL
        }
    }

    /**
     * An unrecognised key falls back to sorting by when the novel was added. It affects only flows
     * built after the call.
     */
    fun setFilterSortViewItem(filter: String) {
        filterSort = when (filter) {
            NovelSortKey.SORT_ADD_NOVEL.value -> NovelSortKey.SORT_ADD_NOVEL

            NovelSortKey.SORT_LAST_UPDATE.value -> NovelSortKey.SORT_LAST_UPDATE

            else -> NovelSortKey.SORT_ADD_NOVEL
        }

    }

    /**
     * Toggles the saved state: if isSavedCollection is true it calls unsave, otherwise save. For
     * example, false leads to saveCollection, and an acknowledged reply sets the field to true so
     * the next call unsaves.
     */
    fun updateSaveCollection(
        id: String = collectionId,
        httpService: AppApiClient = AppApiClient(ApiClient.defaultV20()),
    ) {
        val response = object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
            override fun onFailure(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, t: Throwable) {
                _eventUpdateSaveCollection.value =
                    Pair(
                        false,
                        "เกิดข้อผิดพลาด กรุณาตรวจสอบการเชื่อมต่อ"
                    )
            }

            override fun onResponse(
                call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                response: Response<DDResponse<DefaultAcknowledgeItemDao>>,
            ) {
                if (response.isSuccessful) {
                    // A 2xx response with no body sends no event.
                    response.body()?.let {
                        if (it.data?.acknowledged == true) {
                            // The local flag flips only after the server acknowledges. A refusal
                            // or failure leaves it as it was, so a retry sends the same request
                            // again.
                            isSavedCollection = !isSavedCollection
                            Timber.tag("TAG_COLLECTION").d("update save collection : $isSavedCollection")
                            _eventUpdateSaveCollection.value = Pair(true, it.data!!.message)
                        } else {
                            _eventUpdateSaveCollection.value = Pair(false, it.data?.message)
                        }
                    }
                } else {
                    _eventUpdateSaveCollection.value = Pair(
                        false,
                        context.resources.getString(R.string.message_error_try_again_later),
                    )
                }
            }
        }

        // The branch is chosen from the field as it is now. A second call before the first reply
        // arrives sends the same request again.
        when (isSavedCollection) {
            true -> httpService.unSaveCollection(id, response)

            false -> httpService.saveCollection(id, response)
        }
    }
}
