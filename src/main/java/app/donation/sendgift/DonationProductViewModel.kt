/*
 * Drives a gift-sending screen by combining gifts saved locally with donation products fetched
 * from the server, then reporting every outcome to the UI through event LiveData.
 * getRecentGiftList must run first: it empties all four gift lists and loads the saved recent
 * entries that later responses are matched against. getDonationSpecialEventProduct then fills the
 * special list, and getDonationProduct matches the default list, splits the recent, special and
 * default lists into rows and posts them together. A successful sendGift logs analytics and stores
 * the gift as recent, keeping at most 20 entries. The remaining fields hold the form state of the
 * gift being composed and the wallet balance.
 */
package app.donation.sendgift

import analytics3.AnalyticsLogger
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.api2.ApiClient
import app.common.SingleLiveEvent
import app.session.UserManager
import app.story.RecentGiftEntity
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationItemDao
import com.ixvotix.apps.core.model.donation.DonationProductCollectionDao
import com.ixvotix.apps.core.model.donation.DonationProductSummaryItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.purchase.WalletCoinItemDao
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.common.DefaultFailResponseItemDao
import com.ixvotix.apps.db.RecentGiftDatabase
import com.ixvotix.apps.ui.donation.DonationTypes
import com.google.gson.Gson
import kotlinx.coroutines.launch
import timber.log.Timber
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DonationProductViewModel(application: Application) : AndroidViewModel(application) {
    private val context: Context = application
    /**
     * Every network call in this class goes through this client and reports back through a
     * Retrofit Callback rather than a coroutine.
     */
    private val donationApi = AppApiClient(ApiClient.defaultV20())
    /**
     * novelId, main and sub are only read when a successful send is logged to analytics, so they
     * should be set before sendGift is called.
     */
    var novelId = -1
    var tempTitle: String = ""
    var main: Int = -1
    var sub: Int = -1
    var tempTextToWriter = ""
    var isAnonymous = false
    /**
     * Overwritten by each successful getWalletCoin; becomes 0 when the response carries no coin
     * value.
     */
    var userCoin = 0
    var tempTotalCoin: String = ""
    var donationState: String = ""
    var selectedGift: DonationItemDao? = null
    /**
     * Set only by getDonationSpecialEventProduct, and true only when the special-event list is
     * non-empty.
     */
    var hasSpecial: Boolean = false

    private val recentGiftDao = RecentGiftDatabase.getAppDatabase(application).recentGiftDao()

    /**
     * Raw database rows, newest first; compareRecentGift turns them into the DonationItemDao
     * entries in recentGiftListItem.
     */
    private val recentGiftList = arrayListOf<RecentGiftEntity>()
    val recentGiftListItem = arrayListOf<DonationItemDao>()
    val specialGiftListItem = arrayListOf<DonationItemDao>()
    val defaultGiftListItem = arrayListOf<DonationItemDao>()

    /**
     * Sets the row width for recent and special rows, and half the width of default rows. It must
     * be set above 0 before getDonationProduct runs, because chunked rejects a size of 0.
     */
    var itemSpanCount = 0

    private val specialProductSuccess = SingleLiveEvent<Boolean>()
    private val specialProductFailed = SingleLiveEvent<Boolean>()
    private val walletCoinSuccess = SingleLiveEvent<Pair<Int, Boolean>>()
    private val walletCoinFailed = SingleLiveEvent<Triple<String, String, Boolean>>()
    private val productFailed = SingleLiveEvent<Unit>()
    /**
     * The triple's order is special rows, then recent rows, then default rows, which differs from
     * the field order above.
     */
    private val productSuccess = SingleLiveEvent<Triple<List<List<DonationItemDao>>, List<List<DonationItemDao>>, List<List<DonationItemDao>>>>()
    private val onClickGift = SingleLiveEvent<DonationItemDao>()
    private val recentGiftSuccess = SingleLiveEvent<Boolean>()
    private val loadingListSuccess = SingleLiveEvent<Boolean>()
    private val showBuyGiftButton = SingleLiveEvent<Boolean>()
    private val showBookText = SingleLiveEvent<String>()
    private val backButton = SingleLiveEvent<Boolean>()
    private val enableSendGift = SingleLiveEvent<Boolean>()
    internal val sendGiftSuccess = SingleLiveEvent<DonationProductSummaryItemDao?>()
    internal val sendGiftFailed = SingleLiveEvent<Triple<String, String, Boolean>>()

    private val dismissBottomSheet = SingleLiveEvent<Boolean>()

    val eventEnableSendGiftButton: LiveData<Boolean>
        get() = enableSendGift
    val eventBackButton: LiveData<Boolean>
        get() = backButton
    val eventShowAndHideBuyGiftButton: LiveData<Boolean>
        get() = showBuyGiftButton
    val eventShowAndHideBook: LiveData<String>
        get() = showBookText
    val eventGetDonationProductFailed: LiveData<Unit>
        get() = productFailed
    val eventGetDonationProductSuccess: LiveData<Triple<List<List<DonationItemDao>>, List<List<DonationItemDao>>, List<List<DonationItemDao>>>>
        get() = productSuccess
    val eventOnClickGift: LiveData<DonationItemDao>
        get() = onClickGift
    val eventGetRecentGiftSuccess: LiveData<Boolean>
        get() = recentGiftSuccess
    val eventLoadingListSuccess: LiveData<Boolean>
        get() = loadingListSuccess
    val eventGetWalletCoinSuccess: LiveData<Pair<Int, Boolean>>
        get() = walletCoinSuccess
    val eventGetWalletCoinFailed: LiveData<Triple<String, String, Boolean>>
        get() = walletCoinFailed
    val eventGetDonationProductSpecialSuccess: LiveData<Boolean>
        get() = specialProductSuccess
    val eventSendGiftSuccess: LiveData<DonationProductSummaryItemDao?>
        get() = sendGiftSuccess
    val eventSendGiftFailed: LiveData<Triple<String, String, Boolean>>
        get() = sendGiftFailed
    val eventGetDonationProductSpecialFailed: LiveData<Boolean>
        get() = specialProductFailed
    val eventDismissBottomSheetDialog: LiveData<Boolean>
        get() = dismissBottomSheet

    /**
     * Called only from getRecentGiftList, so a reload starts from empty lists instead of appending
     * duplicates to the previous results.
     */
    private fun clearGiftLists() {
        recentGiftList.clear()
        recentGiftListItem.clear()
        specialGiftListItem.clear()
        defaultGiftListItem.clear()
    }

    private suspend fun saveRecentGiftToDb(donationItem: DonationItemDao, coin: Int) {

        // Custom gifts store the coin amount the user entered
        val itemCoin = if (donationItem.itemType == DonationTypes.ProductType.TYPE_CUSTOM.productType) {
            // Example: a custom gift sent with 150 entered coins is stored as 150, while a catalog
            // gift stores its listed coin whatever amount was passed.
            coin
        } else {
            donationItem.coin
        }

        val recentGift = RecentGiftEntity(
            0,
            itemId = donationItem.itemId,
            userId = UserManager.getInstance().userId,
            coin = itemCoin,
            itemType = donationItem.itemType
        )
        recentGiftDao.insertRecentGift(recentGift)
    }

    /**
     * Walks the saved rows in their stored order (newest first) and appends each product whose
     * itemId matches, so the recent list follows that order. A product matched by several rows is
     * added once per row. Because both product calls run this, matches from the special and
     * default lists pile up in the same list.
     */
    fun compareRecentGift(donationItemList: List<DonationItemDao>) {
        recentGiftList.forEach { c ->
            donationItemList.forEach { i ->
                if (c.itemId == i.itemId) {
                    // Example: two saved custom rows worth 150 and 300 both match the single
                    // product with itemId -1, so the recent list gets two copies of it, one
                    // showing 150 and one showing 300.
                    if (i.itemId == -1) {
                        // Item without a fixed product takes the saved type and coin
                        val re = DonationItemDao(
                            c.itemId,
                            c.itemType,
                            i.title,
                            i.description,
                            i.itemUrl,
                            c.coin,
                            i.status,
                            i.updatedAt,
                            i.deletedAt,
                            i.startedAt,
                            i.endedAt,
                            i.totalItem,
                            i.donationType
                        )
                        recentGiftListItem.add(re)
                    } else {
                        recentGiftListItem.add(i)
                    }
                }
            }
        }
    }

    fun getDonationProduct() {
        donationApi.getAllDonationProduct(
            DonationTypes.ProductType.TYPE_DEFAULT.productType,
            object : Callback<DDResponse<DonationProductCollectionDao>> {
                override fun onFailure(
                    call: Call<DDResponse<DonationProductCollectionDao>>,
                    t: Throwable
                ) {
                    productFailed.value = Unit
                }

                override fun onResponse(
                    call: Call<DDResponse<DonationProductCollectionDao>>,
                    response: Response<DDResponse<DonationProductCollectionDao>>
                ) {
                    if (response.isSuccessful) {
                        // A successful response with no body, data or list returns here without
                        // posting any event.
                        val respond = response.body()?.data?.list ?: return
                        // Matching runs before the default items are added, so each response is
                        // matched exactly once.
                        compareRecentGift(respond)
                        defaultGiftListItem.addAll(respond)

                        val recentItemListGroup = groupDonationProduct(recentGiftListItem, itemSpanCount)
                        val specialItemListGroup = groupDonationProduct(specialGiftListItem, itemSpanCount)
                        // Default rows are twice as wide: with itemSpanCount 4, a list of 10 items
                        // splits into rows of 8 and 2.
                        val defaultItemListGroup = groupDonationProduct(respond, itemSpanCount * 2)

                        // The special rows come from whatever getDonationSpecialEventProduct has
                        // already added, so if that call has not finished yet, the special group
                        // is empty.
                        productSuccess.postValue(
                            Triple(
                                specialItemListGroup,
                                recentItemListGroup,
                                defaultItemListGroup
                            )
                        )

                    } else {
                        productFailed.value = Unit
                    }
                }
            }
        )
    }

    fun getDonationSpecialEventProduct() {
        donationApi.getAllDonationProduct(
            DonationTypes.ProductType.TYPE_SPECIAL_EVENT.productType,
            object : Callback<DDResponse<DonationProductCollectionDao>> {
                override fun onFailure(
                    call: Call<DDResponse<DonationProductCollectionDao>>,
                    t: Throwable
                ) {
                    // The boolean tells the two failures apart: false means the request never
                    // completed, and true (below) means the server returned a non-success status.
                    specialProductFailed.postValue(false)
                }

                override fun onResponse(
                    call: Call<DDResponse<DonationProductCollectionDao>>,
                    response: Response<DDResponse<DonationProductCollectionDao>>
                ) {
                    if (response.isSuccessful) {
                        val respond = response.body()?.data?.list ?: return
                        hasSpecial = respond.isNotEmpty()
                        compareRecentGift(respond)
                        // Observers get only a true flag, not the items; the items are delivered
                        // later in the grouped triple from getDonationProduct.
                        specialGiftListItem.addAll(respond)
                        specialProductSuccess.postValue(true)
                    } else {
                        specialProductFailed.postValue(true)
                    }
                }
            }
        )
    }

    fun getRecentGiftList() {
        viewModelScope.launch {
            // Users who are not logged in read the rows stored under user id 0.
            val userId = if (UserManager.getInstance().isLogin) {
                UserManager.getInstance().userId
            } else {
                0
            }
            clearGiftLists()
            // Sorting newest first here sets the order of the recent gift list that
            // compareRecentGift builds.
            recentGiftList.addAll(recentGiftDao.getAllRecentGiftByUserId(userId).sortedByDescending { it.updatedAt })
            recentGiftSuccess.postValue(true)
        }
    }


    fun saveRecentGift(donationItem: DonationItemDao, coin: Int) {
        viewModelScope.launch {
            // At most 20 recent gifts are kept; the oldest one makes room
            if (recentGiftList.size == 20) {
                // In descending order by updatedAt, last() is the row with the smallest timestamp,
                // which is the oldest one.
                val oldestItem = recentGiftList.sortedByDescending { it.updatedAt }
                recentGiftDao.deleteOldestRecentGift(oldestItem.last())
                saveRecentGiftToDb(donationItem, coin)
            } else {
                saveRecentGiftToDb(donationItem, coin)
            }
        }
    }

    /**
     * isFromButton is passed through unchanged on success and on both failure paths, so observers
     * know which action asked for the balance.
     */
    fun getWalletCoin(isFromButton: Boolean) {
        donationApi.getWalletCoin(object : Callback<DDResponse<WalletCoinItemDao>> {
            override fun onResponse(
                call: Call<DDResponse<WalletCoinItemDao>>,
                response: Response<DDResponse<WalletCoinItemDao>>
            ) {
                Timber.tag("TAG_DONATION").d("getWalletCoin onResponse")
                if (response.isSuccessful) {
                    userCoin = response.body()?.data?.coin ?: 0
                    walletCoinSuccess.postValue(Pair(userCoin, isFromButton))
                } else {
                    walletCoinFailed.postValue(
                        Triple(
                            context.getString(R.string.purchased_gift_failed),
                            context.getString(R.string.reason_coin_is_not_withhold),
                            isFromButton
                        )
                    )
                }
            }

            override fun onFailure(call: Call<DDResponse<WalletCoinItemDao>>, t: Throwable) {
                Timber.tag("TAG_DONATION").d("getWalletCoin onFailure")
                walletCoinFailed.postValue(
                    Triple(
                        context.getString(R.string.state_internet_lost_connection_title),
                        context.getString(R.string.state_internet_lost_connection_des),
                        isFromButton
                    )
                )
            }
        })
    }

    fun sendGift(
        selectedGift: DonationItemDao,
        referId: Int,
        message: String,
        coin: Int,
        anonymous: Boolean
    ) {
        donationApi.sendGift(
            selectedGift.itemType.orEmpty(),
            selectedGift.itemId,
            referId,
            message,
            coin,
            anonymous,
            object : Callback<DDResponse<DonationProductSummaryItemDao>> {
                override fun onResponse(
                    call: Call<DDResponse<DonationProductSummaryItemDao>>,
                    response: Response<DDResponse<DonationProductSummaryItemDao>>
                ) {
                    Timber.tag("TAG_DONATION").d("sendGift onResponse")
                    if (response.isSuccessful) {
                        val respond = response.body()
                        // An HTTP success can still carry status false. That case is reported as a
                        // failure whose description comes from the body data, or is empty when
                        // there is none.
                        if (respond?.status == true) {
                            val type = selectedGift.itemType
                            // The analytics event is skipped when the item has no type, but the
                            // gift is still saved as recent and success is still posted.
                            if (type != null) {
                                AnalyticsLogger.instance.sendEventDonate(novelId, main, sub, type)
                            }
                            // Passes the coin amount that was sent, so custom gifts are stored
                            // with the amount the user chose.
                            saveRecentGift(selectedGift, coin)
                            sendGiftSuccess.postValue(response.body()?.data)
                        } else {
                            sendGiftFailed.postValue(
                                Triple(
                                    context.getString(R.string.purchased_gift_failed),
                                    response.body()?.data?.description ?: "",
                                    true
                                )
                            )
                        }
                    } else {
                        // On a non-2xx response, the error title and description come from the
                        // error body parsed with Gson into DefaultFailResponseItemDao.
                        val json = response.errorBody()?.string().toString()
                        val data: DefaultFailResponseItemDao = Gson().fromJson(json, DefaultFailResponseItemDao::class.java)
                        sendGiftFailed.postValue(
                            Triple(
                                data.data.error,
                                data.data.description,
                                true
                            )
                        )
                    }
                }

                override fun onFailure(
                    call: Call<DDResponse<DonationProductSummaryItemDao>>,
                    t: Throwable
                ) {
                    Timber.tag("TAG_DONATION").e("sendGift onFailure: ${t.message}")
                    // The third value is true for failures the server reported and false for this
                    // connection failure, which uses the generic lost-connection texts.
                    sendGiftFailed.postValue(
                        Triple(
                            context.getString(R.string.state_internet_lost_connection_title),
                            context.getString(R.string.state_internet_lost_connection_des),
                            false
                        )
                    )
                }
            }
        )
    }

    /**
     * This method and the small ones after it keep no state; each posts its argument, or true, to
     * the matching event for observers.
     */
    fun setUpDonationBuyGiftComponent(isShow: Boolean) {
        showBuyGiftButton.postValue(isShow)
    }

    fun setUpDonationBookComponent(label: String) {
        showBookText.postValue(label)
    }

    fun onClickBackButton() {
        backButton.postValue(true)
    }

    fun onClickGift(gift: DonationItemDao) {
        onClickGift.postValue(gift)
    }

    fun onSuccessLoadingList() {
        loadingListSuccess.postValue(true)
    }

    fun onEnableSendGift(isEnable: Boolean) {
        enableSendGift.postValue(isEnable)
    }

    /**
     * Clears only the fields of the gift being composed; the gift lists, userCoin and the
     * analytics ids stay as they are.
     */
    fun resetDonationSummary() {
        selectedGift = null
        tempTextToWriter = ""
        isAnonymous = false
        tempTotalCoin = ""
    }

    fun onDismissBottomSheetDialog() {
        dismissBottomSheet.postValue(true)
    }

    /**
     * Splits the list into rows of expandCount items, in order, with a shorter last row when
     * needed; for example, 5 items with a count of 2 give rows of 2, 2 and 1.
     */
    fun groupDonationProduct(
        list: List<DonationItemDao>,
        expandCount: Int
    ): List<List<DonationItemDao>> {
        return list.chunked(expandCount)
    }

}
