/*
 * Posts one form-encoded referrer value to the notification statistics endpoint and returns the
 * result through a Retrofit Call.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.GenericRequestResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EventService {

    @POST("notification/stat")
    @FormUrlEncoded
    fun eventOpenNotification(@Field("referrer") referrer : String): Call<DDResponse<GenericRequestResponse>>
}
