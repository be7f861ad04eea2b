/*
 * Turns app-level requests into HTTP calls: each public method builds one call from a service
 * interface and hands it, with the caller's Retrofit callback, to the inherited enqueue, so
 * results arrive asynchronously through that callback. The service objects are created once from
 * the inherited callDriver when the client is built, and every method reuses them; nothing else is
 * shared between calls. Along the way methods turn numbers, booleans and strings into text request
 * bodies with toTextRequestBody, and several strip id-list strings down to digits and commas
 * before sending. Some methods pick between two endpoints based on their input, such as the
 * thumbnail form for collections or whether a chapter id is given for a report.
 */
package com.ixvotix.apps.data.api

import app.api2.ApiClient
import app.content.toQueryMap
import app.http.body.toTextRequestBody
import app.session.UserManager
import auth.AuthApiClient
import com.ixvotix.apps.core.model.analytics.ScreenPositionAnalyticsItem
import com.ixvotix.apps.core.model.banner.BannerListCollectionDao
import com.ixvotix.apps.core.model.category.NovelGroupCategoryListCollectionDao
import com.ixvotix.apps.core.model.comment.CommentSuggestionItemDao
import com.ixvotix.apps.core.model.comment.StickerSuggestionCollectionDao
import com.ixvotix.apps.core.model.comment.sticker.StickerCollectionDao
import com.ixvotix.apps.core.model.donation.DonationProductCollectionDao
import com.ixvotix.apps.core.model.donation.DonationProductSummaryItemDao
import com.ixvotix.apps.core.model.donation.DonationSupporterCollectionDao
import com.ixvotix.apps.core.model.donation.DonationSupporterUserStackCollectionDao
import com.ixvotix.apps.core.model.donation.DonationTotalGiftedDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.notification.NotificationSettingsItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.core.model.daldaLio.DaldaLioDetailsDao
import com.ixvotix.apps.core.model.writernovel.UserProfileCollectionDao
import com.ixvotix.apps.core.model.writernovel.UserStatCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.GenericRequestResponse
import com.ixvotix.apps.dao.JWTTokenDao
import com.ixvotix.apps.dao.RecommendTrendCollectionDao
import com.ixvotix.apps.dao.ResultNovelReportItemDao
import com.ixvotix.apps.dao.StickerPackDao
import com.ixvotix.apps.dao.device.DeviceListCollectionDao
import com.ixvotix.apps.dao.favorite.FavoriteItemDao
import com.ixvotix.apps.dao.purchase.PurchaseItemDao
import com.ixvotix.apps.dao.purchase.PurchaseSummaryItemDao
import com.ixvotix.apps.dao.purchase.WalletCoinItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import com.ixvotix.apps.data.model.DefaultAcknowledgeCollectionDao
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.data.model.DeleteFavoriteAcknowledgeCollectionItemDao
import com.ixvotix.apps.data.model.NovelListCollectionDao
import com.ixvotix.apps.data.model.chapter.ChapterCollectionItemDao
import com.ixvotix.apps.data.model.collection.CheckSavedCollectionItemDao
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import com.ixvotix.apps.data.model.collection.CreateCollectionItemDao
import com.ixvotix.apps.data.model.collection.ListCollectionDao
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import com.ixvotix.apps.data.model.ebook.EbookListDao
import com.ixvotix.apps.data.model.ebook.EbookPathItemDao
import com.ixvotix.apps.data.model.report.ReportCommentItemDao
import com.ixvotix.apps.data.model.review.ReviewItemDao
import com.ixvotix.apps.data.model.wallet.DepositCoinCollection
import com.ixvotix.apps.data.model.wallet.RateCoinListCollectionDao
import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeCollectionDao
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import timber.log.Timber

/**
 * The Retrofit instance defaults to ApiClient.default() only when the caller passes none, and the
 * same instance is handed to AuthApiClient and returned from getRetrofit.
 */
class AppApiClient(
    private val retrofit: Retrofit = ApiClient.default()
) : AuthApiClient(retrofit) {

    /**
     * Returns the constructor's Retrofit rather than building a new one, so the superclass and
     * this class work from the same configured instance.
     */
    override fun getRetrofit(): Retrofit = retrofit

    /**
     * Each service is created once per client from the inherited callDriver and reused for every
     * call; the private ones are reached only through the wrapper methods below.
     */
    private val userService: UserService = callDriver.create(UserService::class.java)
    private val eventService: EventService = callDriver.create(EventService::class.java)
    private val walletService: WalletService = callDriver.create(WalletService::class.java)
    private val purchaseProductService: PurchaseProductService =
        callDriver.create(PurchaseProductService::class.java)
    private val reportService: ReportService = callDriver.create(ReportService::class.java)
    /**
     * These services are public, so code outside this class can also build calls on them directly
     * without going through a wrapper.
     */
    val notificationService: NotificationService =
        callDriver.create(NotificationService::class.java)
    val novelService: NovelService = callDriver.create(NovelService::class.java)
    val meService: MeService = callDriver.create(MeService::class.java)
    val collectionService: CollectionService =
        callDriver.create(CollectionService::class.java)
    val favoriteService: FavoriteService = callDriver.create(FavoriteService::class.java)
    val reviewService: ReviewService = callDriver.create(ReviewService::class.java)
    private val commentService: CommentService = callDriver.create(CommentService::class.java)
    val eBookService: EbookService = callDriver.create(EbookService::class.java)
    val bookmarkService: BookmarkService = callDriver.create(BookmarkService::class.java)
    val donationService: DonationService = callDriver.create(DonationService::class.java)
    val downloadFileService: DownloadFileService =
        callDriver.create(DownloadFileService::class.java)
    val blockService : BlockService  = callDriver.create(BlockService::class.java)
    val onBoardingService : OnBoardingService  = callDriver.create(OnBoardingService::class.java)


    fun isFavorite(id: Int, callback: Callback<DDResponse<FavoriteItemDao>>) =
        enqueue(novelService.isFavorite(id), callback)

    /**
     * Takes only the novel id and forwards it unchanged; removing favorites in bulk goes through
     * favoriteService in deleteFavorite instead.
     */
    fun updateFavorite(id: Int, callback: Callback<DDResponse<GenericRequestResponse>>) =
        enqueue(novelService.updateFavorite(id), callback)

    fun voteChapter(id: Int, chapter: Int, callback: Callback<DDResponse<GenericRequestResponse>>) =
        enqueue(novelService.voteChapter(id, chapter), callback)

    /**
     * Latest and top supporters use the same endpoint; only the type string ("latest" or "top")
     * differs, and the novel id is sent as referId.
     */
    fun getDonationLatestSupporterFirstPage(
        novelId: Int,
        callback: Callback<DDResponse<DonationSupporterCollectionDao>>
    ) =
        enqueue(donationService.getDonationSupportersFirstPage(referId = novelId, type = "latest"), callback)

    fun getDonationTopSupporterFirstPage(
        novelId: Int,
        callback: Callback<DDResponse<DonationSupporterCollectionDao>>
    ) =
        enqueue(donationService.getDonationSupportersFirstPage(referId = novelId, type = "top"), callback)

    /**
     * The anonymous flag and the novel id, as referId, are passed by name along with the user id
     * so the user's stacked donations are looked up for that novel.
     */
    fun getDonationSupporterUserStackList(
        userId: Int,
        novelId: Int,
        anonymous: Boolean,
        callback: Callback<DDResponse<DonationSupporterUserStackCollectionDao>>
    ) =
        enqueue(
            donationService.getDonationSupporterUserStackList(userId, referId = novelId, anonymous = anonymous),
            callback
        )

    fun getTotalDonationGifted(
        novelId: Int,
        callback: Callback<DDResponse<DonationTotalGiftedDao>>
    ) =
        enqueue(donationService.getTotalDonationValue(novelId), callback)

    fun getReviewByOwner(
        novelId: Int,
        callback: Callback<DDResponse<ReviewItemDao>>
    ) =
        enqueue(reviewService.getReviewByOwner(novelId), callback)

    fun getJWTToken(callback: Callback<DDResponse<JWTTokenDao>>) =
        enqueue(meService.getJWTToken(), callback)

    /**
     * The callback is nullable and is forwarded to enqueue as is.
     */
    fun getStickerSuggestion(
        novelId: Int,
        callback: Callback<DDResponse<StickerSuggestionCollectionDao>>?
    ) =
        enqueue(commentService.getStickerSuggestion(novelId), callback)


    /**
     * Unlike the other methods, the callback here receives StickerPackDao directly rather than
     * wrapped in DDResponse.
     */
    fun getStickerPackage(
        callback: Callback<StickerPackDao>?
    ) =
        enqueue(commentService.getStickerPackage(), callback)

    fun getStickerById(
        packageId: Int,
        callback: Callback<DDResponse<StickerCollectionDao>>
    ) =
        enqueue(commentService.getStickerById(packageId), callback)

    /**
     * The caller's main and sub category ids are renamed to the service's primary and secondary
     * arguments.
     */
    fun getCommentSuggestion(
        novelId: Int,
        mainCategory: Int,
        subCategory: Int,
        callback: Callback<DDResponse<PageInfoCollectionItemDao<CommentSuggestionItemDao>>>?
    ) =
        enqueue(
            commentService.getCommentSuggestion(
                novelId,
                primary = mainCategory, secondary = subCategory
            ), callback
        )

    fun getUserProfile(userId: Int, callback: Callback<DDResponse<UserProfileCollectionDao>>) =
        enqueue(userService.getUserprofile(userId), callback)

    fun eventOpenNotification(
        referrer: String,
        callback: Callback<DDResponse<GenericRequestResponse>>
    ) =
        enqueue(eventService.eventOpenNotification(referrer), callback)

    fun getUserStat(userId: Int, callback: Callback<DDResponse<UserStatCollectionDao>>) =
        enqueue(userService.getUserStat(userId), callback)

    fun getWalletCoin(callback: Callback<DDResponse<WalletCoinItemDao>>) =
        enqueue(purchaseProductService.getWalletCoin(), callback)

    /**
     * Details come from purchaseProductService.getPurchaseProductNovel, keyed only by the novel
     * id.
     */
    fun getDaldaLioDetails(
        novelId: Int,
        callback: Callback<DDResponse<DaldaLioDetailsDao>>
    ) =
        enqueue(purchaseProductService.getPurchaseProductNovel(novelId), callback)

    /**
     * Because page has a default and comes before callback, a caller that leaves out page must
     * pass callback by name.
     */
    fun getRateCoinList(page: Int = 1, callback: Callback<DDResponse<RateCoinListCollectionDao>>) =
        enqueue(walletService.getRateCoinList(page), callback)

    fun getNovelInfo(id: Int, callback: Callback<DDResponse<NovelCollectionDao>>) =
        enqueue(novelService.getNovelInfo(id), callback)

    fun getNovelChapterList(
        novelId: Int,
        page: Int,
        callback: Callback<DDResponse<PageInfoCollectionItemDao<ChapterCollectionItemDao>>>?
    ) = enqueue(novelService.getNovelChapterList(novelId, page), callback)

    /**
     * The six selection and exclusion lists are forwarded as given, nullable and without the
     * character filtering that purchaseListOfProduct applies.
     */
    fun getPurchaseSummary(
        novelId: Int,
        packSelectedList: String?,
        earlyAccessSelectedList: String?,
        lockSelectedList: String?,
        packExcludedList: String?,
        lockExcludedList: String?,
        earlyAccessExcludedList: String?,
        callback: Callback<DDResponse<PurchaseSummaryItemDao>>
    ) =
        enqueue(
            purchaseProductService.getPurchaseSummary(
                novelId,
                packSelectedList,
                earlyAccessSelectedList,
                lockSelectedList,
                packExcludedList,
                earlyAccessExcludedList,
                lockExcludedList
            ), callback
        )

    fun getDeviceList(callback: Callback<DDResponse<DeviceListCollectionDao>>) =
        enqueue(meService.getDeviceList(), callback)

    fun getNotificationSettings(callback: Callback<DDResponse<NotificationSettingsItemDao>>) =
        enqueue(notificationService.getNotificationSettings(), callback)

    /**
     * The device id travels as a text request body rather than as a path or query value.
     */
    fun logOutByDeviceId(
        deviceId: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(meService.logout(deviceId.toTextRequestBody()), callback)

    fun logOutAllDevices(callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>) =
        enqueue(meService.logoutAll(), callback)

    /**
     * All four values are sent as text bodies; the retry count is turned into its decimal string
     * first, so 2 is sent as "2".
     */
    fun getDeviceCheck(
        nonce: String,
        token: String,
        retryCount: Int,
        reason: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(
            meService.getAppIntegrityJsonResponse(
                nonce.toTextRequestBody(),
                token.toTextRequestBody(),
                retryCount.toString().toTextRequestBody(),
                reason.toTextRequestBody()
            ), callback
        )

    /**
     * Screen and position are plain strings here, and position may be null; both are packed into a
     * query map through ScreenPositionAnalyticsItem.
     */
    fun getEBookRecommended(
        screen: String,
        position: String?,
        callback: Callback<DDResponse<EbookListDao>>?
    ) =
        enqueue(
            eBookService.getEBookRecommend(
                screenPositionMap = ScreenPositionAnalyticsItem(
                        screen, position
                    ).toQueryMap()
            ), callback
        )

    /**
     * Unlike getEBookRecommended, screen and position come in as AppScreen and AppSection and are
     * sent through their value strings.
     */
    fun getEBookSeries(
        novelId: Int,
        screen: AppScreen,
        position: AppSection,
        callback: Callback<DDResponse<EbookListDao>>?
    ) =
        enqueue(
            eBookService.getEBookSeries(
                novelId, screenPositionMap = ScreenPositionAnalyticsItem(
                        screen.value,
                        position.value
                    ).toQueryMap()
            ), callback
        )


    /**
     * All five values go to novelService unchanged; no query map is built here.
     */
    fun getNovelRecommend(
        type: String,
        screen: String,
        position: String,
        page: Int,
        novelId: Int,
        callback: Callback<DDResponse<NovelListCollectionDao>>
    ) =
        enqueue(novelService.getNovelRecommend(type, screen, position, page, novelId), callback)

    /**
     * The regex drops every character but digits and commas, so a list's string form such as "[12,
     * 34]" becomes "12,34" before it is sent.
     */
    fun deleteFavorite(
        novelIds:String,
        callback: Callback<DDResponse<DeleteFavoriteAcknowledgeCollectionItemDao>>
    ) =
        enqueue(
            favoriteService.deleteFavorite(novelIds.replace("[^0-9,]".toRegex(),"" )),
            callback
        )

    fun getParFavoriteListByUser(callback: Callback<DDResponse<NovelListCollectionDao>>) =
        enqueue(favoriteService.getPartFavoriteNovelList(), callback)

    /**
     * Type, screen, trend key and page are forwarded unchanged to the trend-list endpoint.
     */
    fun getNovelRecommendTrendList(
        type: String,
        screen: String,
        trendKey: String,
        page: Int,
        callback: Callback<DDResponse<NovelListCollectionDao>>
    ) =
        enqueue(
            novelService.getNovelRecommendTrendList(type, screen, trendKey, page),
            callback
        )


    fun getAllDonationProduct(
        type: String,
        callback: Callback<DDResponse<DonationProductCollectionDao>>
    ) =
        enqueue(donationService.getAllDonationProduct(type), callback)

    /**
     * The novel or other target is passed as referId, and message, coin and anonymous are passed
     * by name to sendGift.
     */
    fun sendGift(
        itemType: String,
        itemId: Int,
        referId: Int,
        message: String,
        coin: Int,
        anonymous: Boolean,
        callback: Callback<DDResponse<DonationProductSummaryItemDao>>
    ) =
        enqueue(
            donationService.sendGift(
                itemType, itemId, referId = referId, message = message, coin = coin, anonymous = anonymous
            ),
            callback
        )


    fun getRecommendTrendListCallBack(
        callback: Callback<DDResponse<RecommendTrendCollectionDao>>
    ) =
        enqueue(novelService.getRecommendTrendListCallBack(), callback)

    fun getNovelCategoriesSelected(
        callback: Callback<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>
    ) =
        enqueue(onBoardingService.getNovelCategoriesSelected(), callback)

    fun getNovelCategory(
        callback: Callback<DDResponse<AppOnBoardingNovelRecommendForeverTypeCollectionDao>>
    ) =
        enqueue(onBoardingService.getNovelCategory(), callback)

    /**
     * Returns the Call from enqueue explicitly, so a caller can keep it.
     */
    fun sendGroupCategories(
        groupCategoriesList: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ): Call<DDResponse<DefaultAcknowledgeItemDao>> {
        // Keep only the digits and commas of the category id list
        val categoryIds = groupCategoriesList.replace("[^\\d,]".toRegex(), "")
        // The cleaned id list is logged under the on-boarding tag through Timber; nothing is
        // printed unless a Timber tree is planted.
        Timber.tag("TAG_ON_BOARDING").d("list:$categoryIds")
        return enqueue(onBoardingService.sendGroupCategories(categoryIds.toTextRequestBody()), callback)
    }

    fun getCollectionDetailById(
        id: String,
        callback: Callback<DDResponse<CollectionItemDao>>
    ) =
        enqueue(collectionService.getCollectionDetailById(id), callback)

    fun saveCollection(
        id: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(collectionService.saveCollectionById(id), callback)

    fun unSaveCollection(
        id: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(collectionService.unSaveCollectionById(id), callback)

    fun checkSaveCollectionById(
        id: String,
        callback: Callback<DDResponse<CheckSavedCollectionItemDao>>
    ) =
        enqueue(collectionService.isSaveCollectionById(id), callback)

    fun getPartCollectionListByUser(
        page: Int = 1,
        callback: Callback<DDResponse<ListCollectionDao>>
    ) =
        enqueue(collectionService.getPartCollectionListByUser(page), callback)

    fun getAllBanners(callback: Callback<DDResponse<BannerListCollectionDao>>) =
        enqueue(novelService.getAllBanners(), callback)

    fun getNovelGroupCategoryList(callback: Callback<DDResponse<NovelGroupCategoryListCollectionDao>>) =
        enqueue(novelService.getNovelGroupCategoryList(), callback)

    fun getDownloadPathUrl(
        ebookId: Int,
        ebookType: String,
        extension: String,
        callback: Callback<DDResponse<EbookPathItemDao>>
    ) =
        enqueue(eBookService.getDownloadPathUrl(ebookId, ebookType, extension), callback)

    /**
     * The thumbnail picks the endpoint: a null or empty thumb uses the image-URL form, anything
     * else is sent as the base64 form; ownerName defaults to the current user's alias, read again
     * on each call that leaves it out.
     */
    fun createCollection(
        name: String,
        description: String,
        isHidden: Boolean,
        thumb: String?,
        ownerName: String = UserManager.getInstance().aliasname,
        callback: Callback<DDResponse<CreateCollectionItemDao>>
    ) = if (thumb.isNullOrEmpty())
        // Without a thumbnail the default cover image URL is sent
        enqueue(
            collectionService.createCollectionImageUrl(
                name.toTextRequestBody(),
                description.toTextRequestBody(),
                isHidden.toString().toTextRequestBody(),
                ownerName.toTextRequestBody(),
                thumb?.takeIf { it.isNotEmpty() }?.let { it.toTextRequestBody() }
                    ?: "https://image.novels.example/contentimg/writer/assets/og/cover_collection.png".toTextRequestBody()
            ),
            callback
        )
    else
        enqueue(
            collectionService.createCollectionImageBase64(
                name.toTextRequestBody(),
                description.toTextRequestBody(),
                isHidden.toString().toTextRequestBody(),
                ownerName.toTextRequestBody(),
                thumb.toTextRequestBody()
            ),
            callback
        )


    /**
     * The page is fixed at 1, so only the first page of similar ebooks is ever asked for here.
     */
    fun getFirstPageEBookSimilar(
        ebookId: Int,
        screen: String,
        position: String,
        callback: Callback<DDResponse<EbookListDao>>?
    ) =
        enqueue(
            eBookService.getFirstPageEBookSimilar(
                ebookId,
                page = 1,
                screenPositionMap = ScreenPositionAnalyticsItem(screen, position).toQueryMap()
            ), callback
        )

    fun deleteBookmarkById(
        novelId: Int,
        chapterId: Int,
        callback: Callback<DDResponse<GenericRequestResponse>>
    ) =
        enqueue(bookmarkService.removeBookmarkById(novelId, chapterId), callback)

    /**
     * All three ids are sent as decimal text bodies; for example, readPercentage 75 is sent as
     * "75".
     */
    fun saveBookmarkById(
        novelId: Int,
        chapterId: Int,
        readPercentage: Int,
        callback: Callback<DDResponse<GenericRequestResponse>>
    ) =
        enqueue(
            bookmarkService.saveBookmarkById(
                novelId.toString().toTextRequestBody(),
                chapterId.toString().toTextRequestBody(),
                readPercentage.toString().toTextRequestBody()
            ), callback
        )

    fun deleteAllBookmark(callback: Callback<DDResponse<GenericRequestResponse>>) =
        enqueue(bookmarkService.removeBookmarkAll(), callback)

    /**
     * The bookmark list string is passed unchanged, without the digit-and-comma filtering done in
     * deleteFavorite.
     */
    fun deleteListOfBookmark(
        bookmarkList: String,
        callback: Callback<DDResponse<GenericRequestResponse>>
    ) =
        enqueue(bookmarkService.removeBookmarkList(bookmarkList), callback)

    /**
     * Sends readNotificationById with the given id, so the server marks the notification read;
     * deleteAllNotification likewise uses readAllNotification.
     */
    fun deleteNotificationById(
        novelId: Int,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(notificationService.readNotificationById(novelId), callback)


    fun deleteAllNotification(callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>) =
        enqueue(notificationService.readAllNotification(), callback)

    /**
     * A null chapterUpdateScheduleAt is sent as an empty text body, so that part is always
     * present; the boolean flags are passed as they are.
     */
    fun updateNotificationSettings(
        notiInfo: NotificationSettingsItemDao,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(
            notificationService.updateNotificationSettings(
                notiInfo.isChapterUpdate,
                (notiInfo.chapterUpdateScheduleAt ?: "").toTextRequestBody(),
                notiInfo.isEaUnlock,
                notiInfo.isDiscount,
                notiInfo.isPackUpdate,
                notiInfo.isEbookUpdate,
                notiInfo.isRecommend,
                notiInfo.isAnnouncement,
                notiInfo.isComment
            ), callback
        )

    /**
     * All six purchase fields, including the store signature and the currency code, are sent as
     * text bodies in this order.
     */
    fun depositCoin(
        skuId: String,
        data: String,
        method: String,
        signature: String,
        price: String,
        priceCurrencyCode: String,
        callback: Callback<DDResponse<DepositCoinCollection>>
    ) =
        enqueue(
            walletService.depositCoin(
                skuId.toTextRequestBody(),
                data.toTextRequestBody(),
                method.toTextRequestBody(),
                signature.toTextRequestBody(),
                price.toTextRequestBody(),
                priceCurrencyCode.toTextRequestBody()
            ), callback
        )

    /**
     * Type and id are sent as decimal text; a null coupon code stays null and is passed on as
     * null.
     */
    fun purchaseProduct(
        productType: Int,
        productId: Int,
        couponCode:String?,
        callback: Callback<DDResponse<PurchaseItemDao>>
    ) =
        enqueue(
            purchaseProductService.purchasedProduct(
                productType.toString().toTextRequestBody(),
                productId.toString().toTextRequestBody(),
                couponCode?.let { it.toTextRequestBody() }
            ), callback
        )

    fun redeemCoin(code: String, callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>) =
        enqueue(walletService.redeemCoupon(code.toTextRequestBody()), callback)

    /**
     * Plain strings go to the service without text-body conversion; updateProfileWithoutPhoto is
     * the same call without the picture argument.
     */
    fun updateProfile(
        profilePicture: String,
        aliasName: String,
        sex: String,
        birthday: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(
            meService.updateProfile(
                profilePicture,
                aliasName,
                sex,
                birthday
            ), callback
        )

    fun updateProfileWithoutPhoto(
        aliasName: String,
        sex: String,
        birthday: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(meService.updateProfileWithoutPhoto(aliasName, sex, birthday), callback)

    /**
     * A non-null chapterId reports that chapter, with its id as a text body; a null chapterId
     * falls through the elvis to reportStory, which reports the whole novel.
     */
    fun sendNovelReportReason(
        novelId: Int,
        chapterId: Int?,
        reasonText: String,
        callback: Callback<DDResponse<ResultNovelReportItemDao>>
    ) =
        chapterId?.let {
            enqueue(
                novelService.reportChapter(
                    novelId, it.toString().toTextRequestBody(),
                    reasonText.toTextRequestBody()
                ),
                callback
            )
        } ?: enqueue(
            novelService.reportStory(
                novelId,
                reasonText.toTextRequestBody()
            ),
            callback
        )


    /**
     * Removal and addition share updateNovelToCollection; "pull" removes and "push" adds, and the
     * id list is filtered to digits and commas first.
     */
    fun deleteNovelCollection(
        collectionId: String,
        deleteNovelIds: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(
            collectionService.updateNovelToCollection(
                collectionId,
                "pull",
                deleteNovelIds.replace("[^0-9,]".toRegex(),"")
            ),
            callback
        )

    /**
     * Same endpoint as deleteNovelCollection with "push"; for example, "[7, 8]" is sent as "7,8".
     */
    fun addNovelCollection(
        collectionId: String,
        addNovelIds: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(
            collectionService.updateNovelToCollection(
                collectionId,
                "push",
                addNovelIds.replace("[^0-9,]".toRegex(),"")
            ),
            callback
        )

    fun deleteCollectionById(
        id: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(collectionService.deleteCollectionById(id), callback)

    /**
     * The thumb string picks the endpoint: if it contains "http" anywhere it is sent as an image
     * URL, otherwise as base64 data; unlike createCollection, an empty thumb takes the base64
     * branch.
     */
    fun editCollection(
        collectionId: String,
        name: String,
        description: String,
        isHidden: Boolean,
        thumb: String,
        ownerName: String = UserManager.getInstance().aliasname,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        if (thumb.contains("http"))
            /**
             * Values go to the service as plain types, not text bodies, in both branches.
             */
            enqueue(
                collectionService.editCollectionImageUrl(
                    collectionId,
                    name, description, isHidden, ownerName, thumb
                ), callback
            )
        else
            enqueue(
                collectionService.editCollectionImageBase64(
                    collectionId,
                    name, description, isHidden, ownerName, thumb
                ),
                callback
            )


    fun addEbookSampleList(
        ebookId: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(eBookService.addEbookSampleToBookShelf(ebookId.toTextRequestBody()), callback)

    /**
     * The analytics query map is only built when screen is given. A position passed without a
     * screen is ignored, and the map is then empty (Retrofit refuses a null query map).
     */
    fun getEbookInfo(
        ebookId: String,
        screen: AppScreen? = null,
        position: AppSection? = null,
        callback: Callback<DDResponse<EbookCollectionItemDao>>
    ) =
        enqueue(
            eBookService.getEbookInfo(
                ebookId, screen?.let { screenNotNull ->
                    ScreenPositionAnalyticsItem(
                            screenNotNull.value,
                            position?.value
                        ).toQueryMap()
                } ?: emptyMap()
            ), callback
        )

    /**
     * Title and description become text bodies, and order and score become decimal text; the novel
     * id is passed as an Int.
     */
    fun createReview(
        novelId: Int, title: String, description: String, order: Int, score: Int,
        callback: Callback<DDResponse<DefaultAcknowledgeCollectionDao>>
    ) =
        enqueue(
            reviewService.createReview(
                novelId, title.toTextRequestBody(), description.toTextRequestBody(),
                order.toString().toTextRequestBody(),
                score.toString().toTextRequestBody()
            ), callback
        )

    /**
     * Unlike createReview, every value is passed in its own type without text-body conversion.
     */
    fun updateReview(
        novelId: Int, reviewId: Int, title: String, description: String, order: Int, score: Int,
        callback: Callback<DDResponse<DefaultAcknowledgeCollectionDao>>
    ) =
        enqueue(reviewService.updateReview(novelId, reviewId, title, description, order, score), callback)

    /**
     * Each list keeps only digits, commas and minus signs, so "[-1, 5]" becomes "-1,5"; a null
     * list stays null and is passed as null instead of as an empty body.
     */
    fun purchaseListOfProduct(
        novelId: Int,
        packSelectedList: String?,
        earlyAccessSelectedList: String?,
        lockSelectedList: String?,
        packExcludedList: String?,
        earlyAccessExcludedList: String?,
        lockExcludedList: String?,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(
            purchaseProductService.purchaseListOfProduct(
                novelId,
                packSelectedList?.replace("[^-0-9,]".toRegex(), "")
                    ?.let { it.toTextRequestBody() },
                earlyAccessSelectedList?.replace("[^-0-9,]".toRegex(), "")
                    ?.let { it.toTextRequestBody() },
                lockSelectedList?.replace("[^-0-9,]".toRegex(), "")
                    ?.let { it.toTextRequestBody() },
                packExcludedList?.replace("[^-0-9,]".toRegex(), "")
                    ?.let { it.toTextRequestBody() },
                earlyAccessExcludedList?.replace("[^-0-9,]".toRegex(), "")
                    ?.let { it.toTextRequestBody() },
                lockExcludedList?.replace("[^-0-9,]".toRegex(), "")
                    ?.let { it.toTextRequestBody() }
            ),
            callback
        )

    fun reportUser(
        toUserId: Int,
        reason: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(
            reportService.reportUser(
                toUserId.toString().toTextRequestBody(),
                reason.toTextRequestBody()
            ),
            callback
        )

    /**
     * Novel and chapter ids are taken from the item as they are, while the comment id and reason
     * are sent as text bodies.
     */
    fun reportComment(
        reportCommentItemDao: ReportCommentItemDao,
        reason: String,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(
            reportService.reportComment(
                reportCommentItemDao.novelId,
                reportCommentItemDao.chapterId,
                reportCommentItemDao.commentId.toString().toTextRequestBody(),
                reason.toTextRequestBody()
            ),
            callback
        )

    /**
     * Blocking and unblocking send the target user id as decimal text through blockService.
     */
    fun unblockUser(
        toUserId: Int,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(
            blockService.unblockUser(
                toUserId.toString().toTextRequestBody(),
            ),
            callback
        )

    fun blockUser(
        toUserId: Int,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(
            blockService.blockUser(
                toUserId.toString().toTextRequestBody(),
            ),
            callback
        )

    /**
     * Novel and chapter ids may be null and are forwarded unchanged; primaryId is turned into its
     * string with toString before the text-body conversion.
     */
    fun hideComment(
        novelId : Int?,
        chapterId : Int?,
        primaryId: Int?,
        callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>
    ) =
        enqueue(
            blockService.hideComment(novelId, chapterId,
                primaryId.toString().toTextRequestBody(),),
            callback
        )

}
