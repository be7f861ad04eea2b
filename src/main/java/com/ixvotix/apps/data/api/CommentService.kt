/*
 * Declares Retrofit endpoints for chapter comments: posting comments and replies, editing,
 * deleting, hiding, liking and banning a commenter. It also pages comment and like lists and
 * fetches totals, comment and sticker suggestions, and sticker packs. Most suspend methods return
 * a Response wrapper, so the caller inspects the HTTP status and error body itself.
 * getUserLikedComment instead returns the bare body and so throws HttpException on a non-2xx
 * reply. The non-suspend methods return a Call that the caller must execute or enqueue, and only
 * some methods send the member token-type header.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.core.model.comment.CommentPostResultItemDao
import com.ixvotix.apps.core.model.comment.CommentSuggestionItemDao
import com.ixvotix.apps.core.model.comment.CommentUserLikedCollectionDao
import com.ixvotix.apps.core.model.comment.LikeCommentResponseDao
import com.ixvotix.apps.core.model.comment.StickerSuggestionCollectionDao
import com.ixvotix.apps.core.model.comment.TotalCommentItemDao
import com.ixvotix.apps.core.model.comment.sticker.StickerCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.StickerPackDao
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentService {
    /**
     * JvmSuppressWildcards keeps the Map value type as RequestBody in the JVM signature; without
     * it Kotlin emits a wildcard type, which Retrofit rejects for a PartMap. Each map entry
     * becomes a part named by its key, and an empty map adds no sticker parts. Null mode or
     * message bodies are omitted.
     */
    @Multipart
    @POST("novel/{novelId}/chapter/{chapter}/comment")
    @JvmSuppressWildcards
    suspend fun postComment(
        @Path("novelId") novelId: Int,
        @Path("chapter") chapterId: Int,
        @Part("mode") mode: RequestBody?,
        @Part("message") message: RequestBody?,
        @PartMap stickerItem: Map<String, RequestBody>,
    ): Response<DDResponse<CommentPostResultItemDao>>

    /**
     * This is the same as postComment, but it posts to the subcomment path and adds a primaryId
     * part.
     */
    @Multipart
    @POST("novel/{novelId}/chapter/{chapter}/subcomment")
    @JvmSuppressWildcards
    suspend fun postSubComment(
        @Path("novelId") novelId: Int,
        @Path("chapter") chapterId: Int,
        @Part("mode") mode: RequestBody?,
        @Part("message") message: RequestBody?,
        @Part("primaryId") primaryId: RequestBody?,
        @PartMap stickerItem: Map<String, RequestBody>,
    ): Response<DDResponse<CommentPostResultItemDao>>

    @Multipart
    @POST("novel/{novelId}/comment/ban")
    @Headers("DekD-Token-Type: member")
    suspend fun postBanCommentUser(
        @Path("novelId") novelId: Int,
        @Part("refer") referId: RequestBody?,
        @Part("mode") modeType: RequestBody?,
    ): Response<DDResponse<DefaultAcknowledgeItemDao>>

    /**
     * The generic HTTP annotation is used because a plain DELETE cannot carry the form body. A
     * null subCommentId leaves that field out, so only commentId is sent.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "novel/{novelId}/comment", hasBody = true)
    suspend fun deleteComment(
        @Path("novelId") novelId: Int,
        @Field("commentId") commentId: Int,
        @Field("subCommentId") subCommentId: Int?,
    ): Response<DDResponse<DefaultAcknowledgeItemDao>>

    @Multipart
    @POST("novel/{novelId}/chapter/{chapterId}/comment/edit")
    @Headers("DekD-Token-Type: member")
    @JvmSuppressWildcards
    suspend fun editComment(
        @Path("novelId") novelId: Int,
        @Path("chapterId") chapterId: Int,
        @Part("primaryIndex") primaryIndex: RequestBody?,
        @Part("secondaryIndex") secondaryIndex: RequestBody?,
        @Part("chapterIndex") chapterIndex: RequestBody?,
        @Part("secondaryLastIndex") secondaryLastIndex: RequestBody?,
        @Part("message") message: RequestBody?,
        @PartMap stickerItem: Map<String, RequestBody>,
    ): Response<DDResponse<Comment>>

    /**
     * This targets comment/hide, a different endpoint from BlockService's hideComment, which posts
     * to comment/block.
     */
    @Multipart
    @POST("novel/{novelId}/chapter/{chapterId}/comment/hide")
    @Headers("DekD-Token-Type: member")
    suspend fun hideComment(
        @Path("novelId") novelId: Int?,
        @Path("chapterId") chapterId: Int?,
        @Part("primaryIndex") primaryIndex: RequestBody?,
    ): Response<DDResponse<DefaultAcknowledgeItemDao>>

    @Multipart
    @POST("novel/{novelId}/chapter/{chapterId}/comment/unhide")
    @Headers("DekD-Token-Type: member")
    suspend fun unHideComment(
        @Path("novelId") novelId: Int?,
        @Path("chapterId") chapterId: Int?,
        @Part("primaryIndex") primaryIndex: RequestBody?,
    ): Response<DDResponse<DefaultAcknowledgeItemDao>>

    /**
     * This fetches top-level comments filtered by the type and screen queries. getSubCommentsList
     * uses the same path with a commentId query instead.
     */
    @GET("novel/{novelId}/chapter/{chapterId}/comment/list")
    suspend fun getCommentsListByType(
        @Path("novelId") novelId: Int,
        @Path("chapterId") chapterId: Int,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("screen") screen: String
    ): Response<DDResponse<PageInfoCollectionItemDao<Comment>>>

    @GET("novel/{novelId}/chapter/{chapterId}/comment/list")
    suspend fun getSubCommentsList(
        @Path("novelId") novelId: Int,
        @Path("chapterId") chapterId: Int,
        @Query("commentId") commentId: Int,
        @Query("page") page: Int,
    ): Response<DDResponse<PageInfoCollectionItemDao<Comment>>>

    /**
     * The Kotlin names primaryIndex and secondaryIndex are sent as the commentId and subCommentId
     * parts, and action carries whatever like state the caller supplies.
     */
    @POST("novel/{novelId}/chapter/{chapterId}/comment/like")
    @Headers("DekD-Token-Type: member")
    @Multipart
    suspend fun postLikeComment(
        @Path("novelId") novelId: Int,
        @Path("chapterId") chapterId: Int,
        @Part("commentId") primaryIndex: RequestBody?,
        @Part("subCommentId") secondaryIndex: RequestBody?,
        @Part("action") actionType: RequestBody?,
    ): Response<DDResponse<LikeCommentResponseDao>>

    /**
     * This returns the body without a Response wrapper, so a non-2xx reply is thrown as an
     * HttpException.
     */
    @GET("novel/{novelId}/chapter/{chapterId}/comment/like/list")
    suspend fun getUserLikedComment(
        @Path("novelId") novelId: Int,
        @Path("chapterId") chapterId: Int,
        @Query("page") page: Int,
        @Query("commentId") primaryIndex: Int,
        @Query("subCommentId") secondaryIndex: Int,
    ): DDResponse<CommentUserLikedCollectionDao>

    @GET("novel/{novelId}/chapter/{chapterId}/comment/total")
    suspend fun getTotalComment(
        @Path("novelId") novelId: Int,
        @Path("chapterId") chapterId: Int,
    ): Response<DDResponse<TotalCommentItemDao>>

    /**
     * The defaults set novelId and page to 1. A caller that names only primary and secondary
     * therefore requests page 1 of suggestions for novel 1.
     */
    @GET("novel/{novelId}/comment/suggest")
    fun getCommentSuggestion(
        @Path("novelId") novelId: Int = 1,
        @Query("page") page: Int = 1,
        @Query("main") primary: Int,
        @Query("sub") secondary: Int
    ): Call<DDResponse<PageInfoCollectionItemDao<CommentSuggestionItemDao>>>

    @GET("novel/{novelId}/sticker/suggest")
    fun getStickerSuggestion(
        @Path("novelId") novelId: Int = 1,
        @Query("page") page: Int = 1,
    ): Call<DDResponse<StickerSuggestionCollectionDao>>

    @GET("me/sticker/{id}")
    @Headers("DekD-Token-Type: member")
    fun getStickerById(
        @Path("id") packageId: Int,
    ): Call<DDResponse<StickerCollectionDao>>


    /**
     * Unlike the other methods, this parses the body directly as StickerPackDao, without the
     * DDResponse wrapper.
     */
    @GET("me/sticker")
    @Headers("DekD-Token-Type: member")
    fun getStickerPackage(): Call<StickerPackDao>
}
