/*
 * Declares the Retrofit endpoints for novel data: details, chapter lists and bodies, ranked,
 * search and recommendation lists, favorites, votes, reports and purchases by product type.
 * Retrofit builds the implementation, so each method is only a request template. Paths resolve
 * against the builder's base URL, except the @Url method, and Kotlin fills in default arguments at
 * the call site before Retrofit sees them. Methods take three shapes: a Call, which sends nothing
 * until execute or enqueue; a suspend Response, which returns non-2xx replies; and a suspend body,
 * which throws HttpException on them. Several endpoints are declared more than once, to offer
 * another shape or response model.
 */
package com.ixvotix.apps.data.api

import app.novel3.LengthFilter
import app.novel3.NovelStatusFilter
import app.novel3.RankingSortField
import app.theme.Theme
import com.ixvotix.apps.core.model.banner.BannerListCollectionDao
import com.ixvotix.apps.core.model.category.NovelGroupCategoryListCollectionDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.core.model.novel.chapter.ChapterBodyCollectionItemDao
import com.ixvotix.apps.core.model.daldaLio.NovelProductCollectionDao
import com.ixvotix.apps.core.model.recentRead.RecentReadChapterOrderItemDao
import com.ixvotix.apps.core.model.section.NovelSectionCollectionDao
import com.ixvotix.apps.dao.ChapterItem
import com.ixvotix.apps.dao.ChapterList
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.GenericRequestResponse
import com.ixvotix.apps.dao.NovelCategoryListCollectionDao
import com.ixvotix.apps.dao.NovelChapterCollectionDao
import com.ixvotix.apps.dao.NovelChapterListCollectionDao
import com.ixvotix.apps.dao.RecommendNovelListItemDao
import com.ixvotix.apps.dao.RecommendTrendCollectionDao
import com.ixvotix.apps.dao.ResultNovelReportItemDao
import com.ixvotix.apps.dao.ResultRecommendTrendCollectionDao
import com.ixvotix.apps.dao.Story
import com.ixvotix.apps.dao.benefit.NovelBenefitListItemDao
import com.ixvotix.apps.dao.comment.CommentDataItemDao
import com.ixvotix.apps.dao.favorite.FavoriteItemDao
import com.ixvotix.apps.dao.pack.PackCollectionDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.NovelListCollectionDao
import com.ixvotix.apps.data.model.chapter.ChapterCollectionItemDao
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface NovelService {
    /**
     * Sends the same campaign/list request as getAllBanners below. This form suspends and returns
     * the Response, so an error status comes back with isSuccessful false instead of being thrown.
     */
    @GET("campaign/list")
    suspend fun getAllBannersOldWay(
    ): Response<DDResponse<BannerListCollectionDao>>

    /**
     * Nothing is sent until the returned Call is executed or enqueued. A Call can run only once,
     * so a retry needs clone().
     */
    @GET("campaign/list")
    fun getAllBanners(
    ): Call<DDResponse<BannerListCollectionDao>>

    // NETWORK CALL SUSPEND
    @GET("novel/{id}")
    suspend fun getNovelHeader(
        @Path("id") novelId: Int,
    ): Response<DDResponse<NovelCollectionDao?>?>?

    @GET("novel/{id}")
    fun getNovelInfo(
        @Path("id") id: Int
    ): Call<DDResponse<NovelCollectionDao>>

    /**
     * The fixed header asks for the member token type on every call. The same annotation marks
     * getChapterOrderByChapterId, voteChapter, updateFavorite and both report methods here.
     */
    @GET("novel/{id}/favorite")
    @Headers("DekD-Token-Type: member")
    fun isFavorite(
        @Path("id") id: Int
    ): Call<DDResponse<FavoriteItemDao>>

    /**
     * The trailing slash is part of the path, so the URL ends in list/?page=N.
     * getNovelChapterListCoroutine sends the identical request but throws on an error status
     * instead of reporting it through the Call.
     */
    @GET("novel/{novelId}/chapter/list/")
    fun getNovelChapterList(
        @Path("novelId") novelId: Int,
        @Query("page") page: Int
    ): Call<DDResponse<PageInfoCollectionItemDao<ChapterCollectionItemDao>>>

    // use chapter list coroutine
    @GET("novel/{novelId}/chapter/list/")
    suspend fun getNovelChapterListCoroutine(
        @Path("novelId") novelId: Int,
        @Query("page") page: Int
    ): DDResponse<PageInfoCollectionItemDao<ChapterCollectionItemDao>>

    /**
     * Both ids fill the template in order; for example, novelId 12 and chapterId 345 give
     * novel/12/order/chapter/345.
     */
    @GET("novel/{id}/order/chapter/{chapter}")
    @Headers("DekD-Token-Type: member")
    suspend fun getChapterOrderByChapterId(
        @Path("id") novelId: Int,
        @Path("chapter") chapterId: Int,
    ): Response<DDResponse<RecentReadChapterOrderItemDao>>

    // for chapter reading
    @GET("novel/{id}/chapter/{chapter}?inapp_component")
    suspend fun getNovelChapterBody(
        @Path("id") novelId: Int,
        @Path("chapter") chapterId: Int,
        @Query("theme") theme: String = Theme.LIGHT.value,
        @Query("recommend") recommendFlag: String = "",
        @Query("textsize") textSize: Int = 2,
        @Query("lineheight") lineHeight: String = "medium",
        @Query("font") font: Int = 3,
        @Query("wrapper_padding") wrapperPadding: String = "10px"
    ): Response<DDResponse<ChapterBodyCollectionItemDao>>

    /**
     * The POST carries no body, so the novel and chapter are identified only by the two path
     * values.
     */
    @POST("novel/{id}/chapter/{chapter}/vote")
    @Headers("DekD-Token-Type: member")
    fun voteChapter(
        @Path("id") id: Int,
        @Path("chapter") chapter: Int,
    ): Call<DDResponse<GenericRequestResponse>>

    /**
     * Suspends and returns the body directly, so a non-2xx reply throws HttpException rather than
     * yielding a value. productType and page both go in the query string.
     */
    @GET("product/purchase/novel/{novelId}/list")
    suspend fun getNovelPurchaseByProductType(
        @Path("novelId") novelId: Int,
        @Query("productType") productType: Int,
        @Query("page") page: Int
    ): DDResponse<NovelProductCollectionDao>

    /**
     * Takes no parameters and returns a Call over the grouped category list.
     */
    @GET("novel/category/group")
    fun getNovelGroupCategoryList(): Call<DDResponse<NovelGroupCategoryListCollectionDao>>

    /**
     * A bodiless PUT on the same path that isFavorite reads with GET. The reply uses the generic
     * response model.
     */
    @Headers("DekD-Token-Type: member")
    @PUT("novel/{id}/favorite")
    fun updateFavorite(
        @Path("id") id: Int
    ): Call<DDResponse<GenericRequestResponse>>

    // GET (Novel top list)
    @GET("novel/list")
    suspend fun getNovelTopList(
        @Query("type") type: String,
        @Query("main") mainCategory: Int = 0,
        @Query("sub") subCategory: Int = -1,
        @Query("page") page: Int = 1,
        @Query("screen") screen: String = AppScreen.TOP.value
    ): DDResponse<PageInfoCollectionItemDao<NovelSectionCollectionDao>>

    /**
     * Uses the same novel/list path as getNovelTopList, adding sortBy, novelType and endType. A
     * call giving only type sends main=0, sub=-1, sortBy=update, novelType=all, endType=all,
     * page=1 and the LATEST screen value.
     */
    @GET("novel/list")
    suspend fun getQuasaRiaList(
        @Query("type") type: String,
        @Query("main") mainCategory: Int = 0,
        @Query("sub") subCategory: Int = -1,
        @Query("sortBy") sortBy: String = "update",
        @Query("novelType") novelType: String = "all",
        @Query("endType") endType: String = "all",
        @Query("page") page: Int = 1,
        @Query("screen") screen: String = AppScreen.LATEST.value
    ): DDResponse<PageInfoCollectionItemDao<NovelSectionCollectionDao>>

    // GET
    @GET("novel/categories")
    fun getNovelCategoryList(
    ): Call<DDResponse<NovelCategoryListCollectionDao?>?>

    /**
     * Callback form of the trending request; getRecommendTrendList below sends the same GET as a
     * suspend call that returns the Response.
     */
    @GET("recommend/trending")
    fun getRecommendTrendListCallBack(
    ): Call<DDResponse<RecommendTrendCollectionDao>>

    @GET("recommend/trending")
    suspend fun getRecommendTrendList(
    ): Response<DDResponse<RecommendTrendCollectionDao>>


    // GET
    @GET("novel/list")
    suspend fun getNovelByUser(
        @Query("type") type: String,
        @Query("userId") userId: Int,
        @Query("page") page: Int = 1,
        @Query("screen") screen: String = AppScreen.PROFILE_NOVEL.value
    ): DDResponse<PageInfoCollectionItemDao<NovelSectionCollectionDao>>

    // GET
    @GET("novel/list?type=search")
    suspend fun getSearchResult(
        @QueryMap filter: Map<String, String>,
        @Query("main") main: Int = 0,
        @Query("sub") sub: Int = -1,
        @Query("novelType") novelType: String = LengthFilter.ALL.value,
        @Query("endType") endType: String = NovelStatusFilter.ALL.value,
        @Query("sortBy") sortBy: String = RankingSortField.LAST_UPDATE.value,
        @Query("page") page: Int = 1,
        @Query("screen") screen: String = AppScreen.SEARCH_RESULT_NOVEL.value,
    ): DDResponse<PageInfoCollectionItemDao<NovelSectionCollectionDao>>

    // GET
    @GET("novel/list")
    fun getNovelRecommend(
        @Query("type") type: String,
        @Query("screen") screen: String,
        @Query("position") position: String,
        @Query("page") page: Int,
        @Query("novelId") novelId: Int,
    ): Call<DDResponse<NovelListCollectionDao?>?>

    /**
     * Sends the same query as getNovelRecommend, but it suspends and returns a non-null body, so a
     * failed HTTP status throws instead of producing a nullable result.
     */
    @GET("novel/list")
    suspend fun getPagingNovelRecommend(
        @Query("type") type: String,
        @Query("screen") screen: String,
        @Query("position") position: String,
        @Query("page") page: Int,
        @Query("novelId") novelId: Int,
    ): DDResponse<NovelListCollectionDao>

    // GET
    @GET("novel/{novelId}/similar/list")
    suspend fun getSimilarNovel(
        @Path("novelId") novelId: Int,
        @Query("screen") screen: String = "none",
        @Query("position") position: String = "none",
        @Query("page") page: Int = 1
    ): DDResponse<NovelListCollectionDao>

    /**
     * type, screen, trendKey and page are all required and are sent as query parameters on
     * novel/list; none has a default.
     */
    @GET("novel/list")
    fun getNovelRecommendTrendList(
        @Query("type") type: String,
        @Query("screen") screen: String,
        @Query("trendKey") trendKey: String,
        @Query("page") page: Int
    ): Call<DDResponse<NovelListCollectionDao?>?>

    /**
     * A multipart POST whose chapter and reason parts are RequestBody values the caller builds.
     * reportStory posts to the same path with only the reason part.
     */
    @Headers("DekD-Token-Type: member")
    @Multipart
    @POST("novel/{novelId}/report/")
    fun reportChapter(
        @Path("novelId") novelId: Int,
        @Part("chapter") chapterId: RequestBody,
        @Part("reason") reason: RequestBody,
    ): Call<DDResponse<ResultNovelReportItemDao?>?>

    @Headers("DekD-Token-Type: member")
    @Multipart
    @POST("novel/{novelId}/report/")
    fun reportStory(
        @Path("novelId") novelId: Int,
        @Part("reason") reason: RequestBody,
    ): Call<DDResponse<ResultNovelReportItemDao?>?>

    @GET
    suspend fun getEbookNovelFromDynamicUrl(
        @Url url: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @QueryMap dynamicParameter: Map<String, String>,
    ): DDResponse<NovelListCollectionDao>

    // Callback endpoints of the ApiService wrapper (the legacy reader, cover and pack screens),
    // typed with the older dao models.

    @GET("novel/{id}")
    fun getNovel(
        @Path("id") id: Int
    ): Call<DDResponse<Story>>

    /**
     * The reader form of the chapter request takes theme, recommend, textsize and lineheight with
     * no defaults. It omits the inapp_component flag and the font and wrapper_padding values that
     * getNovelChapterBody sends.
     */
    @GET("novel/{id}/chapter/{chapter}")
    fun getNovelChapterContent(
        @Path("id") storyId: Int,
        @Path("chapter") chapterId: Int,
        @Query("theme") readMode: String,
        @Query("recommend") recommend: String,
        @Query("textsize") fontSize: Int,
        @Query("lineheight") lineHeight: String
    ): Call<DDResponse<ChapterItem>>

    /**
     * Sends the same path with no query. The Call is typed to NovelChapterCollectionDao itself,
     * not wrapped in DDResponse, so the converter parses the whole reply as that model.
     */
    @GET("novel/{id}/chapter/{chapter}")
    fun getNovelChapter(
        @Path("id") storyId: Int,
        @Path("chapter") chapterId: Int
    ): Call<NovelChapterCollectionDao>

    /**
     * Both ids go in the path; for example, storyId 12 and packId 3 give novel/12/pack/3.
     */
    @GET("novel/{novelId}/pack/{packId}")
    fun getPack(
        @Path("novelId") storyId: Int,
        @Path("packId") packId: Int
    ): Call<DDResponse<PackCollectionDao>>

    /**
     * page defaults to 1 only for Kotlin callers. This method and getChapterList are two more
     * forms of the chapter-list request, and getChapterList also sends limit.
     */
    @GET("novel/{novelId}/chapter/list/")
    fun listChapter(
        @Path("novelId") id: Int,
        @Query("page") page: Int = 1
    ): Call<DDResponse<ChapterList>>

    @GET("novel/{novelId}/chapter/list/")
    fun getChapterList(
        @Path("novelId") storyId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<DDResponse<NovelChapterListCollectionDao>>

    /**
     * page and limit are both required, so every call states its page size.
     */
    @GET("novel/{novelId}/comment/list")
    fun getLastComment(
        @Path("novelId") storyId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<DDResponse<CommentDataItemDao>>

    /**
     * Uses the same page and limit pattern as getLastComment, on the recommend/list path of one
     * novel.
     */
    @GET("novel/{novelId}/recommend/list")
    fun getRecommendNovelList(
        @Path("novelId") storyId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<DDResponse<RecommendNovelListItemDao>>

    /**
     * The parameters are named mc and sc but are sent as main and sub, the keys the list endpoints
     * use.
     */
    @GET("novel/benefit/list")
    fun getBenefitNovel(
        @Query("main") mc: Int,
        @Query("sub") sc: Int
    ): Call<DDResponse<NovelBenefitListItemDao>>

    /**
     * The trend id is a String path segment that Retrofit URL-encodes, so a value containing a
     * slash becomes %2F rather than an extra segment.
     */
    @GET("recommend/trending/{id}")
    fun getResultRecommendTrendList(
        @Path("id") id: String,
        @Query("page") page: Int
    ): Call<DDResponse<ResultRecommendTrendCollectionDao>>
}
