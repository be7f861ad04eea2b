/*
 * Serves a paged comment list and handles like and unlike requests on its comments. getCommentList
 * uses the sort stored in SavedStateHandle to choose between a sorted list of top-level comments
 * and a thread made of one comment and its replies. Both streams wrap rows as CommentListItem
 * values, add a footer after the last row and are cached in viewModelScope. A like or unlike goes
 * straight to the repository when a user is logged in; otherwise it is stored, a sign-in event
 * fires, and runAutoLikeCommentAction replays it later. The UI learns of results through
 * single-shot LiveData events.
 */
package com.ixvotix.apps.ui.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.core.model.comment.CommentStateItemDao
import com.ixvotix.apps.data.model.AppScreen
import app.comment2.CommentSort
import app.comment2.LikeAction
import app.common.SingleLiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.result.Resource
import app.session.UserManager
import timber.log.Timber
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.paging.PagingData

class CommentListViewModel constructor(
    private val commentRepository: CommentRepository,
    private val state: SavedStateHandle,
) : ViewModel() {

    private var totalItems = 0
    private var commentState: CommentStateItemDao? = null
    private var commentType: CommentSort? = null

    /**
     * Page number sent with the sorted-list request; each getCommentList call overwrites it, and
     * the thread stream does not use it.
     */
    var positionPage = 1

    // Like/unlike requested while signed out; replayed by runAutoLikeCommentAction()
    private var pendingLikeAction: Pair<Comment, LikeAction>? = null

    /**
     * Carries the comment whose like or unlike was queued because no user was logged in.
     */
    private val requireSignInEvent = SingleLiveEvent<Comment>()
    private val updateLikeCommentEvent = SingleLiveEvent<Comment>()
    private val showToastEvent = SingleLiveEvent<String>()
    /**
     * Fired from the thread stream when the saved state asks for the root comment to be edited.
     */
    val triggerEditCommentEvent = SingleLiveEvent<Comment>()

    private fun getCommentListByTypePaging(
        commentType: CommentSort?,
        screen: AppScreen
    ): Flow<PagingData<CommentListItem>> {
        // A missing novel or chapter id is sent as 0, and a null sort is sent as LATEST.
        return commentRepository.getCommentLisByTypePaging(
            mediaId = getCommentState()?.novelId ?: 0,
            chapterId = getCommentState()?.chapterId ?: 0,
            commentType = commentType ?: CommentSort.LATEST,
            screen,
            page = positionPage,
        ).map { pagingSource ->
            pagingSource.map { pair ->
                setTotalItems(pair.first?.totalItems ?: 0)
                // Each mapped row writes its owner username into the current comment state, so the
                // most recently mapped row sets the value.
                getCommentState()?.let {
                    it.novelOwnerUsername = pair.second.novelOwnerUsername
                }
                CommentListItem.CommentItem(pair.second)
            }.insertSeparators { before, after ->
                when {
                    // Only the gap after the final row gets a footer: rows A, B become A, B,
                    // footer. An empty list has no rows, so it gets no footer.
                    before != null && after == null -> CommentListItem.SeparatorFooterCommentItem()
                    else -> null
                }
            }
        }.cachedIn(viewModelScope)
    }

    /**
     * Loads the thread of the saved commentId. Rows with subCommentId 0 are the root comment, and
     * all other rows are replies.
     */
    private fun getSubCommentListPaging(): Flow<PagingData<CommentListItem>> {
        return commentRepository.getSubCommentLisPaging(
            mediaId = getCommentState()?.novelId ?: 0,
            chapterId = getCommentState()?.chapterId ?: 0,
            commentId = getCommentState()?.commentId ?: 0,
        ).map { pagingSource ->
            pagingSource.map { pair ->
                setTotalItems(pair.first?.totalItems ?: 0)
                when (pair.second.subCommentId) {
                    0 -> {
                        // The flag is cleared right after the event fires, so later root rows in
                        // this stream do not fire it again.
                        if (getCommentState()?.isEditComment == true) {
                            triggerEditCommentEvent.value = pair.second
                            getCommentState()?.isEditComment = false
                        }
                        getCommentState()?.let {
                            it.novelOwnerUsername = pair.second.novelOwnerUsername
                        }
                        CommentListItem.CommentItem(pair.second)
                    }
                    else -> CommentListItem.SubCommentItem(pair.second)
                }
            }.insertSeparators { before, after ->
                when {
                    before != null && after == null -> CommentListItem.SeparatorFooterCommentItem()
                    else -> null
                }
            }
        }.cachedIn(viewModelScope)
    }

    /**
     * Acts only on Resource.Error results and ignores all others. Exceptions thrown by the flow
     * are logged and dropped.
     */
    private fun likeComment(comment: Comment, action: LikeAction) {
        commentRepository.postLikeComment(
            mediaId = comment.novelId,
            chapterId = comment.chapterId,
            commentId = comment.commentId,
            subCommentId = comment.subCommentId,
            action
        ).onEach { result ->
            when (result) {
                is Resource.Error -> {
                    // When the error has a response, the second element of the pair holds the
                    // server's like state and message.
                    result.data?.second?.let { likeCommentItem ->
                        if (!likeCommentItem.acknowledged) {
                            // When the server did not acknowledge, isLiked is taken from the
                            // server and the count moves against the request. For example, a
                            // failed LIKE on 10 likes leaves 9.
                            comment.apply {
                                isLiked = likeCommentItem.isLiked
                                if (comment.isNovelOwner) {
                                    comment.novelOwnerLiked = likeCommentItem.isLiked
                                }
                                likes += if (action == LikeAction.LIKE) -1 else 1
                            }
                        }
                        // The server message is shown whether or not the action was acknowledged.
                        showToastEvent.value = likeCommentItem.msg
                    } ?: run {
                        // No response body: undo the requested action locally
                        if (action == LikeAction.LIKE) {
                            comment.apply {
                                isLiked = false
                                if (comment.isNovelOwner) {
                                    comment.novelOwnerLiked = false
                                }
                                likes -= 1
                            }
                        } else {
                            comment.apply {
                                isLiked = true
                                if (comment.isNovelOwner) {
                                    comment.novelOwnerLiked = true
                                }
                                likes += 1
                            }
                        }
                    }
                    // Posted on every error so the UI can redraw the row from the changed comment
                    // object.
                    updateLikeCommentEvent.value = comment
                }
                else -> {}
            }
        }.catch { throwable ->
            Timber.tag("TAG_COMMENT_NOVEL").e(throwable)
        }.launchIn(viewModelScope)
    }

    /**
     * Only one pending action is kept, so a second signed-out call replaces the first.
     */
    private fun queuePendingLike(commentItem: Comment, action: LikeAction) {
        pendingLikeAction = Pair(commentItem, action)
        requireSignInEvent.value = commentItem
    }

    /**
     * After this, a thread load sends commentId 0.
     */
    fun clearCommentId() {
        getCommentState()?.commentId = null
    }

    /**
     * The page is stored before the stream is built so the request uses it. Any sort other than
     * UNKNOWN gives the sorted list, and each call builds a new flow.
     */
    fun getCommentList(page: Int): Flow<PagingData<CommentListItem>> {
        positionPage = page
        return if (getCommentType() != CommentSort.UNKNOWN) {
            getCommentListByTypePaging(
                getCommentType(),
                AppScreen.NOVEL_COMMENT
            )
        } else {
            getSubCommentListPaging()
        }
    }

    fun getCommentState(): CommentStateItemDao? {
        return state["commentState"]
    }

    fun getCommentType(): CommentSort? {
        // When no value is saved, this reads as UNKNOWN, which getCommentList turns into the
        // thread view.
        return state["commentType"] ?: CommentSort.UNKNOWN
    }

    val eventRequireSignInLiveData: LiveData<Comment>
        get() = requireSignInEvent

    val eventShowToastLiveData: LiveData<String>
        get() = showToastEvent

    val eventTriggerEditCommentLiveData: LiveData<Comment>
        get() = triggerEditCommentEvent

    val eventUpdateLikeCommentLiveData: LiveData<Comment>
        get() = updateLikeCommentEvent

    /**
     * Login is checked when the call is made. Signed-out calls are queued instead of being sent.
     */
    fun likeCommentAction(commentItem: Comment) {
        if (UserManager.getInstance().isLogin()) {
            likeComment(commentItem, LikeAction.LIKE)
        } else {
            queuePendingLike(commentItem, LikeAction.LIKE)
        }
    }

    /**
     * Runs the stored action once and then clears it, so a second call does nothing.
     */
    fun runAutoLikeCommentAction() {
        pendingLikeAction?.let {
            likeComment(it.first, it.second)
            pendingLikeAction = null
        }
    }

    /**
     * The value is also written to SavedStateHandle because getCommentState reads only from the
     * handle, not from this field.
     */
    fun setCommentState(value: CommentStateItemDao?) {
        commentState = value
        state["commentState"] = value
    }

    /**
     * getCommentType reads only the handle, so it sees the value written here.
     */
    fun setCommentType(value: CommentSort?) {
        commentType = value
        state["commentType"] = value
    }

    fun setTotalItems(value: Int) {
        totalItems = value
    }

    /**
     * Works like likeCommentAction but sends UNLIKE.
     */
    fun unlikeCommentAction(commentItem: Comment) {
        if (UserManager.getInstance().isLogin()) {
            likeComment(commentItem, LikeAction.UNLIKE)
        } else {
            queuePendingLike(commentItem, LikeAction.UNLIKE)
        }
    }
}
