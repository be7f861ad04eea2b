/*
 * Declares promotion endpoints: banner, novel and ebook lists fetched from paths supplied at
 * runtime through @Url, plus the fixed search promotion list. Each Response-returning method marks
 * every layer nullable, so callers check isSuccessful and then null at each level before reading
 * items.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.core.model.banner.BannerPromoteItemDao
import com.ixvotix.apps.core.model.common.BaseListCollectionDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.NovelListCollectionDao
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface PromoteService {
    /**
     * A relative path resolves against the base URL, and an absolute one is used as given.
     */
    @GET
    suspend fun getBannerList(
        @Url path: String
    ): Response<DDResponse<PageInfoCollectionItemDao<BannerPromoteItemDao?>?>?>

    @GET
    suspend fun getNovelList(
        @Url path: String
    ): Response<DDResponse<PageInfoCollectionItemDao<NovelCollectionDao?>?>?>

    // NETWORK CALL SUSPEND
    @GET
    suspend fun getEbookList(
        @Url path: String
    ): Response<DDResponse<PageInfoCollectionItemDao<EbookCollectionItemDao?>?>?>

    @GET("promote/search/list")
    suspend fun promoteList(
        @Query("screen") screen: String = AppScreen.SEARCH.value,
    ): Response<DDResponse<PageInfoCollectionItemDao<BaseListCollectionDao?>?>?>

    /**
     * Works like the NovelService method of the same name but sends no limit. page and each map
     * entry are appended to the given url's query string.
     */
    @GET
    suspend fun getEbookNovelFromDynamicUrl(
        @Url url: String,
        @Query("page") page: Int,
        @QueryMap dynamicParameter: Map<String, String>,
    ): DDResponse<NovelListCollectionDao>
}
