/*
 * Loads the donation book entries of one novel from DonationService page by page for the Paging
 * library. Pages are numbered from 1. A neighbouring key exists only when the server's page info
 * says there is such a page.
 */
package app.donation.booklist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.donation.DonationItemDao
import com.ixvotix.apps.data.api.DonationService
import retrofit2.HttpException
import java.io.IOException

class DonationBookPagingSource(
    private val donationService: DonationService,
    private val novelId: Int,
) : PagingSource<Int, DonationItemDao>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DonationItemDao> {
        // The first load has no key and starts at page 1.
        val page = params.key ?: 1
        return try {
            val response = donationService.getDonationBookList(
                novelId = novelId,
                page = page,
            )

            // A hasPrevious or hasNext that is false or null ends paging in that direction; for
            // example, page 3 with both true gives prevKey 2 and nextKey 4.
            LoadResult.Page(
                data = response.data.list,
                prevKey = if (response.data.pageInfo.hasPrevious == true) page - 1 else null,
                nextKey = if (response.data.pageInfo.hasNext == true) page + 1 else null,

                )
        } catch (exception: IOException) {
            // Network and HTTP failures become an error result for the list to show, while other
            // exception types are not caught here.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, DonationItemDao>): Int? {
        // Reloads the page around the anchor: prevKey 2 gives 3, or with no prevKey, nextKey 4
        // gives 3; the result is null before anything has loaded.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)

        }
    }
}
