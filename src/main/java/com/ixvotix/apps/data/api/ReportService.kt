/*
 * Declares two multipart report requests, one for a comment under a chapter and one for a user.
 * Each sends the reason as a RequestBody part under the member token-type header.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Callers build each RequestBody, and Retrofit writes it as the named part without further
 * conversion.
 */
interface ReportService {
    // POST
    @Headers("DekD-Token-Type: member")
    @Multipart
    @POST("novel/{novelId}/chapter/{chapterId}/comment/report")
    fun reportComment(
        @Path("novelId") novelId: Int,
        @Path("chapterId") chapterId: Int,
        @Part("primaryIndex") primaryIndex: RequestBody,
        @Part("reason") reason: RequestBody,
    ): Call<DDResponse<DefaultAcknowledgeItemDao?>?>

    // POST
    @Headers("DekD-Token-Type: member")
    @Multipart
    @POST("profile/report")
    fun reportUser(
        @Part("toUserId") toUserId: RequestBody,
        @Part("reason") reason: RequestBody,
    ): Call<DDResponse<DefaultAcknowledgeItemDao?>?>
}
