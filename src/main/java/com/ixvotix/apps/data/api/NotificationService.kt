/*
 * Declares Retrofit endpoints for notifications: paged novel updates, marking them read one by one
 * or all at once, registering and revoking the push token, and reading or saving notification
 * settings. The token calls are suspend methods that return Response, so their status can be
 * checked without an exception.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.core.model.notification.NotificationSettingsItemDao
import com.ixvotix.apps.core.model.notification.NotificationUpdateCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationService {

    @GET("notification/novel/update")
    suspend fun getNotificationUpdates(@Query("state") state : String, @Query("page") page : Int) :
            DDResponse<NotificationUpdateCollectionDao>

    @DELETE("notification/novel")
    @Headers(
        "DekD-Token-Type: member"
    )
    fun readAllNotification() : Call<DDResponse<DefaultAcknowledgeItemDao>>

    @DELETE("notification/novel/update/{novelId}")
    @Headers(
        "DekD-Token-Type: member"
    )
    /**
     * novelId fills the path, while readAllNotification targets the parent notification/novel
     * path.
     */
    fun readNotificationById(@Path("novelId") novelId : Int) : Call<DDResponse<DefaultAcknowledgeItemDao>>

    @POST("notification")
    @Headers(
        "DekD-Token-Type: member"
    )
    /**
     * POST and DELETE on the same notification path register and revoke the token, and neither
     * sends parameters beyond its headers.
     */
    suspend fun registerToken() : Response<DDResponse<DefaultAcknowledgeItemDao>>

    @DELETE("notification")
    @Headers(
        "DekD-Token-Type: member"
    )
    suspend fun revokeToken() : Response<DDResponse<DefaultAcknowledgeItemDao>>


    @GET("me/notification/settings")
    @Headers(
        "DekD-Token-Type: member"
    )
    fun getNotificationSettings() : Call<DDResponse<NotificationSettingsItemDao>>

    @POST("me/notification/settings")
    @Multipart
    @Headers(
        "DekD-Token-Type: member"
    )
    /**
     * Sends nine parts in one multipart body. chapterUpdateScheduleAt comes as a prebuilt
     * RequestBody, while each Boolean flag is turned into a part by Retrofit's request-body
     * converter. Every save therefore sends all nine settings, not only the ones that changed.
     */
    fun updateNotificationSettings(@Part("chapterUpdate") chapterUpdate : Boolean,
                                   @Part("chapterUpdateScheduleAt") chapterUpdateScheduleAt : RequestBody,
                                   @Part("eaUnlock") eaUnlock : Boolean,
                                   @Part("discount") discount : Boolean,
                                   @Part("packUpdate") packUpdate : Boolean,
                                   @Part("ebookUpdate") ebookUpdate : Boolean,
                                   @Part("recommend") recommend : Boolean,
                                   @Part("announcement") announcement : Boolean,
                                   @Part("comment") comment : Boolean
    ) : Call<DDResponse<DefaultAcknowledgeItemDao>>
}
