/*
 * Declares Retrofit endpoints for ebooks: recommended, series, similar and per-owner lists,
 * purchased ebooks, order lists, single ebook details, sample add and remove, and download path
 * lookup. Several URLs appear twice, once as a suspend method that parses the result into
 * EBookCollectionDao and once as a Call that parses it into EbookListDao. The screenPositionMap
 * arguments are spread into extra query parameters, one per entry, so an empty map adds none.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.data.model.ebook.EBookCollectionDao
import com.ixvotix.apps.data.model.ebook.EbookListDao
import com.ixvotix.apps.data.model.ebook.EbookPathItemDao
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EbookService {

    @GET("ebook/list/recommend")
    suspend fun getEBookRecommendList(@Query("page") page: Int,
                          @QueryMap screenPositionMap : Map<String,String>?): DDResponse<EBookCollectionDao>

    /**
     * The defaults give page 1 and no extra query parameters, which suits a single first-page
     * request.
     */
    @GET("ebook/list/recommend")
    fun getEBookRecommend(@Query("page") page: Int = 1,
                          @QueryMap screenPositionMap : Map<String,String>? = emptyMap()): Call<DDResponse<EbookListDao>>

    @GET("novel/{novelId}/ebook/list")
    suspend fun getEBookSeriesList(@Path("novelId") novelId : Int,
                           @Query("type") type : String = "orders",
                           @Query("page") page : Int = 1,
                           @QueryMap screenPositionMap : Map<String,String>? = emptyMap()): DDResponse<EBookCollectionDao>

    @GET("novel/{novelId}/ebook/list")
    fun getEBookSeries(@Path("novelId") novelId : Int,
                       @Query("type") type : String = "orders",
                       @Query("page") page : Int = 1,
                       @QueryMap screenPositionMap : Map<String,String>? = emptyMap()): Call<DDResponse<EbookListDao>>

    @GET("ebook/recommend/")
    suspend fun getEBookSimilar(@Query("ebookId") ebookId: Int,
                        @Query("type") type: String = "similar",
                        @Query("page") page: Int = 1,
                        @QueryMap screenPositionMap : Map<String,String>? = emptyMap()): DDResponse<EBookCollectionDao>

    @GET("ebook/recommend/")
    fun getFirstPageEBookSimilar(@Query("ebookId") ebookId: Int,
                        @Query("type") type: String = "similar",
                        @Query("page") page: Int = 1,
                        @QueryMap screenPositionMap : Map<String,String>? = emptyMap()): Call<DDResponse<EbookListDao>>

    @GET("ebook/owner/list")
    suspend fun getEBookListByUser(
        @Query("userId") userId : String,
        @Query("page") page : Int,
        @QueryMap screenPositionMap : Map<String,String>): DDResponse<EBookCollectionDao>

    @GET("me/purchase/product/ebook")
    @Headers(
        "DekD-Token-Type: member"
    )
    /**
     * Sends the member header, so the list is scoped to the signed-in user. orderBy, type and page
     * have no defaults and must be supplied.
     */
    suspend fun getEbookList( @Query("orderBy") orderBy : String, @Query("type") type : String, @Query("page") page : Int): DDResponse<EBookCollectionDao>

    @GET("ebook/orders/")
    suspend fun getEbookOrders(
        @Query("novelId") novelId : Int,
        @Query("page") page: Int = 1,
        @QueryMap screenPositionMap : Map<String,String>? = emptyMap()): DDResponse<EbookListDao>

    /**
     * Uses the same path as getEbookOrders plus orderBy, which defaults to "desc".
     */
    @GET("ebook/orders/")
    suspend fun getEbookOrdersDesc(
        @Query("novelId") novelId : Int,
        @Query("orderBy") orderBy : String = "desc",
        @Query("page") page: Int = 1,
        @QueryMap screenPositionMap : Map<String,String>? = emptyMap()): DDResponse<EbookListDao>

    /**
     * ebookId is a String here, not an Int as elsewhere, and the map has no default, so callers
     * must pass one even when it is empty.
     */
    @GET("ebook/{ebookId}")
    fun getEbookInfo(@Path("ebookId") ebookId : String,@QueryMap screenPositionMap : Map<String,String>): Call<DDResponse<EbookCollectionItemDao>>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "ebook/sample/remove", hasBody = true)
    @Headers("DekD-Token-Type: member")
    suspend fun deleteEbookSampleFromServer(@Field("ids") ebookId: String): Response<DDResponse<DefaultAcknowledgeItemDao>>

    /**
     * A multipart POST whose only part, id, is a prebuilt RequestBody, so the caller chooses its
     * content.
     */
    @Multipart
    @POST("ebook/sample/download")
    @Headers("DekD-Token-Type: member")
    fun addEbookSampleToBookShelf(@Part("id") ebookId : RequestBody): Call<DDResponse<DefaultAcknowledgeItemDao>>

    /**
     * ebookId and ebookType both fill path segments, and extension is sent as a query parameter.
     */
    @GET("ebook/{ebookId}/{ebookType}")
    fun getDownloadPathUrl(@Path("ebookId") ebookId : Int, @Path("ebookType")  ebookType: String, @Query("extension") extension : String): Call<DDResponse<EbookPathItemDao>>
}
