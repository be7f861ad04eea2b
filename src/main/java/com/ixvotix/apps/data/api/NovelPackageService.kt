/*
 * Fetches a novel's package and pages through its chapters, with both ids placed in the path. Each
 * suspend call returns Response, so an HTTP error arrives as a status to check rather than an
 * exception. The chapter page comes wrapped in PageInfoCollectionItemDao.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.core.model.novel.pack.NovelPackageItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.model.chapter.ChapterCollectionItemDao
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NovelPackageService {

    @GET("novel/{novelId}/pack/{packId}")
    suspend fun getNovelPackage(
        @Path("novelId") novelId: Int,
        @Path("packId") packId: Int
    ): Response<DDResponse<NovelPackageItemDao>>

    @GET("novel/{novelId}/pack/{packId}/chapter/list")
    suspend fun getNovelPackageChapterList(
        @Path("novelId") novelId: Int,
        @Path("packId") packId: Int,
        @Query("page") page: Int
    ): Response<DDResponse<PageInfoCollectionItemDao<ChapterCollectionItemDao>>>
}
