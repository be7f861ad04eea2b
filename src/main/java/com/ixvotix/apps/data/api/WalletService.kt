/*
 * Declares the wallet endpoints: coin balance, coupon redemption, the paged coin-rate list and
 * coin deposit. Each returns a Retrofit Call that the caller must execute or enqueue.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.purchase.WalletCoinItemDao
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.data.model.wallet.DepositCoinCollection
import com.ixvotix.apps.data.model.wallet.RateCoinListCollectionDao
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface WalletService {
    /**
     * The DekD-Token-Type header marks this request as needing a member token; the rate list alone
     * omits it.
     */
    @GET("wallet/info/")
    @Headers("DekD-Token-Type: member")
    fun getWalletCoin(): Call<DDResponse<WalletCoinItemDao>>

    /**
     * Multipart request, so the coupon code is sent as a form part named "code" rather than as a
     * query.
     */
    @Multipart
    @Headers("DekD-Token-Type: member")
    @POST("coupon/redeem")
    fun redeemCoupon(@Part("code") code: RequestBody): Call<DDResponse<DefaultAcknowledgeItemDao>>

    @GET("wallet/coin/rate")
    fun getRateCoinList(@Query("page") page: Int): Call<DDResponse<RateCoinListCollectionDao>>

    /**
     * Sends six multipart parts. Each RequestBody carries its own content type, so the caller
     * decides how every value is encoded.
     */
    @Multipart
    @Headers("DekD-Token-Type: member")
    @POST("wallet/coin/deposit")
    fun depositCoin(@Part("sku_id") skuId: RequestBody,
                    @Part("data") data: RequestBody,
                    @Part("method") method: RequestBody,
                    @Part("signature") signature: RequestBody,
                    @Part("price") price: RequestBody,
                    @Part("price_currency_code") priceCurrencyCode: RequestBody): Call<DDResponse<DepositCoinCollection>>
}
