/*
 * Declares wallet and purchase endpoints: wallet balance, a novel's purchasable items, price
 * summaries and the purchase requests. For a novel, getPurchaseSummary and purchaseListOfProduct
 * take the same six id lists; the first sends them as query values and the second as multipart
 * parts, so the two calls can be fed the same inputs. Product-level buying goes through
 * getPurchaseEbookSummary and purchasedProduct, keyed by product type and id.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.core.model.purchase.PurchaseEbookSummaryCollectionDao
import com.ixvotix.apps.core.model.daldaLio.DaldaLioDetailsDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.purchase.PurchaseItemDao
import com.ixvotix.apps.dao.purchase.PurchaseSummaryItemDao
import com.ixvotix.apps.dao.purchase.WalletCoinItemDao
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PurchaseProductService {
    /**
     * Sends the same wallet/info request as getMeWalletCoin, but without the member header and as
     * a Call rather than a suspend function.
     */
    @GET("wallet/info/")
    fun getWalletCoin(): Call<DDResponse<WalletCoinItemDao?>?>

    /**
     * The outer return type is nullable too, so a caller null-checks the Response, the DDResponse
     * and the item in turn.
     */
    @GET("wallet/info/")
    @Headers("DekD-Token-Type: member")
    suspend fun getMeWalletCoin(): Response<DDResponse<WalletCoinItemDao?>?>?

    @GET("product/purchase/novel/{novelId}")
    @Headers("DekD-Token-Type: member")
    fun getPurchaseProductNovel(
        @Path("novelId") novelId: Int
    ): Call<DDResponse<DaldaLioDetailsDao>?>

    /**
     * A null id list is left out of the query, and an empty one is still sent, e.g. packIds= with
     * no value. purchaseListOfProduct posts the same six names as multipart parts.
     */
    @GET("product/purchase/novel/{novelId}/summary")
    @Headers("DekD-Token-Type: member")
    fun getPurchaseSummary(
        @Path("novelId") id: Int,
        @Query("packIds") packList: String?,
        @Query("eaIds") earlyAccessList: String?,
        @Query("lockIds") lockList: String?,
        @Query("packExcludeIds") packExcludeIds: String?,
        @Query("eaExcludeIds") eaExcludeIds: String?,
        @Query("lockExcludeIds") lockExcludeIds: String?,
    ): Call<DDResponse<PurchaseSummaryItemDao?>?>

    /**
     * productType and productId are fixed keys, and every entry of query is appended after them.
     */
    @GET("product/purchase/summary")
    @Headers("DekD-Token-Type: member")
    suspend fun getPurchaseEbookSummary(
        @Query("productType") productType: Int,
        @Query("productId") productId: Int,
        @QueryMap query: Map<String, String>,
    ): Response<DDResponse<PurchaseEbookSummaryCollectionDao?>?>

    //POST
    @Headers("DekD-Token-Type: member")
    @Multipart
    @POST("product/purchase/novel/{novelId}")
    fun purchaseListOfProduct(
        @Path("novelId") id: Int,
        @Part("packIds") packList: RequestBody?,
        @Part("eaIds") earlyAccessList: RequestBody?,
        @Part("lockIds") lockList: RequestBody?,
        @Part("packExcludeIds") packExcludeIds: RequestBody?,
        @Part("eaExcludeIds") eaExcludeIds: RequestBody?,
        @Part("lockExcludeIds") lockExcludeIds: RequestBody?,
    ): Call<DDResponse<DefaultAcknowledgeItemDao?>?>

    /**
     * When couponCode is null, Retrofit leaves that part out and only product_type and product_id
     * are posted.
     */
    @Headers("DekD-Token-Type: member")
    @Multipart
    @POST("product/purchase")
    fun purchasedProduct(
        @Part("product_type") productType: RequestBody,
        @Part("product_id") productId: RequestBody,
        @Part("couponCode") couponCode: RequestBody?,
    ): Call<DDResponse<PurchaseItemDao?>?>
}
