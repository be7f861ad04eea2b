/*
 * Declares Retrofit endpoints for novel collections: reading a collection and its paged novels,
 * listing the member's own or saved collections, and creating, editing, deleting, saving and
 * unsaving collections. It also adds or removes novels in a collection. Several methods share one
 * URL and differ only in parameters: the novel list is sorted by whichever of sortByNovel or
 * sortByPushed is sent. The PUT on a collection is reached by four methods, which send novel
 * changes, multipart text fields, or form fields with either an image URL or a Base64 image.
 * Methods returning Call must be executed or enqueued by the caller, and suspend methods run when
 * awaited.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.data.model.NovelListCollectionDao
import com.ixvotix.apps.data.model.collection.CheckSavedCollectionItemDao
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import com.ixvotix.apps.data.model.collection.CreateCollectionItemDao
import com.ixvotix.apps.data.model.collection.ListCollectionDao
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CollectionService {
    /**
     * This call sends no member token-type header, unlike most calls here.
     */
    @GET("novel/collection/{collectionId}")
    fun getCollectionDetailById(
        @Path("collectionId") collectionId: String
    ): Call<DDResponse<CollectionItemDao>>

    /**
     * Only the sortByNovel query is sent. getNovelCollectionListSortByPushed hits the same path
     * with the sortByPushed query instead.
     */
    @GET("novel/collection/{collectionId}/novel")
    suspend fun getNovelCollectionListSortByLastUpdate(
        @Path("collectionId") collectionId: String,
        @Query("page") pageIndex: Int,
        @Query("sortByNovel") sortType: Int
    ): DDResponse<NovelListCollectionDao>

    @GET("novel/collection/{collectionId}/novel")
    suspend fun getNovelCollectionListSortByPushed(
        @Path("collectionId") collectionId: String,
        @Query("page") pageIndex: Int,
        @Query("sortByPushed") sortByPushedType: Int
    ): DDResponse<NovelListCollectionDao>

    /**
     * The parameter named userId fills the type query and defaults to owner, and page defaults to
     * 1, so a Kotlin caller passing nothing requests page 1 of type owner. getCollectionListByUser
     * builds the same request as a suspend call.
     */
    @GET("novel/collection")
    @Headers("DekD-Token-Type: member")
    fun getPartCollectionListByUser(
        @Query("page") pageIndex: Int = 1,
        @Query("type") userId: String = "owner"
    ): Call<DDResponse<ListCollectionDao>>

    @GET("novel/collection")
    @Headers("DekD-Token-Type: member")
    suspend fun getCollectionListByUser(
        @Query("page") pageIndex: Int = 1,
        @Query("type") userId: String = "owner"
    ): DDResponse<ListCollectionDao>

    @GET("novel/collection/saved/list")
    @Headers("DekD-Token-Type: member")
    suspend fun getCollectionSavedListByUser(
        @Query("page") pageIndex: Int,
    ): DDResponse<ListCollectionDao>

    /**
     * This is the same request as getCollectionListByUser plus a novelId query. For example, a
     * call giving only novelId 42 sends page 1, type owner, novelId 42.
     */
    @GET("novel/collection")
    @Headers("DekD-Token-Type: member")
    suspend fun getCollectionListWithState(
        @Query("page") pageIndex: Int = 1,
        @Query("type") userId: String = "owner",
        @Query("novelId") novelId: String
    ): DDResponse<ListCollectionDao>

    /**
     * This is a form-encoded PUT to the collection URL. The novelIds value is one form field, so
     * the caller must supply the whole list already joined into a single string, along with the
     * action string.
     */
    @FormUrlEncoded
    @PUT("novel/collection/{collectionId}")
    @Headers("DekD-Token-Type: member")
    fun updateNovelToCollection(
        @Path("collectionId") collectionId: String,
        @Field("action") actionType: String,
        @Field("novelIds") novelIdList: String
    ): Call<DDResponse<DefaultAcknowledgeItemDao>>

    /**
     * This multipart variant of the collection PUT sends the four text fields and no image part.
     */
    @PUT("novel/collection/{collectionId}")
    @Multipart
    @Headers("DekD-Token-Type: member")
    fun updateCollectionById(
        @Path("collectionId") collectionId: String,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("hidden") hidden: RequestBody,
        @Part("ownerName") ownerName: RequestBody
    ): Call<DDResponse<DefaultAcknowledgeItemDao>>

    @DELETE("novel/collection/{collectionId}")
    @Headers("DekD-Token-Type: member")
    fun deleteCollectionById(
        @Path("collectionId") collectionId: String
    ): Call<DDResponse<DefaultAcknowledgeItemDao>>

    @PUT("novel/collection/{collectionId}/save")
    @Headers("DekD-Token-Type: member")
    fun saveCollectionById(
        @Path("collectionId") collectionId: String
    ): Call<DDResponse<DefaultAcknowledgeItemDao>>

    @PUT("novel/collection/{collectionId}/unsave")
    @Headers("DekD-Token-Type: member")
    fun unSaveCollectionById(
        @Path("collectionId") collectionId: String
    ): Call<DDResponse<DefaultAcknowledgeItemDao>>

    /**
     * The Boolean hidden field is written in its string form, true or false.
     * editCollectionImageBase64 differs only in sending imageBase64 instead of imageUrl.
     */
    @PUT("novel/collection/{collectionId}")
    @Headers("DekD-Token-Type: member")
    @FormUrlEncoded
    fun editCollectionImageUrl(
        @Path("collectionId") collectionId: String,
        @Field("name") name: String,
        @Field("description") description: String,
        @Field("hidden") hidden: Boolean,
        @Field("ownerName") ownerName: String,
        @Field("imageUrl") imageUrl: String
    ): Call<DDResponse<DefaultAcknowledgeItemDao>>

    @PUT("novel/collection/{collectionId}")
    @Headers("DekD-Token-Type: member")
    @FormUrlEncoded
    fun editCollectionImageBase64(
        @Path("collectionId") collectionId: String,
        @Field("name") name: String,
        @Field("description") description: String,
        @Field("hidden") hidden: Boolean,
        @Field("ownerName") ownerName: String,
        @Field("imageBase64") imageBase64: String
    ): Call<DDResponse<DefaultAcknowledgeItemDao>>

    /**
     * Creating uses multipart parts rather than the form fields used for editing. The two create
     * methods differ only in sending imageUrl or imageBase64, and both return a
     * CreateCollectionItemDao.
     */
    @Multipart
    @POST("novel/collection")
    @Headers("DekD-Token-Type: member")
    fun createCollectionImageUrl(
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("hidden") hidden: RequestBody,
        @Part("ownerName") ownerName: RequestBody,
        @Part("imageUrl") imageUrl: RequestBody
    ): Call<DDResponse<CreateCollectionItemDao>>

    @Multipart
    @POST("novel/collection")
    @Headers("DekD-Token-Type: member")
    fun createCollectionImageBase64(
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("hidden") hidden: RequestBody,
        @Part("ownerName") ownerName: RequestBody,
        @Part("imageBase64") imageBase64: RequestBody
    ): Call<DDResponse<CreateCollectionItemDao>>

    /**
     * This pairs with saveCollectionById and unSaveCollectionById, which use the save and unsave
     * paths under the same collection.
     */
    @GET("novel/collection/{collectionId}/saved")
    @Headers("DekD-Token-Type: member")
    fun isSaveCollectionById(
        @Path("collectionId") collectionId: String
    ): Call<DDResponse<CheckSavedCollectionItemDao>>

}
