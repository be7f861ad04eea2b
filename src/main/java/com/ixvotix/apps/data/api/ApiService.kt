/*
 * Wraps a set of Retrofit service interfaces so that screens can fetch and change novels,
 * chapters, comments, collections, favorites, reviews, profile data and wallet coins, each through
 * a callback. Every wrapper method builds one call from a service and hands it with the callback
 * to the inherited enqueue, returning what enqueue returns. The one exception,
 * downloadChapterInPack, returns the bare call. Before building the call, some wrappers adjust
 * their arguments: they pick a read mode, strip id lists down to digits and commas, or wrap values
 * as text/plain multipart bodies. The service objects are created once, at construction, and the
 * wrappers keep no state of their own between calls.
 */
package com.ixvotix.apps.data.api

import com.ixvotix.DDAL.api.Api
import com.ixvotix.DDAL.api.core.RetrofitBuilder
import com.ixvotix.DDAL.model.DDUser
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
import com.ixvotix.apps.dao.UserInfo
import com.ixvotix.apps.dao.benefit.NovelBenefitListItemDao
import com.ixvotix.apps.dao.comment.CommentDataItemDao
import com.ixvotix.apps.dao.device.DeviceListCollectionDao
import com.ixvotix.apps.dao.favorite.FavoriteItemDao
import com.ixvotix.apps.dao.pack.PackCollectionDao
import com.ixvotix.apps.dao.purchase.PurchaseItemDao
import com.ixvotix.apps.dao.purchase.WalletCoinItemDao
import com.ixvotix.apps.data.model.DefaultAcknowledgeCollectionDao
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.data.model.DeleteFavoriteAcknowledgeCollectionItemDao
import com.ixvotix.apps.data.model.NovelListCollectionDao
import com.ixvotix.apps.data.model.collection.CheckSavedCollectionItemDao
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import com.ixvotix.apps.data.model.collection.CreateCollectionItemDao
import com.ixvotix.apps.data.model.collection.ListCollectionDao
import com.ixvotix.apps.data.model.review.ReviewItemDao
import com.ixvotix.apps.data.model.wallet.DepositCoinCollection
import com.ixvotix.apps.data.model.wallet.RateCoinListCollectionDao
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.libraries.support.ReaderSettingsCompat
import com.ixvotix.apps.service.DefaultHttpCache
import com.ixvotix.apps.struct.Recommended

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit

import timber.log.Timber

/**
 * The Retrofit passed in goes to the Api base class. When none is passed, the default comes from
 * RetrofitBuilder with DefaultHttpCache as its cache service, and each service below is created
 * from that setup.
 */
class ApiService(override val retrofit : Retrofit = RetrofitBuilder.default(cacheService = DefaultHttpCache)) : Api(retrofit) {

    /**
     * Each service interface is turned into an implementation once, through
     * getCallDriver().create, when the object is built. The public ones (novel, collection,
     * favorite, review, wallet) can also be called directly by users of this class. The private
     * ones are reachable only through the wrappers below.
     */
    val novelService: NovelService = getCallDriver().create(NovelService::class.java)
    private val userService: UserService = getCallDriver().create(UserService::class.java)
    private val eventService: EventService = getCallDriver().create(EventService::class.java)
    private val purchaseProductService: PurchaseProductService = getCallDriver().create(PurchaseProductService::class.java)
    private val meService = getCallDriver().create(MeService::class.java)
    val collectionService: CollectionService = getCallDriver().create(CollectionService::class.java)
    val favoriteService: FavoriteService = getCallDriver().create(FavoriteService::class.java)
    val reviewService: ReviewService = getCallDriver().create(ReviewService::class.java)
    val walletService: WalletService = getCallDriver().create(WalletService::class.java)

    fun getNovel(id: Int, callback: Callback<DDResponse<Story>>): Call<DDResponse<Story>> {
        return enqueue(novelService.getNovel(id = id), callback)
    }

    /**
     * Reads the reader's font size and line height from the NovelReaderConfig singleton on every
     * call, so the request always reflects the current reader settings and not values captured
     * earlier.
     */
    fun getChapterContent(
        storyId: Int,
        chapterId: Int,
        isNightMode: Boolean,
        recommended: Recommended,
        callback: Callback<DDResponse<ChapterItem>>
    ): Call<DDResponse<ChapterItem>> {
        // The boolean becomes the query word the server expects: true gives "night", false gives
        // "light".
        val readMode = if(isNightMode) "night" else "light"
        val recommendText = recommended.toString()
        // Despite its name, fontFamily holds the configured font size, and it is sent as the
        // fontSize parameter.
        val fontFamily = NovelReaderConfig.getInstance().fontSize
        // The stored line height is not sent raw. It first goes through
        // ReaderSettingsCompat.TransformV1.lineHeightQueryURL, and its result is what gets sent.
        val lineHeight = ReaderSettingsCompat.TransformV1.lineHeightQueryURL(NovelReaderConfig.getInstance().lineHeight)
        // Writes every computed query value to the debug log in one block, so a wrong chapter
        // rendering can be matched against the exact parameters that were sent.
        Timber.d("""--------------------------- 
 StoryId     : $storyId,
 ChapterId   : $chapterId,
 NightMode   : $readMode,
 Recommend   : $recommendText, 
 FontSize    : $fontFamily,
 LineHeight  : $lineHeight
 --------------------------- """)
        return enqueue(novelService.getNovelChapterContent(
            storyId = storyId,
            chapterId = chapterId,
            readMode = readMode,
            recommend = recommendText,
            fontSize = fontFamily,
            lineHeight = lineHeight
        ), callback)
    }

    /**
     * Shares the getNovelChapter endpoint with downloadChapterInPack. The difference is that this
     * method enqueues the call with a callback.
     */
    fun getChapter(
        storyId: Int,
        chapterId: Int,
        callback: Callback<NovelChapterCollectionDao>
    ): Call<NovelChapterCollectionDao> {
        return enqueue(novelService.getNovelChapter(
            storyId = storyId,
            chapterId = chapterId
        ), callback)
    }

    fun getPack(
        storyId: Int,
        packId: Int,
        callback: Callback<DDResponse<PackCollectionDao>>
    ): Call<DDResponse<PackCollectionDao>> {
        return enqueue(novelService.getPack(
            storyId = storyId,
            packId = packId
        ), callback)
    }

    /**
     * Returns the call without enqueueing it and takes no callback. The caller owns the call and
     * must execute or enqueue it, which suits fetching the chapters of a pack one by one.
     */
    fun downloadChapterInPack(
        storyId: Int,
        chapterId: Int,
    ): Call<NovelChapterCollectionDao> {
        return novelService.getNovelChapter(
            storyId = storyId,
            chapterId = chapterId
        )
    }

    /**
     * Pages through a story's chapters. The page is passed as given, with no default, so the
     * caller chooses where to start.
     */
    fun listChapter(id: Int, page: Int, callback: Callback<DDResponse<ChapterList>>): Call<DDResponse<ChapterList>> {
        return enqueue(novelService.listChapter(
            id = id,
            page = page
        ), callback)
    }


    fun getMyInfo(callback: Callback<DDResponse<UserInfo>>): Call<DDResponse<UserInfo>> {
        return enqueue(userService.getInfo(), callback)
    }

    fun addFavorite(id: Int, callback: Callback<DDResponse<GenericRequestResponse>>): Call<DDResponse<GenericRequestResponse>> {
        return enqueue(novelService.updateFavorite(id), callback)
    }

    fun removeFavorite(id: Int, callback: Callback<DDResponse<GenericRequestResponse>>): Call<DDResponse<GenericRequestResponse>> {
        return enqueue(novelService.updateFavorite(id), callback)
    }

    /**
     * The id list is filtered before sending. For example, "12, 34;abc5" becomes "12,345": the
     * space, the semicolon and the letters are removed, which also joins digits that were split by
     * a non-comma separator. An input with no digits or commas is sent as an empty string.
     */
    fun deleteFavorite(novelIds: String, callback: Callback<DDResponse<DeleteFavoriteAcknowledgeCollectionItemDao>>): Call<DDResponse<DeleteFavoriteAcknowledgeCollectionItemDao>> {
        val regex = "[^0-9,]".toRegex()
        val params = novelIds.replace(regex, "")

        return enqueue(favoriteService.deleteFavorite(novelIds = params), callback)
    }


    /**
     * Asks the novel service, not favoriteService, whether the story with this id is a favorite.
     */
    fun isFavorite(id: Int, callback: Callback<DDResponse<FavoriteItemDao>>): Call<DDResponse<FavoriteItemDao>> {
        return enqueue(novelService.isFavorite(id), callback)
    }

    fun voteChapter(id: Int, chapter: Int, callback: Callback<DDResponse<GenericRequestResponse>>): Call<DDResponse<GenericRequestResponse>> {
        return enqueue(novelService.voteChapter(id, chapter), callback)
    }

    fun eventOpenNotification(referrer: String, callback: Callback<DDResponse<GenericRequestResponse>>): Call<DDResponse<GenericRequestResponse>> {
        return enqueue(eventService.eventOpenNotification(referrer), callback)
    }

    /**
     * With the defaults, page 1 and limit 3, this returns only the newest few comments, for a
     * preview. A caller passes a larger limit or a later page to see more.
     */
    fun getLastComment(
        storyId: Int,
        page: Int = 1,
        limit: Int = 3,
        callback: Callback<DDResponse<CommentDataItemDao>>
    ): Call<DDResponse<CommentDataItemDao>> {
        return enqueue(
            novelService.getLastComment(
                storyId = storyId,
                page = page,
                limit = limit
            ), callback)
    }

    /**
     * With the defaults, this asks for the first page of twenty chapters.
     */
    fun getChapterList(
        storyId: Int,
        page: Int = 1,
        limit: Int = 20,
        callback: Callback<DDResponse<NovelChapterListCollectionDao>>
    ): Call<DDResponse<NovelChapterListCollectionDao>> {
        return enqueue(
            novelService.getChapterList(
                storyId = storyId,
                page = page,
                limit = limit
            ), callback)
    }

    /**
     * With the defaults, this asks for the first page of twenty recommended novels for the given
     * story.
     */
    fun getRecommendNovelList(
        storyId: Int,
        page: Int = 1,
        limit: Int = 20,
        callback: Callback<DDResponse<RecommendNovelListItemDao>>
    ): Call<DDResponse<RecommendNovelListItemDao>> {
        return enqueue(
            novelService.getRecommendNovelList(
                storyId = storyId,
                page = page,
                limit = limit
            ), callback)
    }

    /**
     * The server takes multipart parts, so both integers are sent as their decimal text in
     * text/plain bodies. For example, productType 2 becomes the body "2".
     */
    fun purchaseProduct(
        productType: Int,
        productId: Int,
        callback: Callback<DDResponse<PurchaseItemDao>>
    ): Call<DDResponse<PurchaseItemDao>> {
        val productTypeReq = RequestBody.create("text/plain".toMediaTypeOrNull(), productType.toString())
        val productIdReq   = RequestBody.create("text/plain".toMediaTypeOrNull(), productId.toString())

        // No coupon is ever sent from here, because couponCode is always null.
        return enqueue(purchaseProductService.purchasedProduct(
            productType = productTypeReq,
            productId = productIdReq,
            couponCode = null
        ), callback)
    }

    fun getWalletCoin(callback: Callback<DDResponse<WalletCoinItemDao>>): Call<DDResponse<WalletCoinItemDao>> {
        return enqueue(purchaseProductService.getWalletCoin(), callback)
    }

    /**
     * mc and sc are passed through to getBenefitNovel unchanged, in that order.
     */
    fun getNovelBenefit(
        mc: Int,
        sc: Int,
        callback: Callback<DDResponse<NovelBenefitListItemDao>>
    ): Call<DDResponse<NovelBenefitListItemDao>> {
        return enqueue(novelService.getBenefitNovel(mc, sc), callback)
    }

    fun getDeviceList(callback: Callback<DDResponse<DeviceListCollectionDao>>): Call<DDResponse<DeviceListCollectionDao>> {
        return enqueue(meService.getDeviceList(), callback)
    }

    fun getRecommendTrendList(callback: Callback<DDResponse<RecommendTrendCollectionDao>>): Call<DDResponse<RecommendTrendCollectionDao>> {
        return enqueue(novelService.getRecommendTrendListCallBack(), callback)
    }

    /**
     * The id is a string, unlike most other ids in this class, and the page defaults to the first.
     */
    fun getResultRecommendTrendList(
        id: String,
        page: Int = 1,
        callback: Callback<DDResponse<ResultRecommendTrendCollectionDao>>
    ): Call<DDResponse<ResultRecommendTrendCollectionDao>>{
        return enqueue(novelService.getResultRecommendTrendList(id, page), callback)
    }

    fun getNovelCategoryList(callback: Callback<DDResponse<NovelCategoryListCollectionDao>>) : Call<DDResponse<NovelCategoryListCollectionDao>> {
        return enqueue(novelService.getNovelCategoryList(), callback)
    }

    /**
     * A non-null chapterId selects a chapter report, and a null one selects a report on the whole
     * story. The reason text is sent as a text/plain part in either case.
     */
    fun sendNovelReportReason(
        storyId: Int,
        chapterId: Int?,
        reasonText: String,
        callback: Callback<DDResponse<ResultNovelReportItemDao>>
    ) : Call<DDResponse<ResultNovelReportItemDao>>{
        val reason   = RequestBody.create("text/plain".toMediaTypeOrNull(), reasonText)

      return  if(chapterId != null){
          // The chapter id travels as a multipart text part, while the story id is passed as a
          // plain argument.
          val chapterIdRequest = RequestBody.create("text/plain".toMediaTypeOrNull(), chapterId.toString())
          enqueue(novelService.reportChapter(novelId = storyId, chapterId = chapterIdRequest,  reason= reason), callback)
        }else {
          enqueue(novelService.reportStory(novelId = storyId, reason = reason), callback)
        }
    }

    /**
     * ownerName defaults to the current user's alias, read from the DDUser singleton at the moment
     * of each call. A caller who omits it therefore gets whoever is signed in at that time.
     */
    fun createCollection(
        name: String,
        description: String,
        isHidden:Boolean,
        thumb: String?,
        ownerName: String = DDUser.getInstance().getAliasname(),
        callback: Callback<DDResponse<CreateCollectionItemDao>>
    ): Call<DDResponse<CreateCollectionItemDao>> {
        val nameRequest         = RequestBody.create("text/plain".toMediaTypeOrNull(), name)
        val descriptionRequest  = RequestBody.create("text/plain".toMediaTypeOrNull(), description)
        // The boolean is sent as the text "true" or "false".
        val isHiddenRequest     = RequestBody.create("text/plain".toMediaTypeOrNull(), isHidden.toString())
        val ownerNameRequest    = RequestBody.create("text/plain".toMediaTypeOrNull(), ownerName)
        // A null or empty thumb is replaced by the default cover image address, so thumbRequest is
        // never null or empty.
        val thumbRequest        = RequestBody.create("text/plain".toMediaTypeOrNull(), thumb?.ifEmpty { null } ?: "https://image.novels.example/contentimg/writer/assets/og/cover_collection.png")

        // Null or empty thumb goes to the image-URL endpoint; any other thumb goes to the base64
        // endpoint, so a caller must pass encoded image data here, not an address.
        return if(thumb.isNullOrEmpty())
            enqueue(collectionService.createCollectionImageUrl(
                name = nameRequest,
                description = descriptionRequest,
                hidden = isHiddenRequest,
                ownerName = ownerNameRequest,
                imageUrl = thumbRequest
            ), callback)
        else
            enqueue(collectionService.createCollectionImageBase64(
                name = nameRequest,
                description = descriptionRequest,
                hidden = isHiddenRequest,
                ownerName = ownerNameRequest,
                imageBase64 = thumbRequest
            ), callback)
    }

    /**
     * Unlike createCollection, this method passes plain strings and a boolean rather than
     * multipart bodies. It also chooses the endpoint by content, not by emptiness. Any thumb
     * containing "http" goes to the image-URL endpoint, and everything else, including an empty
     * string, goes to the base64 endpoint.
     */
    fun editCollection(
        collectionId: String,
        name: String,
        description: String,
        isHidden:Boolean,
        thumb: String,
        ownerName: String = DDUser.getInstance().getAliasname(),
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ): Call<DDResponse<DefaultAcknowledgeItemDao>>{
        return  if(thumb.contains("http"))
            enqueue(collectionService.editCollectionImageUrl(
                collectionId = collectionId,
                name = name,
                description = description,
                hidden = isHidden,
                ownerName = ownerName,
                imageUrl = thumb
            ), callback)
        else
            enqueue(collectionService.editCollectionImageBase64(
                collectionId = collectionId,
                name = name,
                description = description,
                hidden = isHidden,
                ownerName = ownerName,
                imageBase64 = thumb
            ), callback)
    }

    fun getCollectionDetailById(
        id: String,
        callback: Callback<DDResponse<CollectionItemDao>>
    ): Call<DDResponse<CollectionItemDao>> {
        return enqueue(collectionService.getCollectionDetailById(id), callback)
    }

    fun checkSaveCollectionById(
        id: String,
        callback: Callback<DDResponse<CheckSavedCollectionItemDao>>
    ): Call<DDResponse<CheckSavedCollectionItemDao>>{
        return enqueue(collectionService.isSaveCollectionById(id), callback)
    }

    fun deleteCollectionById(
        id: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ): Call<DDResponse<DefaultAcknowledgeItemDao>> {
        return enqueue(collectionService.deleteCollectionById(id), callback)
    }

    fun saveCollection(
        id: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ): Call<DDResponse<DefaultAcknowledgeItemDao>> {
        return enqueue(collectionService.saveCollectionById(id), callback)
    }

    fun unSaveCollection(
        id: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ): Call<DDResponse<DefaultAcknowledgeItemDao>> {
        return enqueue(collectionService.unSaveCollectionById(id), callback)
    }

    /**
     * Sends "push" as the action on the shared updateNovelToCollection endpoint.
     * deleteNovelCollection sends "pull" on the same endpoint. The id list is filtered down to
     * digits and commas exactly as in deleteFavorite.
     */
    fun addNovelCollection(
        collectionId: String,
        addNovelIds: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ): Call<DDResponse<DefaultAcknowledgeItemDao>> {
        val regex = "[^0-9,]".toRegex()
        val params = addNovelIds.replace(regex, "")

        return enqueue(collectionService.updateNovelToCollection(collectionId = collectionId, actionType = "push", novelIdList = params), callback)
    }

    /**
     * Mirrors addNovelCollection, but sends the action "pull" so that the listed novels are
     * removed rather than added.
     */
    fun deleteNovelCollection(
        collectionId: String,
        deleteNovelIds: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ): Call<DDResponse<DefaultAcknowledgeItemDao>> {
        val regex = "[^0-9,]".toRegex()
        val params = deleteNovelIds.replace(regex, "")

        return enqueue(
            collectionService.updateNovelToCollection(
                collectionId = collectionId,
                actionType = "pull",
                novelIdList = params), callback)
    }

    /**
     * Fetches one page of the current user's collections, starting from the first page by default.
     */
    fun getPartCollectionListByUser(
        page: Int = 1,
        callback: Callback<DDResponse<ListCollectionDao>>
    ): Call<DDResponse<ListCollectionDao>> {
        return enqueue(collectionService.getPartCollectionListByUser(page), callback)
    }

    /**
     * Takes no page argument, so it always asks the server for the same fixed part of the favorite
     * list.
     */
    fun getParFavoriteListByUser(
        callback: Callback<DDResponse<NovelListCollectionDao>>
    ): Call<DDResponse<NovelListCollectionDao>> {
        return enqueue(favoriteService.getPartFavoriteNovelList(), callback)
    }

    /**
     * Looks up the review on this story that belongs to the signed-in owner, if one exists.
     */
    fun getReviewByOwner(
        storyId: Int,
        callback: Callback<DDResponse<ReviewItemDao>>
    ): Call<DDResponse<ReviewItemDao>> {
        return enqueue(reviewService.getReviewByOwner(storyId), callback)
    }

    fun createReview(
        storyId : Int,
        title : String,
        description: String,
        chapter: Int,
        score: Int,
        callback: Callback<DDResponse<DefaultAcknowledgeCollectionDao>>
    ): Call<DDResponse<DefaultAcknowledgeCollectionDao>> {
        // The service takes multipart parts, so each value goes as a text/plain body.
        val textPlain = "text/plain".toMediaTypeOrNull()
        // The title, description, chapter and score are sent as text parts in that order. The
        // story id stays a plain argument.
        return enqueue(reviewService.createReview(storyId, RequestBody.create(textPlain, title),
            RequestBody.create(textPlain, description), RequestBody.create(textPlain, chapter.toString()),
            RequestBody.create(textPlain, score.toString())), callback)
    }

    fun updateReview(
        storyId : Int,
        reviewId : Int,
        title : String,
        description: String,
        chapter: Int,
        score: Int,
        callback: Callback<DDResponse<DefaultAcknowledgeCollectionDao>>
    ): Call<DDResponse<DefaultAcknowledgeCollectionDao>> {
        // Unlike createReview, the values are passed as plain types, so the update endpoint
        // receives them without text/plain wrapping.
        return enqueue(reviewService.updateReview(storyId, reviewId, title, description, chapter, score), callback)
    }

    /**
     * Sends profilePicture along with the other fields. updateProfileWithoutPhoto is the path that
     * leaves the picture untouched.
     */
    fun updateProfile(
        profilePicture : String,
        aliasName : String,
        sex: String,
        birthday: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ): Call<DDResponse<DefaultAcknowledgeItemDao>> {
        return enqueue(meService.updateProfile(profilePicture, aliasName, sex, birthday), callback)
    }

    fun updateProfileWithoutPhoto(
        aliasName : String,
        sex: String,
        birthday: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ): Call<DDResponse<DefaultAcknowledgeItemDao>> {
        return enqueue(meService.updateProfileWithoutPhoto(aliasName, sex, birthday), callback)
    }

    /**
     * Fetches one page of coin rates, by default the first.
     */
    fun getRateCoinList(
        page: Int = 1,
        callback: Callback<DDResponse<RateCoinListCollectionDao>>
    ): Call<DDResponse<RateCoinListCollectionDao>> {
        return enqueue(walletService.getRateCoinList(page), callback)
    }

    /**
     * Records a store purchase as a coin deposit. All six values are wrapped as text/plain parts
     * and passed in the order the wallet service declares them: sku, data, method, signature,
     * price, then currency code.
     */
    fun depositCoin(
        skuId: String,
        data: String,
        method: String,
        signature: String,
        price: String,
        priceCurrencyCode: String,
        callback: Callback<DDResponse<DepositCoinCollection>>
    ): Call<DDResponse<DepositCoinCollection>>{
        val skuIdReq              = RequestBody.create("text/plain".toMediaTypeOrNull(), skuId.toString())
        val dataReq               = RequestBody.create("text/plain".toMediaTypeOrNull(), data.toString())
        val methodReq             = RequestBody.create("text/plain".toMediaTypeOrNull(), method.toString())
        val sigReq                = RequestBody.create("text/plain".toMediaTypeOrNull(), signature.toString())
        val priceReq              = RequestBody.create("text/plain".toMediaTypeOrNull(), price.toString())
        val priceCurrencyCodeReq  = RequestBody.create("text/plain".toMediaTypeOrNull(), priceCurrencyCode.toString())
        return enqueue(walletService.depositCoin(skuIdReq, dataReq, methodReq, sigReq, priceReq, priceCurrencyCodeReq), callback)
    }


}
