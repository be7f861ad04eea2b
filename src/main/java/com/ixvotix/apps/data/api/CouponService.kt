/*
 * Declares one suspend Retrofit call that pages the discount coupons for an ebook, filtered by
 * discount type and state, and returns a Response so the caller can check the HTTP status.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CouponService {
    @GET("ebook/{ebookId}/discount")
    suspend fun getDiscountEbookCoupon(
        @Path("ebookId") ebookId: Int,
        @Query("discountType") discountType: Int,
        @Query("state") state: String,
        @Query("page") page: Int,
    ) : Response<DDResponse<PageInfoCollectionItemDao<DiscountEbookCouponItemDao>>>
}
