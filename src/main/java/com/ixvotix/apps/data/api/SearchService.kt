/*
 * Declares the Retrofit endpoints for search result lists of novels, ebooks and collections. Each
 * is a suspend function returning a DDResponse that wraps a paged collection. Named parameters
 * become URL query parameters. Entries of each @QueryMap are added alongside them as extra query
 * parameters. The novel and collection searches give defaults for most filters, so a caller can
 * pass only searchAlsoType.
 */
package com.ixvotix.apps.data.api

import app.novel3.NovelStatusFilter
import app.novel3.LengthFilter
import filteroption.OrderBy
import filteroption.RatingType
import app.novel3.RankingSortField
import com.ixvotix.apps.core.model.section.EbookSectionCollectionDao
import com.ixvotix.apps.core.model.section.NovelSectionCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SearchService {
    /**
     * Defaults give the first page (page 1), main 0, sub -1, type "search", the last-update sort
     * and the "all" length, status and rating filters, tagged with the novel search-result screen.
     */
    @GET("novel/list")
    suspend fun searchNovelResultList(
        @Query("main") main: Int = 0,
        @Query("sub") sub: Int = -1,
        @Query("novelType") novelType: String = LengthFilter.ALL.value,
        @Query("endType") endType: String = NovelStatusFilter.ALL.value,
        @Query("sortBy") sortBy: String = RankingSortField.LAST_UPDATE.value,
        @Query("ratingType") ratingType: String = RatingType.ALL.value,
        @Query("type") type: String = "search",
        @Query("page") page: Int = 1,
        @Query("screen") screen: String = AppScreen.SEARCH_RESULT_NOVEL.value,
        @QueryMap searchAlsoType: Map<String, String>,
    ) : DDResponse<PageInfoCollectionItemDao<NovelSectionCollectionDao>>

    /**
     * Every argument is required here. Screen and position travel in a second map rather than a
     * fixed screen parameter, so the caller picks those keys.
     */
    @GET("ebook/list")
    suspend fun searchEbookResultList(
        @Query("main") main: Int,
        @Query("sub") sub: Int,
        @Query("orderBy") orderBy: String,
        @Query("saleType") saleType: String,
        @Query("ratingType") ratingType: String,
        @Query("page") page: Int,
        @QueryMap searchAlsoType: Map<String, String>,
        @QueryMap screenPositionMap: Map<String, String>,
    ) : DDResponse<PageInfoCollectionItemDao<EbookSectionCollectionDao>>

    /**
     * Defaults give page 1 in descending order, tagged with the collection search-result screen.
     */
    @GET("novel/collection/search")
    suspend fun searchCollectionResultList(
        @Query("orderBy") orderBy: String = OrderBy.DESCENDING.value,
        @Query("page") page: Int = 1,
        @Query("screen") screen: String = AppScreen.SEARCH_RESULT_COLLECTION.value,
        @QueryMap searchAlsoType: Map<String, String>,
    ) : DDResponse<PageInfoCollectionItemDao<CollectionItemDao>>
}
