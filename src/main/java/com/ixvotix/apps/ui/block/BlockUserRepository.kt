/*
 * Wraps an AppApiClient built on ApiClient.defaultV20() for the block feature. It offers a Pager
 * flow over blocked users, plus block, unblock and hide-comment calls that hand Retrofit callbacks
 * straight through.
 */
package com.ixvotix.apps.ui.block

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import app.api2.ApiClient
import retrofit2.Callback

class BlockUserRepository {

    private val apiClient = AppApiClient(ApiClient.defaultV20())

    /**
     * Uses pages of 20 without placeholders. The factory creates a fresh BlockUserListPagingSource
     * each time the pager needs one, for example after invalidation.
     */
    fun getBlockUserList() = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false),
        pagingSourceFactory = { BlockUserListPagingSource(apiClient.blockService) }
    ).flow

    fun unBlockUser(userId: Int, callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>) =
        apiClient.unblockUser(userId, callback)

    fun blockUser(userId: Int, callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>) =
        apiClient.blockUser(userId, callback)

    /**
     * Blocking a comment maps to hideComment, and the nullable ids are passed through unchanged.
     */
    fun blockComment(novelId: Int?, chapterId: Int?, primaryIndex: Int?, callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>) =
        apiClient.hideComment(novelId, chapterId, primaryIndex, callback)
}
