/*
 * Drives the chapter reader screen. It loads a novel header and chapter body from the repository
 * flow, keeps the current novel and chapter ids in SavedStateHandle, and sends results to the UI
 * as LiveData and one-shot events. Chapter navigation goes through setChapterId, which fetches
 * only when the id changes and otherwise replays the cached chapterItem. Reading progress flows
 * both ways: insertChapterReadProgress turns a scroll offset into a percentage and stores it, and
 * getChapterScrollPosition turns a pending or stored value back into a scroll target. The
 * favorite, vote and bookmark actions check login or use Retrofit callbacks, and they report back
 * through events; a missing login or an HTTP 401 raises eventRequireSingIn.
 */
package com.ixvotix.apps.ui.novelreader

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import analytics2.getDensity
import analytics2.sendEventBeginCheckout
import analytics2.sendEventPurchase
import analytics2.toUserId
import analytics3.AnalyticsLogger
import analytics3.ReaderViewType
import app.api2.ApiClient
import app.common.SingleLiveEvent
import com.ixvotix.apps.db.dao.ChapterProgressDao
import app.history.domain.InsertVisitingHistoryUseCase
import app.novel.usecase.GetNovelUseCase
import app.novel.usecase.UpsertNovelUseCase
import app.reader.ReaderSettings
import com.ixvotix.apps.libraries.support.ReaderSettingsCompat
import app.result.Resource
import app.session.UserManager
import app.theme.Theme
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.core.model.novel.chapter.InformationChapterPaginationItemDao
import com.ixvotix.apps.core.model.novel.chapter.NovelHeaderChapterItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.GenericRequestResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.model.RecentReadChapterItemDao
import com.ixvotix.apps.workers.MigrateChapterVisitedWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import donation.share.model.ShareStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import novel.usecase.GetChapterReadingScrollPositionUseCase
import novel.usecase.InsertChapterReadUseCase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class NovelReaderViewModel(
    application: Application,
    private val novelReaderRepository: NovelReaderRepository,
    private val insertVisitingHistoryUseCase: InsertVisitingHistoryUseCase,
    private val insertNovelUserCase: UpsertNovelUseCase,
    private val insertChapterReadUseCase: InsertChapterReadUseCase,
    private val getChapterReadingScrollPositionUseCase: GetChapterReadingScrollPositionUseCase,
    private val getNovelUseCase: GetNovelUseCase,
    private val chapterProgressDao: ChapterProgressDao,
    private val state: SavedStateHandle
) : AndroidViewModel(application) {

    var tempIsLiked: Boolean = false

    /**
     * The getter and setter both go through SavedStateHandle under the same key, so the pending
     * comment outlives process recreation.
     */
    var tempActionLikeComment: Comment? = null
        get() {
            return state.get<Comment?>("tempActionLikeComment")
        }
        set(value) {
            field = value
            state.set<Comment?>("tempActionLikeComment", value)
        }


    private val context = application
    private val api = AppApiClient(ApiClient.defaultV20())

    /**
     * Every assignment posts the new item as the current order and asks for an action bar refresh.
     * Changing a field in place, such as isBookmarked or isVoted, does not run this setter and
     * posts nothing.
     */
    var chapterItem: InformationChapterPaginationItemDao =
        InformationChapterPaginationItemDao()
        set(value) {
            field = value
            _eventShowCurrentOrder.postValue(value)
            _eventUpdateActionBarMenu.postValue(true)
        }

    var headerItem: NovelHeaderChapterItemDao = NovelHeaderChapterItemDao()

    /**
     * This is read from SavedStateHandle on each access. It stays -1 until setNovelId stores a
     * positive id.
     */
    val novelId: Int
        get() = state.get<Int>("novelId") ?: -1

    /**
     * This is read from SavedStateHandle on each access. It stays -1 until setChapterId stores an
     * id of 0 or more.
     */
    val chapterId: Int
        get() = state.get<Int>("chapterId") ?: -1

    var theme: Theme = Theme.LIGHT

    /**
     * These are kept only in memory, while the ids in state survive recreation. After a restore,
     * lastChapterId is back to -1, so asking for the same chapter fetches it again instead of
     * replaying the cache.
     */
    private var lastNovelId = -1
    private var lastChapterId = -1

    /**
     * This is never reassigned in this class. Its name is sent as recommendFlag with every chapter
     * fetch.
     */
    private var pageMode = ShareStep.None
    private var scrollDown = false
    val isScrollDown: Boolean
        get() = scrollDown

    // Set when the reader moves to the next or previous chapter
    private var isChangeChapter = false

    private val _showDialogErrorMessage = MutableLiveData<String>()
    private val _eventShowToastMessage = SingleLiveEvent<String>()
    private val _eventRequireSingIn = SingleLiveEvent<Boolean>()
    private val _eventUpdateActionBarMenu = SingleLiveEvent<Boolean>()
    private val _eventUpdateFooterBarMenu = SingleLiveEvent<Boolean>()
    private val _eventReturnToTop = SingleLiveEvent<Boolean>()
    private val _eventLoadingChapter = SingleLiveEvent<Boolean>()

    private val _eventLoadChapterBodySuccess = SingleLiveEvent<String>()
    private val _eventShowCurrentOrder = SingleLiveEvent<InformationChapterPaginationItemDao>()
    private val _eventResponseVoteSuccess = SingleLiveEvent<Pair<PaginationMode, String>>()
    private val _eventResponseVoteFail = SingleLiveEvent<Pair<PaginationMode, String>>()


    /**
     * This is fed only by updateFavoriteNative and exposed read-only through onClickFavoriteEvent.
     */
    private val favoriteChanged = MutableLiveData<Boolean>()
    var onClickFavoriteEvent: LiveData<Boolean> = favoriteChanged
        private set
    private val _eventBookmarkActionBar = SingleLiveEvent<Boolean>()
    private val _eventOpenAddNovelToCollection = SingleLiveEvent<Int>()

    /**
     * This becomes true when getChapterScrollPosition posts a restored position from
     * readPercentage or from the use case. The database fallback does not set it.
     */
    private var restorePosition = false
    val isRestorePosition get() = restorePosition

    private val _chapterProgressLiveData = SingleLiveEvent<Int>()

    val showDialogErrorMessage: LiveData<String> get() = _showDialogErrorMessage
    val eventShowToastMessage: LiveData<String> get() = _eventShowToastMessage
    val eventRequireSingIn: LiveData<Boolean> get() = _eventRequireSingIn
    val eventUpdateActionBarMenu: LiveData<Boolean> get() = _eventUpdateActionBarMenu
    val eventUpdateFooterBarMenu: LiveData<Boolean> get() = _eventUpdateFooterBarMenu
    val eventReturnToTop: LiveData<Boolean> get() = _eventReturnToTop
    val eventLoadingChapter: LiveData<Boolean> get() = _eventLoadingChapter
    val eventLoadChapterBodySuccess: LiveData<String> get() = _eventLoadChapterBodySuccess
    val eventShowCurrentOrder: LiveData<InformationChapterPaginationItemDao> get() = _eventShowCurrentOrder
    val eventResponseVoteSuccess: LiveData<Pair<PaginationMode, String>> get() = _eventResponseVoteSuccess
    val eventResponseVoteFail: LiveData<Pair<PaginationMode, String>> get() = _eventResponseVoteFail
    val eventBookmarkActionBar: LiveData<Boolean> get() = _eventBookmarkActionBar
    val eventOpenAddNovelToCollectionLiveData: LiveData<Int> get() = _eventOpenAddNovelToCollection
    val chapterProgressLiveData: LiveData<Int> get() = _chapterProgressLiveData

    fun setRestorePosition(enable:Boolean) {
        restorePosition = enable
    }

    /**
     * A non-empty body means a chapter is already loaded. It is re-posted with the same body,
     * order and menu events as a fresh load, but without the footer, history and analytics side
     * effects. An empty body falls back to a network fetch.
     */
    private fun fetchFromCacheViewModel() {
        viewModelScope.launch {
            if (chapterItem.body.isNotEmpty()) {
                Timber.tag("TAG_NOVEL_READER")
                    .d("fetchFromCacheViewModel: " + chapterItem.currentOrder)
                _eventLoadChapterBodySuccess.postValue(chapterItem.body)
                _eventShowCurrentOrder.postValue(chapterItem)
                _eventUpdateActionBarMenu.postValue(true)
            } else {
                fetchHeaderChapterBody()
            }
        }
    }

    /**
     * This always refetches, using the ids already held in SavedStateHandle.
     */
    fun restoreState(){
        loadData()
    }
    /**
     * Each call starts a new flow collection in viewModelScope and does not keep the Job. Earlier
     * collections still running are not cancelled, and they also assign headerItem and chapterItem
     * when they finish.
     */
    private fun fetchHeaderChapterBody() {
        // The font size, line height and font family come from the ReaderSettings singleton at
        // call time. The line height is first converted into its query form by
        // ReaderSettingsCompat.
        novelReaderRepository.getNovelHeaderChapterBody(
            novelId = novelId,
            chapterId = chapterId,
            theme = theme,
            recommendFlag = pageMode.name,
            fontSize = ReaderSettings.getInstance().fontSize,
            lineHeight = ReaderSettingsCompat.TransformV1.lineHeightQueryURL(ReaderSettings.getInstance().lineHeight),
            keyFontFamily = ReaderSettings.getInstance().keyFontFamily
        )
            .onEach {
                // Loading shows the spinner and Error hides it. Success does not hide it;
                // hideProgressLoading does that once rendering reports 30 percent.
                when (it) {
                    is Resource.Loading -> {
                        Timber.tag("TAG_NOVEL_READER").e("Resource.Loading")
                        _eventLoadingChapter.postValue(true)
                    }
                    is Resource.Success -> {
                        it.data?.let {
                            // headerItem is assigned before insertNovel, commentVisibility,
                            // insertVisitingHistory and the analytics call, because all of them
                            // read it.
                            headerItem = it.first
                            insertNovel()

                            // Going through the setter here also posts the current order and an
                            // action bar refresh.
                            chapterItem = it.second
                            _eventUpdateFooterBarMenu.postValue(
                                commentVisibility()
                            )

                            _eventLoadChapterBodySuccess.postValue(chapterItem.body)
                            // This records history only when the new chapter has a currentOrder
                            // above -1 and a non-empty novel title.
                            insertVisitingHistory()
                            sendEventViewNovel2()
                        }

                    }
                    is Resource.Error -> {
                        _eventLoadingChapter.postValue(false)
                        // The server message is used, or a generic error string if it is null. The
                        // chapter error code is appended in parentheses.
                        _showDialogErrorMessage.postValue(
                            "${
                                it.message ?: context.getString(
                                    R.string.text_error_again_please
                                )
                            } (${NovelErrorCode.CHAPTER_ERROR.code})"
                        )
                    }
                    else -> Unit
                }
            }.catch {
                // This handles exceptions thrown by the flow itself, as opposed to an emitted
                // Resource.Error. It uses the connection error text and a separate error code.
                Timber.tag("TAG_NOVEL_READER").e("Error: ${it.message}")
                _eventLoadingChapter.postValue(false)
                _showDialogErrorMessage.postValue(
                    "${context.getString(R.string.message_error_connection)} (${NovelErrorCode.CHAPTER_CATCH_ERROR.code})"
                )
            }.launchIn(viewModelScope)
    }

    /**
     * This is the last fallback for saved progress. It looks up a row by user key, novel and
     * chapter, and posts its progress truncated to an Int. It then deletes the novel's rows with
     * deleteByStory. Any exception is sent to Crashlytics and logged, not rethrown.
     */
    private fun getChapterProgressFromAppDatabase() {
        viewModelScope.launch {
            try {
                val chapter = chapterProgressDao.findByChapterId(
                    UserManager.getInstance().isLogin().toUserId(),
                    novelId,
                    chapterId
                )
                chapter?.let {
                    _chapterProgressLiveData.postValue(it.progress.toInt())
                    chapterProgressDao.deleteByStory(novelId)
                }
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                Timber.tag("TAG_NOVEL_READER").e("Error: ${ex.message}")
            }
        }

    }

    /**
     * Ids of 0 or below, and repeats of the last id, are ignored. A new id is saved to state and
     * triggers the migration check.
     */
    fun setNovelId(novelId: Int) {
        if (novelId > 0 && lastNovelId != novelId) {
            lastNovelId = novelId
            state.set("novelId", lastNovelId)
            initMigrateVisitedDatabase()
        }
    }

    /**
     * Negative ids are ignored here; for example, -1 is dropped before it reaches setChapterId.
     */
    fun loadChapterId(chapterId: Int) {
        if (chapterId > -1) {
            setChapterId(chapterId)
        }
    }

    /**
     * A new id of 0 or more is saved and fetched. The same id as last time replays the cache. A
     * different negative id does nothing. Example: with lastChapterId 12, a call with 12 replays
     * the cache and a call with 13 fetches.
     */
    fun setChapterId(chapterId: Int) {
        if (chapterId >= 0 && lastChapterId != chapterId) {
            lastChapterId = chapterId
            state.set("chapterId", lastChapterId)
            fetchHeaderChapterBody()
        } else if (lastChapterId == chapterId) {
            // Same chapter requested again: reuse the loaded body
            fetchFromCacheViewModel()
        }
    }

    /**
     * A null nextId does nothing. Otherwise the fetch starts before isChangeChapter is set.
     */
    fun actionNext() {
        chapterItem.chapterPageInfo.nextId?.let {
            Timber.tag("TAG_NOVEL_READER").d("nextId: ${it}")
            setChapterId(it)
            isChangeChapter = true
        }
    }

    fun actionPrevious() {
        chapterItem.chapterPageInfo.previousId?.let {
            Timber.tag("TAG_NOVEL_READER").d("actionPrevious: ${it}")
            setChapterId(it)
            isChangeChapter = true
        }
    }

    /**
     * This reflects the current headerItem, so it is only meaningful after a successful load.
     */
    fun commentVisibility() = headerItem.isAllowComment

    fun actionOpenAddNovelToCollection() {
        _eventOpenAddNovelToCollection.postValue(novelId)
    }

    fun actionReturnToTop() {
        _eventReturnToTop.postValue(true)
    }

    /**
     * This fetches even when a cached body exists, unlike setChapterId with an unchanged id.
     */
    fun loadData() {
        fetchHeaderChapterBody()
    }

    /**
     * A toast is shown whenever the body carries data. The favorite state changes only when
     * acknowledged is true. A 401 asks for sign-in, other HTTP errors are silent, and network
     * failures show a connection toast.
     */
    fun updateFavorite(novelId: Int) {
        AnalyticsLogger.instance.sendEventFavoriteClicked()
        api.updateFavorite(novelId, object : Callback<DDResponse<GenericRequestResponse>> {
            override fun onResponse(
                call: Call<DDResponse<GenericRequestResponse>>,
                response: Response<DDResponse<GenericRequestResponse>>
            ) {
                if (response.isSuccessful) {
                    response.body()?.data?.let {
                        _eventShowToastMessage.postValue(it.msg)
                        if (it.acknowledged == true) {
                            favorite?.value = it.isFavorite
                            // A null isFavorite is treated as false.
                            updateFavoriteNative(it.isFavorite ?: false)
                        }
                    }
                } else if (response.code() == 401) {
                    _eventRequireSingIn.postValue(true)
                }

            }

            override fun onFailure(call: Call<DDResponse<GenericRequestResponse>>, t: Throwable) {
                _eventShowToastMessage.postValue(context.getString(R.string.message_error_connection))
            }
        })

    }

    /**
     * The flag is toggled rather than set, so two calls for the same chapter cancel out. Ids for
     * any other chapter are ignored.
     */
    fun updateBookmarkValue(novelId: Int,chapterId: Int) {
        if (novelId == this.novelId && chapterId == this.chapterId) {
            chapterItem.isBookmarked = !chapterItem.isBookmarked
        }
    }

    fun updateFavoriteNative(isFavorite: Boolean) {
        favoriteChanged.postValue(isFavorite)
    }

    private var favorite: MutableLiveData<Boolean>? = null

    /**
     * Login is checked before any request. Success needs both an HTTP success and acknowledged ==
     * true; anything else reports the server message or a generic error. The position is echoed
     * back in both events so the UI knows which spot voted.
     */
    fun vote(position: PaginationMode) {
        if (UserManager.getInstance().isLogin()) {
            AnalyticsLogger.instance.sendEventVotedClicked()
            api.voteChapter(novelId, chapterId, object : Callback<DDResponse<GenericRequestResponse>> {
                override fun onResponse(call: Call<DDResponse<GenericRequestResponse>>, response: Response<DDResponse<GenericRequestResponse>>) {
                    val data = response.body()?.data
                    if (response.isSuccessful && data?.acknowledged == true) {
                        chapterItem.isVoted = true
                        _eventResponseVoteSuccess.postValue(Pair(position, data?.msg ?: ""))
                    } else {
                        val msg = response.body()?.data?.msg
                            ?: context.getString(R.string.text_error_again_please)
                        _eventResponseVoteFail.postValue(Pair(position, msg))
                    }
                }

                override fun onFailure(call: Call<DDResponse<GenericRequestResponse>>, t: Throwable) {
                    _eventResponseVoteFail.postValue(
                        Pair(
                            position,
                            context.getString(R.string.message_error_connection)
                        )
                    )
                }
            })
        } else {
            _eventRequireSingIn.postValue(true)
        }
    }

    /**
     * This only gates on login. The bookmark itself is handled by whoever observes the event.
     */
    fun eventBookmarkActionBar() {
        if (UserManager.getInstance().isLogin()) {
            _eventBookmarkActionBar.postValue(true)
        } else {
            _eventRequireSingIn.postValue(true)
        }
    }

    /**
     * While this is true, saveRecentRead writes nothing.
     */
    private var backPressed = false
    /**
     * This waits 500 ms, then takes the first source that has a value. A non-zero readPercentage
     * is converted through calculateScrollPosition and then reset to 0. Otherwise the use-case
     * value is posted as returned, or if that is null, the app database fallback runs. All three
     * sources post to the same LiveData.
     */
    fun getChapterScrollPosition(contentHeight:Int, scaleY: Float,viewHeight:Int) {
        viewModelScope.launch {
            delay(500L)
            if (readPercentage != 0) {
                _chapterProgressLiveData.postValue(calculateScrollPosition(contentHeight,scaleY,viewHeight,readPercentage))
                restorePosition = true
                readPercentage = 0
                return@launch
            }
            getChapterReadingScrollPositionUseCase.execute(
                userId = UserManager.getInstance().isLogin().toUserId(),
                novelId = novelId,
                chapterId = chapterId
            )?.let {
                restorePosition = true
                _chapterProgressLiveData.postValue(it)
            } ?: run {
                getChapterProgressFromAppDatabase()
            }
        }
    }

    fun setIsBackPressed(value: Boolean) {
        backPressed = value
    }

    /**
     * Each call overwrites one fixed preferences key, so only the latest chapter snapshot is kept.
     * apply() writes to disk asynchronously.
     */
    fun saveRecentRead() {
        if (!backPressed) {
            viewModelScope.launch {
                val sharedPreferences =
                    context.getSharedPreferences("com.ixvotix.apps.novel.manager", Context.MODE_PRIVATE)
                val json = Gson().toJson(
                    RecentReadChapterItemDao(
                        novelId,
                        chapterId,
                        headerItem.thumbnail,
                        headerItem.novelTitle,
                        chapterItem.chapterTitle
                    )
                )
                sharedPreferences.edit().putString("com.ixvotix.apps.recent.read", json).apply()
            }
        }
    }

    /**
     * This is a one-shot value where 0 means none pending. getChapterScrollPosition consumes any
     * non-zero value.
     */
    var readPercentage: Int = 0

    /**
     * A null result from getNovelUseCase means the novel is not stored locally yet, so a migration
     * worker is queued. A stored novel leads to nothing.
     */
    private fun initMigrateVisitedDatabase() {
        viewModelScope.launch {
            getNovelUseCase.execute(novelId)?.let {
            } ?: run {
                //start migrate chapter visited
                enqueueMigrateChapterWorker()
            }
        }
    }

    /**
     * This is run after each successful fetch with the newly assigned headerItem. The user key
     * comes from login state through toUserId.
     */
    private fun insertNovel() {
        viewModelScope.launch {
            insertNovelUserCase.execute(
                UserManager.getInstance().isLogin().toUserId(), novelId,
                headerItem.novelTitle,
                headerItem.writerName,
                headerItem.thumbnail
            )
        }

    }

    /**
     * The guard skips chapters without a valid order and headers without a title. The insert flow
     * runs on Dispatchers.IO, and its results are only logged by VisitingHistoryCollector.
     */
    private fun insertVisitingHistory() {
        viewModelScope.launch {
            if (chapterItem.currentOrder <= -1 || headerItem.novelTitle.isEmpty()) {
                return@launch
            }
            insertVisitingHistoryUseCase.execute(
                UserManager.getInstance().isLogin().toUserId(),
                novelId,
                headerItem.novelTitle,
                headerItem.type,
                chapterId,
                chapterItem.chapterTitle,
                headerItem.writerId,
                headerItem.writerName,
                headerItem.thumbnail,
            ).flowOn(Dispatchers.IO).collect(VisitingHistoryCollector)
        }
    }

    /**
     * The request is enqueued with plain enqueue, not as unique work, so each call adds another
     * one-time request carrying the novel id.
     */
    private fun enqueueMigrateChapterWorker() {
        val data = Data.Builder()
            .putInt("com.ixvotix.apps.DATA_NOVEL_ID", novelId)
            .build()
        val request = OneTimeWorkRequestBuilder<MigrateChapterVisitedWorker>()
            .setInputData(data)
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }

    /**
     * Equal offsets count as not scrolling down.
     */
    fun setIsScrollDown(scrollY: Int, oldScrollY: Int) {
        scrollDown = scrollY > oldScrollY
    }


    private fun sendEventViewNovel2() {
        AnalyticsLogger.instance.sendEventViewNovel(
            ReaderViewType.READER,
            novelId,
            headerItem.categoryItemDao.main,
            headerItem.categoryItemDao.sub
        )
    }

    /**
     * Nothing is sent unless both transactionId and chapterItem.commerce are non-null.
     */
    fun sendEventPurchaseAnalytics(transactionId: String?) {
        transactionId?.let {
            chapterItem.commerce?.let {
                it.sendEventPurchase(
                    transactionId,
                    headerItem.categoryItemDao
                )
            }
        }

    }

    fun sendEventBeginCheckoutAnalytics() {
        chapterItem.commerce?.let {
            it.sendEventBeginCheckout(headerItem.categoryItemDao)
        }
    }

    /**
     * Both the raw scrollY and the derived percentage are stored with the header details. The
     * percentage is computed on the calling coroutine before the insert.
     */
    fun insertChapterReadProgress(contentHeight: Int, scaleY: Float, scrollY: Int, viewHeight: Int) {
        viewModelScope.launch {
            val progress = getProgress(contentHeight,scaleY,scrollY,viewHeight)
            insertChapterReadUseCase.execute(
                userId = UserManager.getInstance().isLogin().toUserId(),
                novelId = novelId,
                chapterId = chapterId,
                scrollPosition = scrollY,
                progress = progress,
                title = headerItem.novelTitle,
                ownersAlias = headerItem.writerName,
                thumbnail = headerItem.thumbnail,
                chapterItem.accessible,
                chapterItem.chapterCommerceItemViewState
            )
        }
    }

    /**
     * The content height is scaled to pixels, and the scroll is divided by the scrollable range,
     * clamped to 0..1 and multiplied by 100. Example: density 2, contentHeight 1000, scaleY 1 and
     * viewHeight 800 give a range of 2000 − 800 − 2 = 1198, so scrollY 599 gives 50. A zero range
     * with scrollY 0 gives NaN, which becomes 0. A positive scroll over a zero range is infinite
     * and clamps to 100.
     */
    fun getProgress(contentHeight: Int, scaleY: Float, scrollY: Int, viewHeight: Int): Float {
        val density = context.getDensity()
        val totalHeight = (contentHeight*scaleY*density)
        val diffScroll = (scrollY/(totalHeight - viewHeight - density)).coerceAtLeast(0f).coerceAtMost(1f)
        val progress = (diffScroll * 100)
        return if(progress.isNaN()) 0f else progress
    }



    /**
     * Progress below 30 leaves the spinner up; this method never shows it.
     */
    fun hideProgressLoading(progress:Int) {
        if (progress >= 30) {
            _eventLoadingChapter.postValue(false)
        }
    }

    // Converts a read percentage back into a scroll offset in pixels
    private fun calculateScrollPosition(
        contentHeight: Int,
        scaleY: Float,
        viewHeight: Int,
        progress:Int
    ): Int {
        // This is the inverse of getProgress, truncated to Int. With the numbers from that
        // example, progress 50 gives 1198 × 50 / 100 = 599.
        return (((contentHeight*scaleY*context.getDensity() - viewHeight - context.getDensity()) * progress) / 100).toInt()
    }
}
