/*
 * Loads notification pages from the service for a read filter and feeds them to Paging. Each item
 * is paired with the response's unread count and total item count. On page 1 with more than three
 * items, the third item is flagged for a banner. Page keys are plain page numbers, so refresh keys
 * are worked back from neighbouring keys.
 */
package app.notification.repository

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.notification.ReadFilter
import com.ixvotix.apps.core.model.notification.NotificationUpdateItemDao
import com.ixvotix.apps.data.api.NotificationService
import retrofit2.HttpException
import java.io.IOException

class NotificationPagingSource(
    private val notificationService: NotificationService,
    private val notiState: ReadFilter,
    private val page: Int?,
) : PagingSource<Int, Triple<NotificationUpdateItemDao, Int, Int>>() {
    /*
     check if we should insert banner to notification item or not
     if the first page has more than 3 items, then we insert banner to the third item
     */
    private fun shouldInsertBanner(total: Int, position: Int): Boolean {
        // Example: page 1 with 20 items returns true and the caller flags index 2, while page 2 or
        // a page of 3 items returns false.
        return if (total > 3) {
            position == 1
        } else {
            false
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Triple<NotificationUpdateItemDao, Int, Int>> {
        // The load key wins, then the constructor page, then 1 for a first load that has neither.
        val page = params.key ?: page ?: 1

        return try {
            val response =
                notificationService.getNotificationUpdates(notiState.text, page)
            val responseData = response.data
            val results = responseData.list
            if (shouldInsertBanner(results.size, page)) {
                results[2].isInsertBanner = true
            }

            val resultList =
                results.mapIndexed{ _,item ->
                    Triple(
                        item,
                        responseData.totalUnread,
                        responseData.pageInfo.totalItems
                    )
                }
            // The flags are compared with true so that null counts as no page; page 3 with both
            // flags true yields keys 2 and 4.
            LoadResult.Page(
                data = resultList,
                prevKey = if (responseData.pageInfo.hasPrevious == true) page - 1 else null,
                nextKey = if (responseData.pageInfo.hasNext == true) page + 1 else null
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }


    override fun getRefreshKey(state: PagingState<Int, Triple<NotificationUpdateItemDao, Int, Int>>): Int? {
        // Recovers the anchor's page: prevKey 2 plus 1 and nextKey 4 minus 1 both give page 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(
                1
            ) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(
                1
            )
        }
    }

}
