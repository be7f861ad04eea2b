/*
 * Declares Retrofit endpoints for the signed-in user's own data: purchased novels, wallet history,
 * favorite update notices, devices and sessions, profile edits, token exchange, app integrity
 * checks and IP lookup. Methods marked suspend must run in a coroutine. The suspend methods that
 * return Response let the caller inspect the HTTP status, and the remaining methods return a Call
 * to execute or enqueue. Seven of the thirteen methods add the member token-type header.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.JWTTokenDao
import com.ixvotix.apps.dao.device.DeviceListCollectionDao
import com.ixvotix.apps.dao.notification.NotificationFavoriteNovelUpdateCollectionDao
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.data.model.NovelListCollectionDao
import com.ixvotix.apps.data.model.info.IpInformationDao
import com.ixvotix.apps.data.model.purchaseHistory.PurchaseHistoryCollectionDao
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MeService {

     @GET("me/purchase/product/novel")
     @Headers(
          "DekD-Token-Type: member"
     )
     suspend fun getPurchasedNovel(
          @Query("sortBy") sortBy: String,
          @Query("isEnd") isEnd: String,
          @Query("page") page: Int
     ): DDResponse<NovelListCollectionDao>

     @GET("me/wallet/history")
     @Headers(
          "DekD-Token-Type: member"
     )
     suspend fun getPurchaseHistory(
          @Query("productType") productType: String,
          @Query("year") year: Int,
          @Query("month") month: Int,
          @Query("page") page: Int
     ): DDResponse<PurchaseHistoryCollectionDao>

     @GET("device/ip")
     suspend fun getIpInformation(): DDResponse<IpInformationDao>

     /**
      * Returns a Response holding the collection itself, not wrapped in DDResponse. page and limit
      * set which page comes back and how large it is.
      */
     @GET("me/favorite/novel/update/")
     suspend fun getFavoriteByPage(@Query("page") page: Int,
                               @Query("limit") limit: Int): Response<NotificationFavoriteNovelUpdateCollectionDao>

     /**
      * Two overloads share this name: this one clears a single notice named by id in the path, and
      * the next clears all of them. Both discard the body through Response<Unit>.
      */
     @DELETE("me/favorite/novel/update/{id}")
     suspend fun clearFavoriteNotify(
          @Path("id") id: Int
     ): Response<Unit>

     @DELETE("me/favorite/novel/update")
     suspend fun clearFavoriteNotify(): Response<Unit>

     @GET("me/device")
     fun getDeviceList(): Call<DDResponse<DeviceListCollectionDao>>

     /**
      * All four parts are prebuilt RequestBody values, so the caller chooses their content.
      * retryCount is passed as a RequestBody rather than as a number.
      */
     @POST("appcheck/verify")
     @Multipart
     fun getAppIntegrityJsonResponse(@Part("nonce") nonce: RequestBody,
                                     @Part("token") token: RequestBody,
                                     @Part("retryCount") retryCount: RequestBody,
                                     @Part("reason") reason: RequestBody): Call<DDResponse<DefaultAcknowledgeItemDao>>

     @GET("auth/swap/jwt")
     @Headers(
          "DekD-Token-Type: member"
     )
     fun getJWTToken() : Call<DDResponse<JWTTokenDao>>

     /**
      * Both profile methods PUT to the same path. This one also sends profileImage, while
      * updateProfileWithoutPhoto leaves that field out of the form.
      */
     @Headers(
          "DekD-Token-Type: member"
     )
     @FormUrlEncoded
     @PUT("profile")
     fun updateProfile(@Field("profileImage") profileImage : String,
                       @Field("aliasname") aliasname: String,
                       @Field("sex") sex : String,
                       @Field("birthday") birthday : String) : Call<DDResponse<DefaultAcknowledgeItemDao>>

     @Headers(
          "DekD-Token-Type: member"
     )
     @FormUrlEncoded
     @PUT("profile")
     fun updateProfileWithoutPhoto(@Field("aliasname") aliasname: String,
                       @Field("sex") sex : String,
                       @Field("birthday") birthday : String) : Call<DDResponse<DefaultAcknowledgeItemDao>>

     /**
      * deviceId selects which session to end, whereas logoutAll ends every session and sends no
      * body.
      */
     @Multipart
     @Headers(
          "DekD-Token-Type: member"
     )
     @POST("device/session/logout")
     fun logout(@Part("deviceId") deviceId: RequestBody): Call<DDResponse<DefaultAcknowledgeItemDao>>

     @Headers(
          "DekD-Token-Type: member"
     )
     @POST("device/session/logout/all")
     fun logoutAll(): Call<DDResponse<DefaultAcknowledgeItemDao>>
}
