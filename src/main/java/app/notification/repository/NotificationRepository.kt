/*
 * Builds the paged notification stream and sends read requests through one API client created per
 * repository. The pager hands each new paging source the same service, filter and start page. The
 * read calls delegate straight to the client and return its Call with the given callback.
 */
package app.notification.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api2.ApiClient
import app.notification.ReadFilter
import com.ixvotix.apps.core.model.notification.NotificationUpdateItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.Callback

class NotificationRepository {
    private val notificationApi = AppApiClient(ApiClient.defaultV20())

    fun getUpdateNotificationList(
        notiState: ReadFilter,
        page: Int?,
    ): Flow<PagingData<Triple<NotificationUpdateItemDao, Int, Int>>> {
        // Each load, including the first, asks for twenty items. The factory makes a new source on
        // each invalidation, since Paging does not reload a used source.
        return Pager(
            PagingConfig(
                pageSize = 20, enablePlaceholders = false, initialLoadSize = 20
            ),
            pagingSourceFactory = {
                NotificationPagingSource(notificationApi.notificationService, notiState, page)
            },
        ).flow
    }

    fun readAllNotification(callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>): Call<DDResponse<DefaultAcknowledgeItemDao>> {
        return notificationApi.deleteAllNotification(callback)
    }

    fun readNotificationById(
        novelId: Int,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ): Call<DDResponse<DefaultAcknowledgeItemDao>> {
        return notificationApi.deleteNotificationById(novelId = novelId, callback)
    }
}
