/*
 * Declares the review endpoints for one story: read the member's own review, page through all
 * reviews, update one and create one. updateReview sends form-encoded fields, while createReview
 * sends the same four names as multipart parts. The update therefore takes plain String and Int
 * values, and the create takes RequestBody values the caller builds.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.model.DefaultAcknowledgeCollectionDao
import com.ixvotix.apps.data.model.review.ReviewItemDao
import com.ixvotix.apps.data.model.review.ReviewListCollectionDao
import okhttp3.RequestBody
import retrofit2.Call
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

interface ReviewService {
    // GET
    @Headers("DekD-Token-Type: member")
    @GET("novel/{storyId}/review")
    fun getReviewByOwner(
        @Path("storyId") storyId: Int
    ): Call<DDResponse<ReviewItemDao?>?>

    /**
     * Suspends and returns the body, so a non-2xx reply throws HttpException. Unlike the other
     * three calls, this list request carries no member header.
     */
    @GET("novel/{storyId}/review/list")
    suspend fun getReviewListByStoryId(
        @Path("storyId") storyId: Int,
        @Query("page") page: Int
    ): DDResponse<ReviewListCollectionDao>


    // PUT
    @FormUrlEncoded
    @Headers("DekD-Token-Type: member")
    @PUT("novel/{storyId}/review/{reviewId}")
    fun updateReview(
        @Path("storyId") storyId: Int,
        @Path("reviewId") reviewId: Int,
        @Field("headline") title: String,
        @Field("body") description: String,
        @Field("order") order: Int,
        @Field("score") score: Int
    ): Call<DDResponse<DefaultAcknowledgeCollectionDao?>?>

    // POST
    @Headers("DekD-Token-Type: member")
    @Multipart
    @POST("novel/{storyId}/review")
    fun createReview(
        @Path("storyId") storyId: Int,
        @Part("headline") title: RequestBody,
        @Part("body") description: RequestBody,
        @Part("order") order: RequestBody,
        @Part("score") score: RequestBody
    ): Call<DDResponse<DefaultAcknowledgeCollectionDao?>?>

}
