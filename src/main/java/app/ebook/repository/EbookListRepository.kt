/*
 * Builds cold flows of ebook lists from one shared client's ebook service. getEbookListByPage
 * pages through a story's ebooks with EbookListPagingSource. The other three functions each make
 * one request, tagged with an analytics screen/section query map, and emit its list on the IO
 * dispatcher. Nothing runs until a flow is collected.
 */
package app.ebook.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.api2.ApiClient
import app.content.toQueryMap
import com.ixvotix.apps.core.model.analytics.ScreenPositionAnalyticsItem
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EbookListRepository {
    private val apiClient = AppApiClient(ApiClient.defaultV20())

    fun getEbookListByPage(storyId: Int, selectedPosition: Int) =
        Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            // The Pager calls this lambda again on each refresh, so every refresh gets a new
            // paging source with the same story id and position.
            EbookListPagingSource(
                apiClient.eBookService,
                storyId,
                selectedPosition
            )
        }.flow

    fun getEbookOrders(
        storyId: Int,
        screen: AppScreen,
        section: AppSection?
    ) = flow {
        val service = apiClient.eBookService
        // No page is passed here, unlike the paging source.
        val response = service.getEbookOrders(
            novelId = storyId,
            screenPositionMap = ScreenPositionAnalyticsItem(
                screen = screen.value,
                position = section?.value
            ).toQueryMap()
        )
        // Emits one list and completes; a failed request is not caught and reaches the collector.
        emit(response.data.list)

    }.flowOn(Dispatchers.IO)

    fun getEbookOrdersDesc(
        storyId: Int,
        screen: AppScreen,
        section: AppSection?
    ) = flow {
        val service = apiClient.eBookService
        val response = service.getEbookOrdersDesc(
            novelId = storyId,
            screenPositionMap = ScreenPositionAnalyticsItem(
                screen = screen.value,
                position = section?.value
            ).toQueryMap()
        )
        emit(response.data.list)

    }.flowOn(Dispatchers.IO)

    fun getEbookSimilarList(storyId: Int) = flow {
        val service = apiClient.eBookService
        // Screen and section are fixed to the cover's similar-ebooks section.
        val response = service.getEBookSimilar(
            ebookId = storyId,
            screenPositionMap = ScreenPositionAnalyticsItem(
                screen = AppScreen.EBOOK_COVER.value,
                position = AppSection.EBOOK_SIMILAR.value
            ).toQueryMap()
        )
        emit(response.data.list)

    }.flowOn(Dispatchers.IO)
}
