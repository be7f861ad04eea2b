/*
 * Decides whether to show a comment prompt while a chapter is being read, records that the prompt
 * was shown, and loads comment and sticker suggestions for the comment UI. Reading progress enters
 * through checkConditionShowCommentPrompt, which checks a remote-config percentage, scroll
 * direction, read state and the last chapter checked, then asks a use case and posts its answer.
 * The suggestion calls use Retrofit callbacks and post results to separate success and failure
 * events. Set novelId before the check or record calls, since both pass it to their use cases.
 */
package com.ixvotix.apps.ui.commentprompt

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.toUserId
import analytics3.AnalyticsLogger
import analytics3.RemoteConfigManager
import app.api2.ApiClient
import app.common.SingleLiveEvent
import app.session.UserManager
import com.ixvotix.apps.core.model.comment.CommentSuggestionItemDao
import com.ixvotix.apps.core.model.comment.StickerItemDao
import com.ixvotix.apps.core.model.comment.StickerSuggestionCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import commentprompt.CheckConditionShowCommentPromptUseCase
import commentprompt.UpdateShowCommentPromptUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import kotlin.math.roundToInt

class CommentPromptViewModel(
    private val checkConditionShowCommentPromptUseCase: CheckConditionShowCommentPromptUseCase,
    private val updateShowCommentPromptUseCase: UpdateShowCommentPromptUseCase
) : ViewModel() {

    /**
     * Api
     */
    private val commentApi = AppApiClient(ApiClient.defaultV20())

    /**
     * Fetched once when the ViewModel is built and reused for every prompt check.
     */
    private val commentPromptConfig = RemoteConfigManager.instance.getCommentPromptConfig()
    /**
     * -1 means no chapter has been checked yet; it is updated to the last chapter that passed the
     * gate, so repeated calls for the same chapter do not query the use case again.
     */
    var chapterId = -1
    /**
     * Defaults to 0 and is read by both use case calls, so a caller that never sets it queries
     * with novel 0.
     */
    var novelId = 0
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * Live Data
     */
    private val _eventGetStickerSuggestionSuccess =
        SingleLiveEvent<StickerSuggestionCollectionDao>()
    val eventGetStickerSuggestionSuccess: LiveData<StickerSuggestionCollectionDao>
        get() = _eventGetStickerSuggestionSuccess

    private val _eventGetStickerSuggestionFailed = SingleLiveEvent<Unit>()
    val eventGetStickerSuggestionFailed: LiveData<Unit>
        get() = _eventGetStickerSuggestionFailed

    private val _eventGetCommentSuggestionSuccess =
        SingleLiveEvent<List<CommentSuggestionItemDao>>()
    val eventGetCommentSuggestionSuccess: LiveData<List<CommentSuggestionItemDao>>
        get() = _eventGetCommentSuggestionSuccess

    private val _eventGetCommentSuggestionFailed = SingleLiveEvent<Unit>()
    val eventGetCommentSuggestionFailed: LiveData<Unit>
        get() = _eventGetCommentSuggestionFailed

    private val _eventStickerSuggestionClick = SingleLiveEvent<StickerItemDao>()
    val eventStickerSuggestionClick: LiveData<StickerItemDao>
        get() = _eventStickerSuggestionClick

    private val _eventSendCommentFailed = SingleLiveEvent<String>()
    val eventSendCommentFailed: LiveData<String>
        get() = _eventSendCommentFailed

    private val _showCommentPrompt = SingleLiveEvent<Boolean>()
    val eventShowCommentPrompt: LiveData<Boolean>
        get() = _showCommentPrompt

    fun checkConditionShowCommentPrompt(
        chapterId: Int,
        progression: Float,
        isChapterRead: Boolean,
        isScrollDown: Boolean
    ) {
        // Runs in viewModelScope, so the flow collection below is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            Timber.tag("TAG_COMMENT_PROMPT")
                    .d("progression: ${progression.roundToInt()} , isChapterRead: $isChapterRead , isScrollDown: $isScrollDown")
            try {
                // Progress is rounded before comparing: with a percent of 80, 79.6 rounds to 80
                // and passes, while 79.4 rounds to 79 and fails. All four conditions must hold.
                if (progression.roundToInt() >= commentPromptConfig.percent &&
                    !isChapterRead &&
                    isScrollDown &&
                    chapterId != this@CommentPromptViewModel.chapterId
                ) {
                    // Stored before the use case runs, so this chapter stays blocked even if the
                    // use case throws or emits nothing.
                    this@CommentPromptViewModel.chapterId = chapterId
                    // collectLatest posts every emitted value, and a new emission cancels any
                    // handling still running for the previous one.
                    checkConditionShowCommentPromptUseCase.execute(
                        userId = UserManager.getInstance().isLogin().toUserId(),
                        novelId = novelId,
                        commentPromptConfig = commentPromptConfig
                    ).collectLatest { showPrompt ->
                        Timber.tag("TAG_COMMENT_PROMPT")
                            .d("is show comment prompt: $showPrompt")
                        _showCommentPrompt.postValue(showPrompt)
                    }
                }
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is logged and swallowed here; other exceptions
                // from the use case are not caught.
                Timber.tag("TAG_COMMENT_PROMPT")
                    .d("checkConditionShowCommentPrompt: ${e.message}")
            }
        }
    }

    /**
     * Stores showCommentPrompt = true for the current user and the novelId property.
     */
    fun checkIsPrompt() {
        viewModelScope.launch {
            updateShowCommentPromptUseCase.execute(
                userId = UserManager.getInstance().isLogin().toUserId(),
                novelId = novelId,
                showCommentPrompt = true
            )
        }
    }

    fun eventAnalyticsCommentSuggestion(
        menuTitle: String,
        mainCategory: Int,
        subCategory: Int,
        analyticName: String?
    ) {
        // Forwards the arguments unchanged to the analytics logger.
        AnalyticsLogger.instance.sendEventCommentSuggestion(
            menuTitle = menuTitle,
            mainCategory = mainCategory,
            subCategory = subCategory,
            analyticName = analyticName
        )
    }

    /**
     * Uses the novelId argument, not the property, so it can differ from the novel used for prompt
     * checks.
     */
    fun getCommentSuggestion(novelId: Int, mainCategory: Int, subCategory: Int) {
        commentApi.getCommentSuggestion(novelId, mainCategory, subCategory, object :
            Callback<DDResponse<PageInfoCollectionItemDao<CommentSuggestionItemDao>>> {
            override fun onFailure(
                call: Call<DDResponse<PageInfoCollectionItemDao<CommentSuggestionItemDao>>>,
                t: Throwable
            ) {
                // Only transport failures are logged; an unsuccessful HTTP response reaches the
                // failure event without a log line.
                Timber.tag("TAG_COMMENT_NOVEL").d("Get Comment Suggestion Failed: ${t.message}")
                _eventGetCommentSuggestionFailed.postValue(Unit)
            }

            override fun onResponse(
                call: Call<DDResponse<PageInfoCollectionItemDao<CommentSuggestionItemDao>>>,
                response: Response<DDResponse<PageInfoCollectionItemDao<CommentSuggestionItemDao>>>
            ) {
                if (response.isSuccessful) {
                    // A missing body, data or list gives null, which is still posted as a success,
                    // so observers must accept a null list.
                    val result = response.body()?.data?.list
                    _eventGetCommentSuggestionSuccess.postValue(result)
                } else {
                    _eventGetCommentSuggestionFailed.postValue(Unit)
                }
            }
        })
    }

    fun getStickerSuggestion(novelId: Int) {
        commentApi.getStickerSuggestion(novelId, object :
            Callback<DDResponse<StickerSuggestionCollectionDao>> {
            override fun onFailure(
                call: Call<DDResponse<StickerSuggestionCollectionDao>>,
                t: Throwable
            ) {
                Timber.tag("TAG_COMMENT_NOVEL").d("Get Sticker Suggestion Failed: ${t.message}")
                _eventGetStickerSuggestionFailed.postValue(Unit)
            }

            override fun onResponse(
                call: Call<DDResponse<StickerSuggestionCollectionDao>>,
                response: Response<DDResponse<StickerSuggestionCollectionDao>>
            ) {
                if (response.isSuccessful) {
                    // As with comment suggestions, a null body or data is posted as a success
                    // value.
                    val result = response.body()?.data
                    _eventGetStickerSuggestionSuccess.postValue(result)
                } else {
                    _eventGetStickerSuggestionFailed.postValue(Unit)
                }
            }
        })
    }

    fun stickerSuggestionTrigger(stickerItem: StickerItemDao) {
        // Sets the value directly instead of posting it, so this must be called on the main
        // thread.
        _eventStickerSuggestionClick.value = stickerItem
    }
}
