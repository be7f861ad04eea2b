/*
 * Declares Retrofit endpoints for the signed-in member's novel bookmarks: paging the list, saving
 * one bookmark or a batch, and deleting one, a batch or all of them. Every call sends the member
 * token-type header. Only the list read is a suspend function; the rest return a Call the caller
 * must execute or enqueue.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.GenericRequestResponse
import com.ixvotix.apps.data.model.bookmark.BookmarkCollectionDao
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface BookmarkService {
    @GET("me/novel/bookmark/list")
    @Headers("DekD-Token-Type: member")
    suspend fun getBookmarkList(
        @Query("page") pageIndex: Int
    ): DDResponse<BookmarkCollectionDao>

    /**
     * readPercentage may be null, in which case Retrofit omits that part, while novelId and
     * chapterId are always sent.
     */
    @POST("me/novel/bookmark")
    @Multipart
    @Headers("DekD-Token-Type: member")
    fun saveBookmarkById(
        @Part("novelId") novelId: RequestBody,
        @Part("chapterId") chapterId: RequestBody,
        @Part("readPercentage") readPercentage: RequestBody?,
    ): Call<DDResponse<GenericRequestResponse>>

    /**
     * The whole batch travels as one bookmarks part, so the caller must encode every entry into
     * that single body.
     */
    @POST("me/novel/bookmark/list")
    @Multipart
    @Headers("DekD-Token-Type: member")
    fun saveBookmarkList(
        @Part("bookmarks") bookmarks: RequestBody,
    ): Call<DDResponse<GenericRequestResponse>>

    @DELETE("me/novel/bookmark/cleanup")
    @Headers("DekD-Token-Type: member")
    fun removeBookmarkAll(): Call<DDResponse<GenericRequestResponse>>

    /**
     * Retrofit's plain DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody sends these form fields in the DELETE body. removeBookmarkList relies on the same
     * arrangement.
     */
    @HTTP(method = "DELETE", path = "me/novel/bookmark", hasBody = true)
    @FormUrlEncoded
    @Headers("DekD-Token-Type: member")
    fun removeBookmarkById(
        @Field("novelId") novelId: Int,
        @Field("chapterId") chapterId: Int,
    ): Call<DDResponse<GenericRequestResponse>>

    @HTTP(method = "DELETE", path = "me/novel/bookmark/list", hasBody = true)
    @FormUrlEncoded
    @Headers("DekD-Token-Type: member")
    fun removeBookmarkList(
        @Field("ids") ids: String,
    ): Call<DDResponse<GenericRequestResponse>>
}
