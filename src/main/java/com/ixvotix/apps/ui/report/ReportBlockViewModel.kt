package com.ixvotix.apps.ui.report

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.core.model.writernovel.UserProfileCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.data.model.report.ReportCommentItemDao
import com.ixvotix.apps.data.model.report.ReportReasonCollectionItemDao
import com.ixvotix.apps.data.model.report.ReportReasonItemDao
import com.ixvotix.apps.ui.block.BlockUserRepository
import com.ixvotix.apps.ui.comment.CommentRepository
import com.ixvotix.apps.ui.comment.CommentUiHandleState

import app.api2.ApiClient
import app.common.SingleLiveEvent
import app.result.Resource
import analytics3.RemoteConfigManager
import report.block.BlockType
import report.block.RequestStatus
import report.block.ReportType

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Backs the report, block, unblock and hide-comment screens: each action reports its outcome
 * through its own LiveData stream of (status, message) pairs, and the screen sets toUserId,
 * reportType, reason and reportCommentItemDao before calling sendReport.
 */
class ReportBlockViewModel(application: Application, private val blockRepository: BlockUserRepository, private val commentRepository: CommentRepository) : AndroidViewModel(application) {

    /**
     * Application context, held so that callbacks can load string resources after the calling
     * screen is gone.
     */
    private val context: Context = application

    /**
     * Block, report and unblock results all share the shape (RequestStatus, message); the message
     * may be null when a successful body carries none.
     */
    private val _eventBlockLiveData = SingleLiveEvent<Pair<RequestStatus, String?>>()
    private val _eventReportLiveData = SingleLiveEvent<Pair<RequestStatus, String?>>()
    /**
     * The Boolean is true when the hide or unhide took effect, false when the state carries a
     * toast message to show.
     */
    private val _eventHideCommentLiveData = SingleLiveEvent<Pair<Boolean, CommentUiHandleState>>()

    val eventBlockLiveData: LiveData<Pair<RequestStatus, String?>>
        get() = _eventBlockLiveData

    val eventReportLiveData: LiveData<Pair<RequestStatus, String?>>
        get() = _eventReportLiveData

    val eventHideCommentLiveData: LiveData<Pair<Boolean, CommentUiHandleState>>
        get() = _eventHideCommentLiveData

    /**
     * Default user for block() and the target of a user report; it must be set before either uses
     * it.
     */
    var toUserId = 0
    /**
     * Payload sent by sendReport when reportType is REPORT_COMMENT.
     */
    var reportCommentItemDao: ReportCommentItemDao = ReportCommentItemDao()
    /**
     * Selects both which reason list getReportItemByType loads and which endpoint sendReport
     * calls.
     */
    var reportType: ReportType = ReportType.REPORT_COMMENT
    /**
     * Free text or the chosen reason, sent unchanged with either report type.
     */
    var reason: String = ""
    /**
     * Holds whichever reason collection was loaded last; loadTopic reads its topic, so its value
     * depends on the order of the load calls.
     */
    private var reportReasonCollection: ReportReasonCollectionItemDao = ReportReasonCollectionItemDao()
    private val _eventReportReasonItemLiveData = SingleLiveEvent<List<ReportReasonItemDao?>?>()

    val eventReportReasonItemLiveData: LiveData<List<ReportReasonItemDao?>?>
        get() = _eventReportReasonItemLiveData

    /**
     * Carries the topic of the current reason collection, which may be null.
     */
    private val topicLiveData = SingleLiveEvent<String?>()

    val eventTopicLiveData: LiveData<String?>
        get() = topicLiveData

    private val unblockLiveData = SingleLiveEvent<Pair<RequestStatus, String?>>()
    val eventUnblockLiveData: LiveData<Pair<RequestStatus, String?>>
        get() = unblockLiveData

    /**
     * Report calls go through this client; block, unblock and the block list go through
     * blockRepository instead.
     */
    private val reportApi = AppApiClient(ApiClient.defaultV20())
    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a collector that subscribes again, for
     * example after rotation, reuses them instead of reloading from page one.
     */
    fun loadBlockList(): Flow<PagingData<UserProfileCollectionDao>> {
        return blockRepository.getBlockUserList().cachedIn(viewModelScope)
    }

    /**
     * Reasons come from remote config, not from the network; when the config has none, the
     * collection and the posted list stay as they were.
     */
    private fun loadCommentReasons() {
        val reportCommentReason = RemoteConfigManager.instance.getReportCommentReason()
        if (reportCommentReason != null) {
            reportReasonCollection = reportCommentReason

            _eventReportReasonItemLiveData.postValue(reportCommentReason.itemList)
        }
    }

    /**
     * Works like loadCommentReasons, but with the user-report reasons.
     */
    private fun loadUserReasons() {
        val reportUserReason = RemoteConfigManager.instance.getReportUserReason()
        if (reportUserReason != null) {
            reportReasonCollection = reportUserReason
            _eventReportReasonItemLiveData.postValue(reportUserReason.itemList)
        }
    }

    /**
     * Reads whatever collection is current, so it must run after one of the load methods; with no
     * remote config it posts the topic of the default empty collection.
     */
    private fun loadTopic() {
        topicLiveData.postValue(reportReasonCollection.topic)
    }

    /**
     * For BLOCK_COMMENT only novelId, chapterId and primaryIndex are sent, and toUserId is
     * ignored; for BLOCK_USER only toUserId is used. For any other type no request is made and no
     * event is posted.
     */
    fun block(toUserId: Int = this.toUserId, novelId: Int? = null, chapterId: Int? = 0, primaryIndex: Int? = null, blockType: BlockType) {
        val callback = object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
            override fun onResponse(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, response: Response<DDResponse<DefaultAcknowledgeItemDao>>) {

                // A 2xx reply counts as success even when the body or its message is null; the
                // screen then gets SUCCESS with a null message.
                if (response.isSuccessful) {
                    val item = response.body()
                    _eventBlockLiveData.postValue(Pair(RequestStatus.SUCCESS, item?.data?.message))
                    return
                }

                // The error text comes in data.description of the error body
                try {
                    val responseBody = response.errorBody()
                    // Given an error body such as {"data":{"description":"Already blocked"}}, the
                    // step posts FAIL with "Already blocked". A missing body becomes an empty
                    // string, which JSONObject cannot parse, and that falls to the catch below.
                    val json = JSONObject(responseBody?.string() ?: "")
                    val data = json.getJSONObject("data")
                    _eventBlockLiveData.postValue(Pair(RequestStatus.FAIL, data.getString("description")))
                } catch (e: Exception) {
                    // Also covers a body that is not JSON, or one that lacks "data" or
                    // "description".
                    _eventBlockLiveData.postValue(Pair(RequestStatus.FAIL, context.getString(R.string.message_error_try_again_later)))
                }

            }

            // Any transport failure, such as no connection or a timeout, is reported as
            // NO_INTERNET.
            override fun onFailure(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, t: Throwable) {
                _eventBlockLiveData.postValue(Pair(RequestStatus.NO_INTERNET, context.getString(R.string.text_status_no_internet_connection)))
            }
        }

        // Used as a statement, so the null branch only satisfies the exhaustive when.
        when (blockType) {
            BlockType.BLOCK_COMMENT -> {
                blockRepository.blockComment(novelId, chapterId, primaryIndex, callback)
            }
            BlockType.BLOCK_USER -> {
                blockRepository.blockUser(toUserId, callback)
            }
            else -> null
        }
    }


    /**
     * Must be called after reportType is set. REPORT_COMMENT and REPORT_USER load their reasons,
     * and any other type throws before loadTopic runs.
     */
    fun getReportItemByType() {
        when (reportType) {
            ReportType.REPORT_COMMENT -> {
                loadCommentReasons()
            }
            ReportType.REPORT_USER -> {
                loadUserReasons()
            }
            else -> throw  NullPointerException("Report Type ${reportType.type} doesn't match")
        }
        // Runs after the reason load so the topic matches the collection just chosen.
        loadTopic()
    }

    /**
     * Reads the current reportType, reason, toUserId and reportCommentItemDao when called, so the
     * screen must set them first. Unlike block, it posts only SUCCESS or FAIL, never NO_INTERNET.
     */
    fun sendReport() {
        val callback = object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
            override fun onResponse(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, response: Response<DDResponse<DefaultAcknowledgeItemDao>>) {
                if (response.isSuccessful) {
                    val item = response.body()
                    _eventReportLiveData.postValue(Pair(RequestStatus.SUCCESS, item?.data?.message))
                    return
                }

                // The error body is not parsed here, so any non-2xx reply shows the generic
                // message.
                _eventReportLiveData.postValue(Pair(RequestStatus.FAIL, context.getString(R.string.message_error_try_again_later)))
            }

            override fun onFailure(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, t: Throwable) {
                _eventReportLiveData.postValue(Pair(RequestStatus.FAIL, context.getString(R.string.message_error_try_again_later)))
            }
        }
        // Any other report type sends nothing and posts no event.
        when (reportType) {
            ReportType.REPORT_COMMENT -> {
                reportApi.reportComment(reportCommentItemDao, reason, callback)
            }
            ReportType.REPORT_USER -> {
                reportApi.reportUser(toUserId, reason, callback)
            }
            else -> {
            }
        }
    }

    /**
     * Success is signalled by the Loading emission whose data pair has true first, not by
     * Resource.Success. The comment object is changed in place so the screen can redraw it from
     * the posted state.
     */
    fun hideComment(commentItem: Comment) {
        // The flow is started with launchIn on viewModelScope, so the outer launch only starts it;
        // it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            commentRepository.hideComment(commentItem.novelId, commentItem.chapterId, commentItem.commentId)
                    .onEach { resource ->
                        when (resource) {
                            is Resource.Loading -> {
                                // A Loading emission with null data, or with false first, is
                                // treated as a failure and shows a toast.
                                if (resource.data?.first == true) {
                                    commentItem.hidden = true
                                    _eventHideCommentLiveData.postValue(Pair(true, CommentUiHandleState(commentItem)))
                                } else {
                                    // The server message in the pair's second value is preferred,
                                    // and the generic retry text is the fallback.
                                    val msg = resource.data?.second ?: context.getString(R.string.text_error_again_please)
                                    _eventHideCommentLiveData.postValue(Pair(false, CommentUiHandleState(commentItem, msg, isShowToast = true)))
                                }
                            }
                            is Resource.Success -> {

                            }
                            is Resource.Error -> {
                                // Same fallback as the Loading branch: the message is null only
                                // when the Error carries no data or no second value.
                                val resourceMsg = resource.data?.second
                                val msg = if (resourceMsg == null) context.getString(R.string.text_error_again_please) else resourceMsg
                                _eventHideCommentLiveData.postValue(Pair(false, CommentUiHandleState(commentItem, msg, isShowToast = true)))
                            }
                            else -> {}
                        }
                    }
                    .catch {
                        // Any exception thrown upstream in the flow or in onEach ends the flow
                        // here and is shown as a connection problem.
                        val msg = context.getString(R.string.text_status_no_internet_connection)
                        _eventHideCommentLiveData.postValue(Pair(false, CommentUiHandleState(commentItem, msg, isShowToast = true)))
                    }
                    .launchIn(viewModelScope)
        }
    }

    /**
     * Mirror of hideComment that clears the hidden flag; it posts to the same LiveData, so the
     * observer tells the two apart by the comment's hidden value.
     */
    fun unHideComment(commentItem: Comment) {
        viewModelScope.launch {
            commentRepository.unHideComment(commentItem.novelId, commentItem.chapterId, commentItem.commentId)
                    .onEach { resource ->
                        when (resource) {
                            is Resource.Loading -> {
                                // Only this branch changes commentItem; every failure path leaves
                                // hidden unchanged.
                                if (resource.data?.first == true) {
                                    commentItem.hidden = false
                                    _eventHideCommentLiveData.postValue(Pair(true, CommentUiHandleState(commentItem)))
                                } else {
                                    val msg = resource.data?.second ?: context.getString(R.string.text_error_again_please)
                                    _eventHideCommentLiveData.postValue(Pair(false, CommentUiHandleState(commentItem, msg, isShowToast = true)))
                                }
                            }
                            is Resource.Success -> {

                            }
                            is Resource.Error -> {
                                val resourceMsg = resource.data?.second
                                val msg = if (resourceMsg == null) context.getString(R.string.text_error_again_please) else resourceMsg
                                _eventHideCommentLiveData.postValue(Pair(false, CommentUiHandleState(commentItem, msg, isShowToast = true)))
                            }
                            else -> {}
                        }
                    }
                    .catch {
                        val msg = context.getString(R.string.text_status_no_internet_connection)
                        _eventHideCommentLiveData.postValue(Pair(false, CommentUiHandleState(commentItem, msg, isShowToast = true)))
                    }
                    .launchIn(viewModelScope)
        }
    }

    /**
     * Takes the user id explicitly instead of toUserId, so one ViewModel can unblock rows of the
     * block list.
     */
    fun unblockUser(userId: Int) {
        blockRepository.unBlockUser(userId ,object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
            override fun onResponse(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, response: Response<DDResponse<DefaultAcknowledgeItemDao>>) {
                if (response.isSuccessful) {
                    // Success is posted only when the body's data has acknowledged set to true.
                    if (response.body()?.data?.acknowledged == true) {
                        unblockLiveData.postValue(Pair(RequestStatus.SUCCESS, response.body()?.data?.message))
                    }
                } else {
                    // The error text comes in data.description of the error body
                    try {
                        val responseBody = response.errorBody()
                        // Parses data.description out of the error body in the same way as
                        // block(), and any parse failure falls to the generic message.
                        val json = JSONObject(responseBody?.string() ?: "")
                        val data = json.getJSONObject("data")
                        unblockLiveData.postValue(Pair<RequestStatus, String?>(RequestStatus.FAIL, data.getString("description")))
                    } catch (e: Exception) {
                        unblockLiveData.postValue(Pair<RequestStatus, String?>(RequestStatus.FAIL, context.getString(R.string.message_error_try_again_later)))
                    }
                }
            }

            override fun onFailure(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, t: Throwable) {
                // The status is NO_INTERNET, but the text is the generic retry message rather than
                // the no-connection string used by block().
                unblockLiveData.postValue(Pair(RequestStatus.NO_INTERNET, context.getString(R.string.message_error_try_again_later)))

            }
        })

    }
}
