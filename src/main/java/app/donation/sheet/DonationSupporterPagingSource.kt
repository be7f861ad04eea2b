/*
 * Feeds donation supporters for one novel and type from the donation service to the Paging
 * library, one numbered page per load. Neighbour keys come from the response's page info flags.
 * Network and HTTP failures become error results, and other exceptions propagate.
 */
package app.donation.sheet

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.donation.DonationSupporterItemDao
import com.ixvotix.apps.data.api.DonationService
import java.io.IOException
import retrofit2.HttpException

class DonationSupporterPagingSource(
    private val service: DonationService,
    private val novelId: Int,
    private val type: String,
) : PagingSource<Int, DonationSupporterItemDao>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DonationSupporterItemDao> {
        // Pages are numbered from 1
        val page = params.key ?: 1

        return try {
            val response = service.getDonationSupportersList(
                referId = novelId,
                type = type,
                page = page,
            )
            val data = response.data
            LoadResult.Page(
                data = data.list,
                prevKey = if (data.pageInfo.hasPrevious == true) (page - 1) else null,
                nextKey = if (data.pageInfo.hasNext == true) (page + 1) else null,
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, DonationSupporterItemDao>): Int? {
        // Recovers the anchor's page as a neighbour's prevKey plus 1 or nextKey minus 1, so
        // prevKey 2 yields 3. With no anchor the key is null, and load then starts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
