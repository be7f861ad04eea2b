package review

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.ReviewService
import com.ixvotix.apps.data.model.review.ReviewItemDao
import com.ixvotix.apps.data.model.review.ReviewListCollectionDao
import retrofit2.HttpException
import java.io.IOException

class ReviewPagingSource(
        private val service: ReviewService, private val storyId: Int
) : PagingSource<Int, ReviewItemDao>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReviewItemDao> {
        // A null key means the first load, or a refresh with no anchor; pages are numbered from 1.
        val page = params.key ?: 1

        return try {
            val response = service.getReviewListByStoryId(storyId, page).data

            LoadResult.Page(
                    data = response.list,
                    prevKey = if (response.pageInfo.hasPrevious == true) page - 1 else null,
                    nextKey = if (response.pageInfo.hasNext == true) page + 1 else null
            )
        } catch (e: IOException) {
            // Only IO and HTTP errors become LoadResult.Error; any other exception from the call
            // or getData propagates.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Anchor in a page with prevKey 2 gives 2 + 1 = 3; with prevKey null and nextKey 2 it gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ReviewItemDao>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
