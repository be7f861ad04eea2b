/*
 * Drives a comment screen for one novel: it holds the current comment context, loads the novel's
 * info to decide whether and how comment input is offered, and runs the repository's post, edit,
 * delete, ban and count flows. Callers set the context first with setCommentStateItem, which
 * refetches the novel; the novel response then fills novelCollectionDao and re-evaluates the input
 * controls. Results go to the UI only through the LiveData events exposed by the getter functions.
 * Several methods share commentState, novelCollectionDao and commentTotalJob, so the order of
 * those calls changes what later calls see.
 */
package com.ixvotix.apps.ui.comment

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics2.isPostCommentVisible
import analytics2.toAllowCommentType
import analytics2.toUserId
import analytics3.AnalyticsLogger
import app.api2.ApiClient
import app.binding.model.StickerItem
import app.comment2.CommentFilter
import app.comment2.CommentSort
import app.common.SingleLiveEvent
import timber.log.Timber
import app.result.Resource
import app.session.UserManager
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.core.model.comment.CommentStateItemDao
import com.ixvotix.apps.core.model.comment.StickerItemDao
import com.ixvotix.apps.core.model.comment.sticker.StickerCollectionDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.StickerPackDao
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.service.DefaultHttpCache
import commentprompt.ResetTotalChapterReadUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentViewModel(
    application: Application,
    val commentRepository: CommentRepository,
    private val resetTotalChapterReadUseCase: ResetTotalChapterReadUseCase
) : AndroidViewModel(application) {
    val context: Context = application
    /**
     * Stays -1 until setCommentStateItem receives a non-null state, so fetchNovel and analytics
     * use -1 if called before that.
     */
    var novelId: Int = -1
        private set
    private var currentChapterId: Int = -1
    private var currentCommentId: Int? = null
    private var keyboardShown = false
    /**
     * Filled only by a successful getStickerPackage response and kept until the next successful
     * one.
     */
    var stickerPackageCache: StickerPackDao? = null
    var isStickerKeyboardShow = false
    var isSoftKeyboardShow = false
        private set
    /**
     * Shared context for the screen; sendComment and getCommentTotalByChapterId read their default
     * arguments from it when they are called, and setCommentId and clearCommentId write its
     * commentId.
     */
    var commentState: CommentStateItemDao? = null
    var isReplySubCommentOnly = false
    var isPostCommentVisible = false
        private set
    /**
     * Null until the first novel response; while null, getShowComment returns true and
     * showReplyCommentButton hides the post button.
     */
    var novelCollectionDao: NovelCollectionDao? = null
    /**
     * Kept so a new count request, or hidden comments in updateCommentInput, can cancel the
     * running count collection.
     */
    private var commentTotalJob: Job? = null

    var novelTitle = ""
        private set

    private var pendingId = -1
    private var pendingText = ""

    private var currentPage = 1

    /**
     * One client per ViewModel, used for novel info; the sticker calls build their own clients by
     * default.
     */
    private val apiService = AppApiClient(ApiClient.defaultV20())

    private val eventStickerClick = SingleLiveEvent<StickerItem>()
    private val eventSendCommentSuccess = SingleLiveEvent<Unit>()
    private val eventGetStickerPackSuccess = SingleLiveEvent<StickerPackDao>()
    private val eventGetStickerPackFailed = SingleLiveEvent<String>()
    private val eventGetStickerSuccess =
        SingleLiveEvent<Pair<Int, StickerCollectionDao?>>()
    private val eventGetNovelTitleSuccess = SingleLiveEvent<String>()
    private val eventBanCommentUserLiveData = SingleLiveEvent<String?>()
    private val eventDeleteCommentLiveData = SingleLiveEvent<Pair<Boolean, Comment?>>()
    private val eventEditCommentLiveData = SingleLiveEvent<Triple<Boolean, Comment?, String?>>()
    private val eventCommentChipChecked = SingleLiveEvent<CommentSort>()
    private val eventSetCommentCount = SingleLiveEvent<Int?>()
    private val eventSetViewPagerCurrentPage = SingleLiveEvent<Int>()
    private val eventLoadingLiveData = SingleLiveEvent<Boolean>()
    private val eventClearMessageLiveData = SingleLiveEvent<Unit>()
    private val eventOpenSubComment = SingleLiveEvent<Int>()
    private val eventSetEditCommentLiveData = SingleLiveEvent<Comment>()
    private val eventBackPressedLiveData = SingleLiveEvent<Boolean>()
    private val eventNavigateUpLiveData = SingleLiveEvent<Boolean>()
    private val eventReplyCommentLiveData = SingleLiveEvent<Comment>()
    private val eventShowReturnToTopLiveData = SingleLiveEvent<Boolean>()
    /**
     * Plain MutableLiveData, like the writer-closed-list and reply-button events below, so a newly
     * attached observer receives the latest value again.
     */
    private val eventReturnToTopPage = MutableLiveData<Unit>()
    private val eventShowWriterContactLiveData = SingleLiveEvent<String?>()
    private val eventCommentListClearState = SingleLiveEvent<Unit>()
    private val eventShowCommentRequireLoginLiveData = SingleLiveEvent<Unit>()
    private val eventWriterClosedCommentLiveData = SingleLiveEvent<Unit>()
    private val eventWriterClosedCommentListLiveData = MutableLiveData<Unit>()
    private val eventShowReplyCommentLiveData = MutableLiveData<Boolean>()
    private val eventShowInputCommentLiveData = SingleLiveEvent<Boolean?>()

    /**
     * Receives errors raised with needToGoBack false; the flag travels in the Triple's third slot.
     */
    private val commonErrorMessage: SingleLiveEvent<Triple<String, String, Boolean>> =
        SingleLiveEvent<Triple<String, String, Boolean>>()
    /**
     * Receives errors raised with needToGoBack true, which is the default in triggerErrorMessage.
     */
    private val errorMessage: SingleLiveEvent<Pair<String, String>> =
        SingleLiveEvent<Pair<String, String>>()


    /**
     * Picks which input UI to show from the loaded novel's settings. With comments shown, ALL
     * shows the input with the stored keyboard flag, MEMBER does so only for a logged-in user and
     * otherwise asks for login, and NONE reports comments closed; a null or unmatched type posts
     * none of these, but the post button is still refreshed.
     */
    private fun updateCommentInput() {
        if (novelCollectionDao?.setting?.isShowComment == true) {
            // allowCommentType can be null here, since let is not null-safe; a null value matches
            // no branch.
            novelCollectionDao?.setting?.allowCommentType.let { allowCommentType ->
                when {
                    allowCommentType == CommentFilter.ALL.type -> {
                        eventShowInputCommentLiveData.postValue(commentState?.isShowKeyboard)
                    }

                    allowCommentType == CommentFilter.MEMBER.type -> {
                        if (UserManager.getInstance().isLogin()) {
                            eventShowInputCommentLiveData.postValue(commentState?.isShowKeyboard)
                        } else {
                            eventShowCommentRequireLoginLiveData.postValue(Unit)
                        }
                    }

                    allowCommentType == CommentFilter.NONE.type -> {
                        eventWriterClosedCommentLiveData.postValue(Unit)
                    }
                }
            }
            // Show comment button anyway
            showReplyCommentButton()
        } else {
            // Comments hidden or novel not loaded: stop any count collection and report both the
            // list and the input as closed.
            commentTotalJob?.cancel()
            eventWriterClosedCommentListLiveData.postValue(Unit)
            eventWriterClosedCommentLiveData.postValue(Unit)
        }
    }

    /**
     * Only signals the UI; no list is held here.
     */
    private fun clearCommentList() {
        eventCommentListClearState.postValue(Unit)
    }

    /**
     * The arguments win over the novel's categories; for example, with mainCategoryId null and no
     * novel loaded, the function returns and no analytics event is sent.
     */
    private fun sendCommentEvent(mainCategoryId: Int?, subCategoryId: Int?) {
        val mainCid = mainCategoryId ?: novelCollectionDao?.category?.main ?: return
        val subCid = subCategoryId ?: novelCollectionDao?.category?.sub ?: return
        AnalyticsLogger.instance.sendEventComment(novelId, mainCid, subCid)
    }

    /**
     * On success this fills the title and owner name in commentState, then stores the novel before
     * calling updateCommentInput, which reads novelCollectionDao. Any HTTP failure or network
     * error raises the default error, which asks the screen to go back.
     */
    private fun fetchNovel(httpService: AppApiClient) {
        httpService.getNovelInfo(novelId,
            object : Callback<DDResponse<NovelCollectionDao>> {
                override fun onResponse(
                    call: Call<DDResponse<NovelCollectionDao>>,
                    response: Response<DDResponse<NovelCollectionDao>>
                ) {
                    Timber.tag("TAG_COMMENT_NOVEL").d("fetchStory onResponse")
                    if (response.isSuccessful) {
                        // A successful response with a null body or data changes nothing and posts
                        // no event.
                        response.body()?.data?.let { item ->
                            item.let { novel ->
                                commentState?.novelTitle = novel.title
                                // The owner name comes from the first entry of owners.
                                commentState?.novelOwnerUsername = novel.owners[0].username
                                novelCollectionDao = novel
                                updateCommentInput()
                                eventGetNovelTitleSuccess.postValue(novel.title)
                            }
                        }
                    } else {
                        Timber.d("fetchStory onResponse not successful")
                        triggerErrorMessage()
                    }
                }

                override fun onFailure(call: Call<DDResponse<NovelCollectionDao>>, t: Throwable) {
                    Timber.d("fetchStory onFailed")
                    triggerErrorMessage()
                }

            })
    }

    /**
     * Runs in its own coroutine, so it neither waits for nor depends on the comment post that
     * follows it in sendComment.
     */
    private fun resetTotalChapterReadCommentPrompt() {
        viewModelScope.launch {
            resetTotalChapterReadUseCase.execute(
                UserManager.getInstance().isLogin().toUserId(),
                novelId
            )
        }
    }

    /**
     * Read-only views of the private events, so only this class can post to them.
     */
    fun getEventBackPressedLiveData(): LiveData<Boolean> = eventBackPressedLiveData
    fun getEventBanCommentUserLiveData(): LiveData<String?> = eventBanCommentUserLiveData
    fun getEventClearMessageLiveData(): LiveData<Unit> = eventClearMessageLiveData
    fun getEventCommentChipChecked(): LiveData<CommentSort> = eventCommentChipChecked
    fun getEventCommentListClearState(): LiveData<Unit> = eventCommentListClearState
    fun getEventDeleteCommentLiveData(): LiveData<Pair<Boolean, Comment?>> =
        eventDeleteCommentLiveData

    fun getEventEditCommentLiveData(): LiveData<Triple<Boolean, Comment?, String?>> =
        eventEditCommentLiveData

    fun getEventGetNovelTitleSuccess(): LiveData<String> = eventGetNovelTitleSuccess
    fun getEventGetStickerPackFailed(): LiveData<String> = eventGetStickerPackFailed
    fun getEventGetStickerPackSuccess(): LiveData<StickerPackDao> =
        eventGetStickerPackSuccess

    fun getEventGetStickerSuccess(): LiveData<Pair<Int, StickerCollectionDao?>> =
        eventGetStickerSuccess
    fun getEventLoadingLiveData(): LiveData<Boolean> = eventLoadingLiveData
    fun getEventNavigateUpLiveData(): LiveData<Boolean> = eventNavigateUpLiveData
    fun getEventOpenSubComment(): LiveData<Int> = eventOpenSubComment
    fun getEventReplyCommentLiveData(): LiveData<Comment> = eventReplyCommentLiveData
    fun getEventReturnToTopPage(): LiveData<Unit> = eventReturnToTopPage
    fun getEventSendCommentSuccess(): LiveData<Unit> = eventSendCommentSuccess
    fun getEventSetCommentCount(): LiveData<Int?> = eventSetCommentCount
    fun getEventSetEditCommentLiveData(): LiveData<Comment> = eventSetEditCommentLiveData
    fun getEventSetViewPagerCurrentPage(): LiveData<Int> = eventSetViewPagerCurrentPage
    fun getEventShowCommentRequireLoginLiveData(): LiveData<Unit> =
        eventShowCommentRequireLoginLiveData

    fun getEventShowInputCommentLiveData(): LiveData<Boolean?> =
        eventShowInputCommentLiveData
    fun getEventShowReplyCommentLiveData(): LiveData<Boolean> = eventShowReplyCommentLiveData
    fun getEventShowReturnToTopLiveData(): LiveData<Boolean> = eventShowReturnToTopLiveData
    fun getEventShowWriterContactLiveData(): LiveData<String?> = eventShowWriterContactLiveData
    fun getEventStickerClick(): LiveData<StickerItem> = eventStickerClick

    fun getEventWriterClosedCommentListLiveData(): LiveData<Unit> =
        eventWriterClosedCommentListLiveData

    fun getEventWriterClosedCommentLiveData(): LiveData<Unit> = eventWriterClosedCommentLiveData

    fun getCommonErrorMessage(): LiveData<Triple<String, String, Boolean>> = commonErrorMessage

    /**
     * Treats comments as shown until the novel is loaded.
     */
    fun getShowComment(): Boolean {
        return novelCollectionDao?.setting?.isShowComment ?: true

    }


    /**
     * The outer launch only starts the collection, which launchIn runs in another coroutine in the
     * same scope. Loading and Error emissions both post the message in data.second, which may be
     * null; an exception in the flow posts the generic try-again string.
     */
    fun banCommentUser(
        novelId: Int,
        commentUserId: Int,
        ip: String,
        mode: CommentMode
    ) {
        viewModelScope.launch {
            commentRepository.banComment(
                novelId, commentUserId, ip, mode.mode
            ).onEach { result ->
                if (result is Resource.Loading) {
                    eventBanCommentUserLiveData.postValue(result.data?.second)
                } else if (result is Resource.Error) {
                    eventBanCommentUserLiveData.postValue(result.data?.second)
                }
            }.catch {
                eventBanCommentUserLiveData.postValue(
                    context.getString(
                        R.string.message_error_try_again_later
                    )
                )
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Leaves the sub-comment thread: the count request works again and the UI is told to clear its
     * list.
     */
    fun clearCommentId() {
        commentState?.commentId = null
        clearCommentList()
    }

    fun clearEditComment() {
        commentState?.isEditComment = false
    }

    /**
     * Passes the comment's subCommentId, or null when no comment is given. In this flow a Success
     * emission turns the loading indicator on and a Loading emission carries the outcome, with
     * data.first telling whether the delete went through.
     */
    fun deleteComment(novelId: Int, chapterId: Int, comment: Comment? = null) {
        viewModelScope.launch {
            commentRepository.deleteComment(
                novelId, chapterId, comment?.subCommentId
            ).onEach { result ->
                if (result is Resource.Success) {
                    eventLoadingLiveData.postValue(true)
                } else if (result is Resource.Loading) {
                    eventLoadingLiveData.postValue(false)
                    if (result.data?.first == true) {
                        // Marks the same object the caller passed in, so any holder of that
                        // reference sees it as deleted.
                        comment?.deleted = true
                        eventDeleteCommentLiveData.postValue(Pair(true, comment))
                    } else {
                        eventDeleteCommentLiveData.postValue(Pair(false, comment))
                    }
                } else if (result is Resource.Error) {
                    eventLoadingLiveData.postValue(false)
                    triggerErrorMessage(
                        message = result.message
                            ?: context.getString(R.string.message_error_try_again_later)
                    )
                } else {
                    eventLoadingLiveData.postValue(false)
                }
            }.catch { e ->
                Timber.tag("TAG_COMMENT_NOVEL")
                    .d("deleteComment catch : ${e.message}")
                eventLoadingLiveData.postValue(false)
                // An exception reports the same failure pair as a false outcome, not the error
                // dialog.
                eventDeleteCommentLiveData.postValue(Pair(false, comment))
            }.launchIn(viewModelScope)
        }
    }

    fun eventCommentChipChecked(type: CommentSort) {
        eventCommentChipChecked.postValue(type)
    }

    fun eventSetViewPagerCurrentPage(page: Int) {
        eventSetViewPagerCurrentPage.postValue(page)
    }

    /**
     * Defaults are read from commentState when the call is made, and the call does nothing while a
     * sub-comment thread is open (commentId non-null). Each call cancels the previous count job
     * before starting a new one.
     */
    fun getCommentTotalByChapterId(
        novelId: Int? = commentState?.novelId,
        chapterId: Int? = commentState?.chapterId
    ) {
        if (commentState?.commentId == null) {
            commentTotalJob?.cancel()
            // A null novelId or chapterId ends the job without a request.
            commentTotalJob = viewModelScope.launch {
                if (novelId == null || chapterId == null) {
                    return@launch
                }
                // launchIn(this) makes the collection a child of commentTotalJob, so cancelling
                // that job also stops the collection, unlike the other flows here, which are
                // launched in viewModelScope.
                commentRepository.getCommentTotalByChapterId(novelId, chapterId
                ).onEach { result ->
                    commentState?.totalComment = result
                    eventSetCommentCount.postValue(result)
                }.catch { e ->
                    Timber.tag("TAG_COMMENT_NOVEL")
                        .d("getCommentTotalByChapterId catch : ${e.message}")
                }.launchIn(this)
            }
        }
    }

    fun getErrorMessage(): LiveData<Pair<String, String>> {
        return errorMessage
    }

    /**
     * The default client is built on every call with the HTTP cache. Any failure reports through
     * the sticker-pack failure event, so observers cannot tell it from a pack-list failure.
     */
    fun getStickerById(
        packageId: Int,
        apiService: AppApiClient = AppApiClient(
            ApiClient.defaultOldVersionCache(
                    DefaultHttpCache
                )
        )
    ) {
        apiService.getStickerById(packageId,
            object : Callback<DDResponse<StickerCollectionDao>> {
                override fun onResponse(
                    call: Call<DDResponse<StickerCollectionDao>>,
                    response: Response<DDResponse<StickerCollectionDao>>
                ) {
                    Timber.d("getStickerById onResponse")
                    if (response.isSuccessful) {
                        // setValue, unlike postValue, must run on the main thread, so these
                        // callbacks have to be delivered there; a successful response with a null
                        // body still posts the packageId with null data.
                        eventGetStickerSuccess.value =
                            Pair(packageId, response.body()?.data)
                    }
                }

                override fun onFailure(
                    call: Call<DDResponse<StickerCollectionDao>>,
                    t: Throwable
                ) {
                    Timber.d("getStickerById onFailure: ${t.message}")
                    eventGetStickerPackFailed.value = t.message
                }

            })
    }

    /**
     * The result is cached in stickerPackageCache as well as posted; a non-success response posts
     * its HTTP message as the failure.
     */
    fun getStickerPackage(
        apiService: AppApiClient = AppApiClient(
            ApiClient.defaultOldVersion()
        )
    ) {
        apiService.getStickerPackage(object : Callback<StickerPackDao> {
            override fun onResponse(
                call: Call<StickerPackDao>,
                response: Response<StickerPackDao>
            ) {
                Timber.d("getStickerPackage onResponse")
                if (response.isSuccessful) {
                    // A successful response with a null body clears the cache and posts null.
                    stickerPackageCache = response.body()
                    eventGetStickerPackSuccess.value = response.body()
                } else {
                    eventGetStickerPackFailed.value = response.message()
                }
            }

            override fun onFailure(
                call: Call<StickerPackDao>,
                t: Throwable
            ) {
                Timber.d("getStickerPackage onFailure: ${t.message}")
                eventGetStickerPackFailed.value = t.message
            }

        })
    }

    /**
     * A cached novel without refresh only recomputes the input controls; a refresh or a missing
     * novel triggers a network fetch, which recomputes them when it returns.
     */
    fun loadData(isRefresh: Boolean = false) {
        if (novelCollectionDao != null) {
            if (!isRefresh) {
                updateCommentInput()
            } else {
                fetchNovel(apiService)
            }
        } else {
            fetchNovel(apiService)
        }
    }

    fun navigateUp() {
        eventNavigateUpLiveData.postValue(true)
    }

    fun onBackPressed() {
        eventBackPressedLiveData.postValue(true)
    }

    /**
     * Sends every editable field of the given comment. As in deleteComment, Success shows the
     * loading indicator and Loading carries the outcome in data.first, with the updated comment in
     * data.second.
     */
    fun postEditComment(comment: Comment) {
        viewModelScope.launch {
            commentRepository.editComment(
                comment.novelId,
                comment.chapterId,
                comment.commentId,
                comment.subCommentId,
                comment.lastSubCommentId,
                comment.commentMessage,
                comment.sticker
            ).onEach { result ->
                if (result is Resource.Success) {
                    eventLoadingLiveData.postValue(true)
                } else if (result is Resource.Loading) {
                    eventLoadingLiveData.postValue(false)
                    if (result.data?.first == true) {
                        result.data?.second?.let {
                            // The returned comment takes the list positions of the one being
                            // edited, so the edit event points at the same place in the list.
                            it.positionItemView = comment.positionItemView
                            it.positionPageItemView = comment.positionPageItemView
                        }
                        eventEditCommentLiveData.postValue(
                            Triple(
                                true,
                                result.data?.second,
                                comment.commentMessage
                            )
                        )
                        eventClearMessageLiveData.postValue(Unit)
                    } else {
                        // This failure branch and the catch below post false to the loading event,
                        // like the other failure branches.
                        eventLoadingLiveData.postValue(false)
                        triggerErrorMessage(
                            message = context.getString(
                                R.string.message_error_try_again_later
                            )
                        )
                    }
                } else if (result is Resource.Error) {
                    eventLoadingLiveData.postValue(false)
                    triggerErrorMessage(
                        message = result.message
                            ?: context.getString(R.string.message_error_try_again_later)
                    )
                }
            }.catch {
                eventLoadingLiveData.postValue(false)
                triggerErrorMessage(
                    message = context.getString(
                        R.string.message_error_try_again_later
                    )
                )
            }.launchIn(viewModelScope)
        }
    }

    fun replyComment(comment: Comment) {
        eventReplyCommentLiveData.postValue(comment)
    }

    fun returnToTop() {
        eventReturnToTopPage.postValue(Unit)
    }

    /**
     * Default ids come from commentState when called, or -1 without it; commentId defaults to the
     * open thread, so a message sent while a sub-comment thread is shown goes to that thread. The
     * chapter-read prompt count is reset before posting, whatever the outcome.
     */
    fun sendComment(
        novelId: Int = commentState?.novelId ?: -1,
        chapterId: Int = commentState?.chapterId ?: -1,
        message: String,
        stickerId: Int? = null,
        packageId: Int? = null,
        commentId: Int? = commentState?.commentId,
        mainCategoryId: Int? = null,
        subCategoryId: Int? = null
    ) {
        resetTotalChapterReadCommentPrompt()
        viewModelScope.launch {
            commentRepository.postComment(
                novelId = novelId,
                chapterId = chapterId,
                commentId = commentId,
                message = message,
                stickerItem = if (packageId != null && stickerId != null) {
                    // A sticker is attached only when both ids are present; packageId 3 with
                    // stickerId null sends plain text.
                    StickerItemDao(
                        packageId, stickerId
                    )
                } else {
                    null
                }
            ).onEach { result ->
                if (result is Resource.Success) {
                    eventLoadingLiveData.postValue(true)
                } else if (result is Resource.Loading) {
                    eventLoadingLiveData.postValue(false)
                    // On success, the analytics event is sent before the UI is told to clear its
                    // input.
                    if (result.data?.first == true) {
                        sendCommentEvent(mainCategoryId, subCategoryId)
                        eventSendCommentSuccess.postValue(Unit)
                        eventClearMessageLiveData.postValue(Unit)
                    } else {
                        triggerErrorMessage(
                            message = result.data?.second?.errorMessage
                                ?: context.getString(R.string.message_error_try_again_later)
                        )
                    }
                } else if (result is Resource.Error) {
                    // Status 403 shows the writer-contact message instead of the error dialog; any
                    // other error status goes to triggerErrorMessage.
                    if (result.data?.second?.statusCode == 403) {
                        eventLoadingLiveData.postValue(false)
                        eventShowWriterContactLiveData.postValue(
                            result.data?.second?.errorMessage
                                ?: context.getString(R.string.message_error_try_again_later)
                        )
                    } else {
                        eventLoadingLiveData.postValue(false)
                        triggerErrorMessage(
                            message = result.data?.second?.errorMessage
                                ?: context.getString(R.string.message_error_try_again_later)
                        )
                    }
                } else if (result is Resource.Warning) {
                    // A Warning result never shows its own message, only the generic try-again
                    // string.
                    eventLoadingLiveData.postValue(false)
                    triggerErrorMessage(
                        message = context.getString(
                            R.string.message_error_try_again_later
                        )
                    )
                }
            }.catch {
                eventLoadingLiveData.postValue(false)
                triggerErrorMessage()
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Opens a sub-comment thread; while commentId is set, the chapter count request is skipped.
     */
    fun setCommentId(commentId: Int) {
        commentState?.commentId = commentId
        eventOpenSubComment.postValue(commentId)
    }

    /**
     * Copies the ids and keyboard flag from the new state and replaces commentState, but keeps an
     * already open thread: an old commentId of 42 overrides the new state's commentId. A null
     * argument keeps the old state. Either way the novel is fetched again.
     */
    fun setCommentStateItem(commentState: CommentStateItemDao?) {
        if (commentState != null) {
            novelId = commentState.novelId
            currentChapterId = commentState.chapterId
            currentCommentId = commentState.commentId
            keyboardShown = commentState.isShowKeyboard
            if (this.commentState?.commentId != null) {
                commentState.commentId = this.commentState?.commentId
            }
            this.commentState = commentState
        }
        loadData(true)
    }

    fun setEditComment(commentItem: Comment) {
        commentState?.isEditComment = true
        eventSetEditCommentLiveData.postValue(commentItem)
    }

    fun showReplyCommentButton() {
        val allowCommentType =
            novelCollectionDao?.setting?.allowCommentType?.toAllowCommentType()
        // Any missing link, such as no novel or no setting, leaves the button hidden.
        isPostCommentVisible = allowCommentType != null && allowCommentType.isPostCommentVisible()
        eventShowReplyCommentLiveData.postValue(isPostCommentVisible)
    }

    fun showReturnToTop(isShow: Boolean) {
        eventShowReturnToTopLiveData.postValue(isShow)
    }

    /**
     * Only setValue is used, so it must be called on the main thread. With needToGoBack true (the
     * default) the title and message go to errorMessage; with false they go to commonErrorMessage
     * together with the false flag.
     */
    fun triggerErrorMessage(
        title: String = context.getString(R.string.title_error_default),
        message: String = context.getString(R.string.message_error_connection),
        needToGoBack: Boolean = true
    ) {
        if (needToGoBack) {
            errorMessage.value = Pair(
                title,
                message
            )
        } else {
            commonErrorMessage.value = Triple(title, message, needToGoBack)
        }
    }
}
