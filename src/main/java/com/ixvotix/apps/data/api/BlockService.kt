/*
 * Declares Retrofit endpoints for blocking and unblocking other users, paging through the
 * blocked-user list, and blocking or unblocking a single comment in a novel chapter. Every method
 * sends the member token-type header. The four write operations return a Call that the caller must
 * execute or enqueue, while the list read is a suspend call that runs when awaited.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.core.model.writernovel.UserProfileCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface BlockService {
    /**
     * The userId part carries the toUserId body, and Retrofit leaves the part out of the multipart
     * request when that body is null.
     */
    @POST("profile/block")
    @Multipart
    @Headers("DekD-Token-Type: member")
    fun blockUser(
        @Part("userId") toUserId: RequestBody?
    ): Call<DDResponse<DefaultAcknowledgeItemDao>>

    @POST("profile/unblock")
    @Multipart
    @Headers("DekD-Token-Type: member")
    fun unblockUser(
        @Part("userId") toUserId: RequestBody?
    ): Call<DDResponse<DefaultAcknowledgeItemDao>>

    /**
     * This returns the body type directly, so a non-2xx reply is thrown as an HttpException
     * instead of being handed back in a Response.
     */
    @GET("profile/block/list/")
    @Headers("DekD-Token-Type: member")
    suspend fun getBlockUserList(
        @Query("page") pageIndex: Int,
    ): DDResponse<PageInfoCollectionItemDao<UserProfileCollectionDao>>


    /**
     * This posts to comment/block, a different path from CommentService's hideComment, which posts
     * to comment/hide.
     */
    @POST("novel/{novelId}/chapter/{chapterId}/comment/block")
    @Multipart
    @Headers("DekD-Token-Type: member")
    fun hideComment(
        @Path("novelId") novelId: Int?,
        @Path("chapterId") chapterId: Int?,
        @Part("primaryIndex") primaryIndex: RequestBody?,
    ): Call<DDResponse<DefaultAcknowledgeItemDao>>

    @POST("novel/{novelId}/chapter/{chapterId}/comment/unblock")
    @Multipart
    @Headers("DekD-Token-Type: member")
    fun unHideComment(
        @Path("novelId") novelId: Int?,
        @Path("chapterId") chapterId: Int?,
        @Part("primaryIndex") primaryIndex: RequestBody?,
    ): Call<DDResponse<DefaultAcknowledgeItemDao>>
}
