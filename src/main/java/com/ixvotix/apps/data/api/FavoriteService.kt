/*
 * Declares member-only endpoints for the user's favorite novels: paged listing, title search and
 * deletion. The list exists both as a suspend method and as a Call on the same URL, with the same
 * defaults of page 1 and type "favorite".
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.model.DeleteFavoriteAcknowledgeCollectionItemDao
import com.ixvotix.apps.data.model.NovelListCollectionDao
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface FavoriteService {

    @GET("novel/list")
    @Headers(
        "DekD-Token-Type: member"
    )
    suspend fun getFavoriteNovelList(
        @Query("page") page: Int = 1,
        @Query("type") type: String = "favorite"
    ): DDResponse<NovelListCollectionDao>

    @DELETE("favorite/novel")
    @Headers(
        "DekD-Token-Type: member"
    )
    /**
     * All ids are packed into the single novelIds query value, so the caller builds that string.
     */
    fun deleteFavorite(
        @Query("novelIds") novelIds: String
    ): Call<DDResponse<DeleteFavoriteAcknowledgeCollectionItemDao>>

    @GET("novel/list")
    @Headers(
        "DekD-Token-Type: member"
    )
    fun getPartFavoriteNovelList(
        @Query("page") page: Int = 1,
        @Query("type") type: String = "favorite"
    ): Call<DDResponse<NovelListCollectionDao>>

    @GET("novel/favorite/search")
    @Headers(
        "DekD-Token-Type: member"
    )
    suspend fun getSearchResultFavoriteNovelList(
        @Query("page") page: Int,
        @Query("title") title: String
    ): DDResponse<NovelListCollectionDao>
}
