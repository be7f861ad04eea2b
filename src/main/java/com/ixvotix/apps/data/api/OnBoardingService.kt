/*
 * Declares the onboarding endpoints: read the category choices, page through novels of one group
 * category, read the member's saved preferences and save new ones. The category list and the saved
 * preferences share one response model. The preference read and write carry the member token-type
 * header.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.data.model.NovelListCollectionDao
import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeCollectionDao
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface OnBoardingService {
    @GET("onboarding/category/list")
    fun getNovelCategory(): Call<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>

    /**
     * Only groupCategory is required; a call giving just that sends type=best and page=1.
     */
    @GET("onboarding/novel/list")
    suspend fun getNovelListByCategory(
        @Query("type") type: String = "best",
        @Query("groupCategory") groupCategory: String, // group category (category string group)
        @Query("page") page: Int = 1
    ): DDResponse<NovelListCollectionDao>

    /**
     * Returns the same model as getNovelCategory, so one parser handles both the full choices and
     * the member's saved selection.
     */
    @GET("onboarding/preference/list")
    @Headers("DekD-Token-Type: member")
    fun getNovelCategoriesSelected(): Call<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>

    // POST
    @Headers("DekD-Token-Type: member")
    @Multipart
    @POST("onboarding/preference")
    fun sendGroupCategories(
        @Part("groupCategories") groupCategories: RequestBody
    ): Call<DDResponse<DefaultAcknowledgeItemDao>>

}
