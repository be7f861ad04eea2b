/*
 * Declares the Retrofit endpoints for gifts: the gift product list, gift and supporter lists for a
 * referenced item, the gift total, and buying a gift. Methods marked suspend return the parsed
 * DDResponse and must run in a coroutine. The other methods return a Retrofit Call, which the
 * caller must execute or enqueue once. The supporter list comes in both forms, so one page can be
 * fetched as a Call and others through the suspend variant.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.core.model.donation.DonationBookCollectionDao
import com.ixvotix.apps.core.model.donation.DonationProductCollectionDao
import com.ixvotix.apps.core.model.donation.DonationProductSummaryItemDao
import com.ixvotix.apps.core.model.donation.DonationSupporterCollectionDao
import com.ixvotix.apps.core.model.donation.DonationSupporterUserStackCollectionDao
import com.ixvotix.apps.core.model.donation.DonationTotalGiftedDao
import com.ixvotix.apps.dao.DDResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DonationService {

    @GET("gift/product/list")
    @Headers(
        "DekD-Token-Type: member"
    )
    /**
     * Sends the member token-type header, so the request is tied to the signed-in user, and passes
     * type through as given.
     */
    fun getAllDonationProduct(@Query("type") type : String): Call<DDResponse<DonationProductCollectionDao>>

    @GET("gift/collection/{novelId}/list")
    suspend fun getDonationBookList(@Path ("novelId") novelId: Int,
                            @Query("page") page : Int
    ): DDResponse<DonationBookCollectionDao>

    @GET("gift/supporter/list")
    suspend fun getDonationSupportersList(
        @Query("referType") referType : String = "novel",
        @Query("referId") referId : Int,
        @Query("type") type : String,
        @Query("page") page : Int = 1
    ) : DDResponse<DonationSupporterCollectionDao>

    /**
     * Uses the same endpoint and defaults as getDonationSupportersList: referType falls back to
     * "novel" and page to 1 when a Kotlin caller omits them.
     */
    @GET("gift/supporter/list")
    fun getDonationSupportersFirstPage(@Query("referType") referType : String = "novel",
                                       @Query("referId") referId : Int,
                                       @Query("type") type : String,
                                       @Query("page") page : Int = 1
    ): Call<DDResponse<DonationSupporterCollectionDao>>

    /**
     * userId fills the path and referId selects the item. anonymous defaults to false and, like
     * every Boolean argument here, is sent as true or false text.
     */
    @GET("gift/supporter/{userId}/list")
    fun getDonationSupporterUserStackList(
        @Path("userId") userId : Int,
        @Query("referType") referType : String = "novel",
        @Query("referId") referId : Int,
        @Query("anonymous") anonymous : Boolean = false,
        @Query("page") page : Int = 1
    ) : Call<DDResponse<DonationSupporterUserStackCollectionDao>>

    @GET("gift/collection/{novelId}/list/total")
    fun getTotalDonationValue(@Path ("novelId") novelId: Int
    ): Call<DDResponse<DonationTotalGiftedDao>>

    @FormUrlEncoded
    @POST("gift/purchase")
    @Headers(
        "DekD-Token-Type: member"
    )
    /**
     * A form-encoded POST in which each argument becomes one form field. referType defaults to
     * "novel", and the call carries the member header as the product list does.
     */
    fun sendGift(@Field("itemType")  itemType: String,
                 @Field("itemId") itemId: Int,
                 @Field("referType") referType: String = "novel",
                 @Field("referId")  referId: Int,
                 @Field("message") message: String,
                 @Field("coin") coin: Int,
                 @Field("anonymous") anonymous : Boolean) : Call<DDResponse<DonationProductSummaryItemDao>>
}
