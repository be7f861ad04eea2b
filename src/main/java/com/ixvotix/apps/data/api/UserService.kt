/*
 * Declares user endpoints that return Retrofit Call objects rather than suspending. Callers must
 * execute or enqueue each Call themselves to send the request.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.core.model.writernovel.UserProfileCollectionDao
import com.ixvotix.apps.core.model.writernovel.UserStatCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.UserInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface UserService {
    @GET("me/")
    fun getInfo(): Call<DDResponse<UserInfo>>

    /**
     * Profile and stats are fetched for an explicit userId, unlike getInfo, which takes no
     * argument.
     */
    @GET("profile")
    fun getUserprofile(@Query("userId") userId : Int) : Call<DDResponse<UserProfileCollectionDao>>

    @GET("profile/stat")
    fun getUserStat(@Query("userId") userId: Int) : Call<DDResponse<UserStatCollectionDao>>
}
