/*
 * Fetches one ebook's history discount coupons from CouponService, filtered by a FilterMode, in
 * two ways. The first is a flow that emits page 1 once, as a Resource. The second is a Paging 3
 * flow whose pages come from DiscountCouponPagingSource. Both call the same endpoint with
 * DiscountType.HISTORY_COUPON. The paged flow starts at page 1 and uses each response's pageInfo
 * flags to find the neighbouring pages.
 */
package app.coupon.discount

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.discount.DiscountType
import app.result.Resource
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.data.api.CouponService
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import filter.FilterMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException

class DiscountCouponRepository(private val service: CouponService) {

    /**
     * First page of the ebook's discount coupons. As in the other repositories, a success is
     * emitted as Loading carrying the data; a failed response emits Error.
     */
    fun getDiscountEbookCouponList(
        ebookId: Int,
        filter: FilterMode
    ): Flow<Resource<PageInfoCollectionItemDao<DiscountEbookCouponItemDao>>> = flow {
        // Only page 1 is fetched here; later pages come through the pager below.
        val response = service.getDiscountEbookCoupon(
            ebookId, DiscountType.HISTORY_COUPON.value, filter.value, 1
        )
        val body = response.body()
        // A successful response with no body also takes the Error branch and emits the response's
        // message.
        if (response.isSuccessful && body != null) {
            emit(Resource.Loading(body.data))
        } else {
            emit(Resource.Error(response.message()))
        }
    }

    fun getDiscountEbookCouponPagerList(
        ebookId: Int,
        filter: FilterMode
    ): Flow<PagingData<DiscountEbookCouponItemDao>> {
        // The factory builds a fresh source on every refresh, since a PagingSource cannot be
        // reused once it has been invalidated.
        return Pager(
            PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { DiscountCouponPagingSource(service, ebookId, filter) }
        ).flow
    }
}

private class DiscountCouponPagingSource(
    private val service: CouponService,
    private val ebookId: Int,
    private val filter: FilterMode
) : PagingSource<Int, DiscountEbookCouponItemDao>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DiscountEbookCouponItemDao> {
        // A null key means the first load, or a refresh with no anchor, and either one starts at
        // page 1.
        val page = params.key ?: 1
        return try {
            val response = service.getDiscountEbookCoupon(
                ebookId, DiscountType.HISTORY_COUPON.value, filter.value, page
            )
            // A missing body or data is reported as an HttpException built from the response, so
            // the paging UI sees an error rather than an empty page.
            val data = response.body()?.data ?: return LoadResult.Error(HttpException(response))
            // Keys follow the server's flags: page 3 with hasPrevious true and hasNext false gives
            // prevKey 2 and nextKey null, and a null nextKey ends appending.
            LoadResult.Page(
                data = data.list,
                prevKey = if (data.pageInfo.hasPrevious == true) page - 1 else null,
                nextKey = if (data.pageInfo.hasNext == true) page + 1 else null
            )
        } catch (exception: IOException) {
            // Network failures become an error result instead of escaping from load.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, DiscountEbookCouponItemDao>): Int? {
        // Reloads the page nearest to where the user is. That page's key is its prevKey plus 1,
        // or, when it is the first page and prevKey is null, its nextKey minus 1. For example, a
        // closest page with prevKey 4 reloads page 5.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
