package app.ebook.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.analytics.ScreenPositionAnalyticsItem
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.data.api.EbookService
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.ebook.EbookListDao
import app.content.toQueryMap
import app.ebook.detail.EbookCoverHeaderModel
import retrofit2.HttpException
import java.io.IOException

/**
 * Pages the ebooks of one story by 1-based page number. The sort order depends on
 * selectedPosition, and any value other than ORDER_UPDATES gets series order.
 */
class EbookListPagingSource(
    private val ebookService: EbookService,
    private val storyId: Int,
    private val selectedPosition: Int
) : PagingSource<Int, Pair<String, EbookCollectionItemDao>>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, Pair<String, EbookCollectionItemDao>> {
        return try {
            // The first load has no key, so it starts at page 1.
            val page = params.key ?: 1
            val response = when (selectedPosition) {
                EbookCoverHeaderModel.ViewMoreAction.ORDER_SERIES.position ->
                    ebookService.getEbookOrders(
                        storyId,
                        page,
                        ScreenPositionAnalyticsItem(AppScreen.EBOOK_IN_SET.value).toQueryMap()
                    )

                EbookCoverHeaderModel.ViewMoreAction.ORDER_UPDATES.position ->
                    ebookService.getEbookOrdersDesc(
                        novelId = storyId,
                        page = page,
                        screenPositionMap = ScreenPositionAnalyticsItem(AppScreen.EBOOK_IN_SET.value).toQueryMap()
                    )

                else ->
                    ebookService.getEbookOrders(
                        storyId,
                        page,
                        ScreenPositionAnalyticsItem(AppScreen.EBOOK_IN_SET.value).toQueryMap()
                    )
            }.data as EbookListDao
            // Keys step by one from the current page, and the server's flags decide where the list
            // ends. For example, page 3 with both flags set gives prevKey 2 and nextKey 4.
            LoadResult.Page(
                data = response.list.map { Pair(it.novelTitle, it) },
                prevKey = if (response.pageInfo.hasPrevious) page.minus(1) else null,
                nextKey = if (response.pageInfo.hasNext) page.plus(1) else null
            )
        } catch (exception: IOException) {
            // IOException for network failures.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            // HttpException for any non-2xx HTTP status codes.
            LoadResult.Error(exception)
        }
    }

    /**
     * If the closest page was loaded as page 3, prevKey 2 and nextKey 4 both lead back to 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Pair<String, EbookCollectionItemDao>>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey; you need to handle nullability
        // here.
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey are null -> anchorPage is the
        //    initial page, so return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
