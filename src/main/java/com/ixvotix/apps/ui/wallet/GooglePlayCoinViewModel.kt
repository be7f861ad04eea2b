/*
 * Loads coin rates from the server, turns their ids into SKUs for a Google Play query, and merges
 * the returned SkuDetails into an id-keyed map that drives the displayed coin list. Purchases
 * arrive through preparePurchase or queryPurchase and end in makePurchaseDepositCoin, which sends
 * the purchase JSON, signature and looked-up price to the server. The outcome is posted as success
 * or failure events. Prices come only from the map, so a deposit made before createCoinItemList
 * has run sends empty price and currency strings. Every event is sent with postValue, so the
 * network and billing callbacks may fire on any thread.
 */
package com.ixvotix.apps.ui.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.ixvotix.DDAL.api.core.RetrofitBuilder
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.ApiService
import com.ixvotix.apps.data.model.wallet.DepositCoinCollection
import com.ixvotix.apps.data.model.wallet.RateCoinItemDao
import com.ixvotix.apps.data.model.wallet.RateCoinListCollectionDao
import com.ixvotix.apps.util.SingleLiveEvent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class GooglePlayCoinViewModel : ViewModel() {

    /**
     * Filled only by createSkuList, which clears it first so a repeated load does not duplicate
     * ids; it keeps the order of rateCoinList.
     */
    val skuList: ArrayList<String> = ArrayList() // ใช้สำหรับ Query SkuDetail จาก Google
    var rateCoinList: List<RateCoinItemDao>? = null // Coin ทั้งหมดที่มี

    /**
     * Keeps rate-list insertion order; a value stays null until Google returns details for that
     * id, and ids Google returns that are not in the rate list are added as extra keys.
     */
    private val googlePlayCoinListMap: MutableMap<String, SkuDetails?> = LinkedHashMap() // Coin + เงินที่ต้องจ่าย ของ Google Play

    // Service
    private var apiService: ApiService? = null

    /**
     * Posted only when the server reports result true, carrying the purchase that was deposited.
     */
    private val _eventDepositCoinSuccess: SingleLiveEvent<Pair<Boolean, Purchase>> = SingleLiveEvent()
    val eventDepositCoinSuccess: LiveData<Pair<Boolean, Purchase>>
        get() = _eventDepositCoinSuccess

    /**
     * The code is DD805 for a network failure, or DD804- followed by the server's error code.
     */
    private val _eventDepositCoinFail: SingleLiveEvent<Pair<String, String>> = SingleLiveEvent() // First = Desc message, Second = Code
    val eventDepositCoinFail: LiveData<Pair<String, String>>
        get() = _eventDepositCoinFail

    private val _eventCreateSkuList: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val eventCreateSkuList: LiveData<Boolean>
        get() = _eventCreateSkuList

    private val _eventCoinList: SingleLiveEvent<List<BaseCoinItem>> = SingleLiveEvent()
    val eventCoinList: LiveData<List<BaseCoinItem>>
        get() = _eventCoinList

    private val _eventFetchingPurchase: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val eventFetchingPurchase: LiveData<Boolean>
        get() = _eventFetchingPurchase

    private val _eventCreatePayloadFail: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val eventCreatePayloadFail: LiveData<Boolean>
        get() = _eventCreatePayloadFail

    private val _eventPurchaseStatePending: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val eventPurchaseStatePending: LiveData<Boolean>
        get() = _eventPurchaseStatePending

    private val _eventPurchaseStateOther: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val eventPurchaseStateOther: LiveData<Boolean>
        get() = _eventPurchaseStateOther

    /**
     * The default argument builds a fresh v20 service on each call; a failure or non-2xx response
     * is only logged, so eventCreateSkuList never fires in that case.
     */
    fun getRateCoinList(httpService: ApiService = initApiServiceV20()) {
        httpService.getRateCoinList(callback = object : Callback<DDResponse<RateCoinListCollectionDao>> {
            override fun onFailure(call: Call<DDResponse<RateCoinListCollectionDao>>, t: Throwable) {
                Timber.tag("TAG_WALLET").d("Load rate coin list fail : $t")
            }

            override fun onResponse(call: Call<DDResponse<RateCoinListCollectionDao>>,
                                    response: Response<DDResponse<RateCoinListCollectionDao>>) {

                if (response.isSuccessful) {
                    Timber.tag("TAG_WALLET").d("Load rate coin list success.")
                    // A null body, data or list leaves rateCoinList null, and createSkuList then
                    // logs and stops.
                    rateCoinList = response.body()?.data?.list
                    createSkuList(rateCoinList)
                } else {
                    Timber.tag("TAG_WALLET").d("Load rate coin list not success.")
                }

            }

        })
    }

    /**
     * The map is not cleared: current ids are reset to null, but ids from an earlier load stay in
     * it.
     */
    private fun createSkuList(rateCoinList: List<RateCoinItemDao>?) {
        when {
            rateCoinList.isNullOrEmpty() -> {
                Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Sku Dek-D List Empty ")
            }
            else -> {
                Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Create sku list")
                skuList.clear()
                for (item in rateCoinList) {
                    skuList.add(item.id)
                    googlePlayCoinListMap[item.id] = null
                }
                // Tells the observer that skuList is ready to be queried for SkuDetails.
                _eventCreateSkuList.postValue(true)
            }
        }
    }

    /**
     * Example: rate ids a and b, Google returns details only for a, so the map becomes a to
     * details and b to null, and both go to the converter.
     */
    fun createCoinItemList(skuDetailsList: List<SkuDetails>) {
        for (skuItem in skuDetailsList) {
            Timber.tag("TAG_GOOGLE_PLAY_BILL").d("SKU detail :%s", skuItem.toString())
            googlePlayCoinListMap[skuItem.sku] = skuItem
        }
        // Create Coin List
        val coinList: ArrayList<BaseCoinItem> = ArrayList()

        // Change Coin List
        coinList.addAll(CoinListConvertor.createGoogleCoinList(rateCoinList, googlePlayCoinListMap))
        // Add footer
        coinList.add(CoinListConvertor.createFooterCoinPolicy())

        Timber.tag("TAG_GOOGLE_PLAY_BILL").d("createCoinItemList size: ${coinList.size}")
        _eventCoinList.postValue(coinList)
    }

    fun setUpLoadingView() {
        // Replaces whatever list is shown with the loading placeholder.
        _eventCoinList.postValue(CoinListConvertor.createLoadingItem())
    }

    /**
     * Each purchase is handled on its own, so a batch can post several events of different kinds.
     */
    fun preparePurchase(purchases: List<Purchase>) {
        purchases.forEach {
            when(it.purchaseState) {
                Purchase.PurchaseState.PENDING -> {
                    handlePurchaseStatePending()
                }
                Purchase.PurchaseState.PURCHASED -> {
                    makePurchaseDepositCoin(it)
                }
                else -> {
                    handlePurchaseStateOther()
                }
            }
        }
    }

    private fun handlePurchaseStateOther() {
        _eventPurchaseStateOther.postValue(true)
    }

    private fun handlePurchaseStatePending() {
        _eventPurchaseStatePending.postValue(true)
    }

    fun makePurchaseDepositCoin(purchase: Purchase) {
        Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Skus : ${purchase.skus}\nPurchase Original Json : ${purchase.originalJson}\nSignature : ${purchase.signature}")
        // Only the first sku is deposited; a null first element posts the payload-fail event
        // instead.
        purchase.skus[0]?.let {
            val skuDetail = googlePlayCoinListMap[it]
            // Missing details, for example before createCoinItemList has filled the map, send an
            // empty string.
            val coinCost = skuDetail?.price ?: ""
            val coinCostCode = skuDetail?.priceCurrencyCode ?: ""
            depositGoogleCoin(
                skuId = it,
                data = purchase.originalJson,
                signature = purchase.signature,
                purchase = purchase,
                price = coinCost,
                priceCurrencyCode = coinCostCode
            )
        } ?: kotlin.run {
            _eventCreatePayloadFail.postValue(true)
        }
    }

    /**
     * The method defaults to the GOOGLE rate type, and the default service is the old-version one,
     * not the v20 one used for rates.
     */
    private fun depositGoogleCoin(
        skuId: String,
        data: String,
        method: String = RateCoinType.GOOGLE.value,
        signature: String,
        purchase: Purchase,
        price: String,
        priceCurrencyCode: String,
        httpService: ApiService = initApiServiceOldVersion()
    ) {
        Timber.tag("TAG_WALLET").d("ProductId : %s", skuId)
        Timber.tag("TAG_WALLET").d("Method : %s", method)
        Timber.tag("TAG_WALLET").d("Signature : %s",signature )
        Timber.tag("TAG_WALLET").d("JSON Data : %s", data)
        Timber.tag("TAG_WALLET").d("Price : %s", price)
        Timber.tag("TAG_WALLET").d("Price Currency Code : %s", priceCurrencyCode)
        httpService.depositCoin(
            skuId = skuId,
            data = data,
            method = method,
            signature = signature,
            price = price,
            priceCurrencyCode = priceCurrencyCode,
            callback = object : Callback<DDResponse<DepositCoinCollection>> {
                override fun onFailure(call: Call<DDResponse<DepositCoinCollection>>, t: Throwable) {
                    Timber.tag("TAG_WALLET").d("Deposit Coin Fail : $t")
                    // A network failure always posts this fixed user message, which asks the user
                    // to reopen the coin page or contact staff, with code DD805.
                    _eventDepositCoinFail.postValue("การเชื่อมต่อขัดข้อง กรุณาลองใหม่อีกครั้ง \nโดยการกลับเข้ามาในหน้าเติม Coin ระบบจะดำเนินการต่อโดยอัตโนมัติ \nหรือติดต่อทีมงาน" to GooglePlayErrorCode.DEPOSIT_COIN_FAIL.value)
                }

                override fun onResponse(call: Call<DDResponse<DepositCoinCollection>>, response: Response<DDResponse<DepositCoinCollection>>) {

                    // A non-2xx response or empty body falls through without posting any event.
                    if (response.isSuccessful && response.body() != null) {
                        // Missing data or result counts as failure.
                        val isSuccess = response.body()?.data?.result ?: false
                        if (isSuccess) {
                            depositCoinSuccess(response, purchase)
                        } else {
                            depositCoinFail(response)
                        }
                    }

                }

            }
        )
    }

    private fun depositCoinSuccess(response: Response<DDResponse<DepositCoinCollection>>, purchase: Purchase) {
        Timber.tag("TAG_WALLET").d("Success coin : %s", response.body()?.data?.infoCoin?.coin)
        _eventDepositCoinSuccess.postValue(true to purchase)
    }

    private fun depositCoinFail(response: Response<DDResponse<DepositCoinCollection>>) {
        Timber.tag("TAG_WALLET").d("Fail : %s | Error Code : %d", response.body()?.data?.message, response.body()?.data?.errorCode)
        // Example: message "x" and errorCode 12 give "x [12]" and "DD804-12"; a null message shows
        // as "null".
        _eventDepositCoinFail.postValue("${response.body()?.data?.message} [${response.body()?.data?.errorCode}]" to "${GooglePlayErrorCode.DEPOSIT_COIN_NOT_SUCCESS.value}${response.body()?.data?.errorCode}")
    }

    /**
     * Only purchases that are PURCHASED and not yet acknowledged are deposited again, each
     * preceded by the fetching event; pending ones are skipped and the billing result is ignored.
     */
    fun queryPurchase(billingClient: BillingClient) {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases ->
            if (purchases.size > 0) {
                purchases.forEach {
                    Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Purchase Owner List : ${it.skus}")
                    Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Purchase Order id ${it.orderId} State -> ${it.purchaseState}")
                    if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!it.isAcknowledged) {
                            _eventFetchingPurchase.postValue(true)
                            makePurchaseDepositCoin(it)
                        }
                    }
                }
            } else {
                Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Purchase Empty")
            }

        }

    }

    /**
     * Consuming by token lets the same item be bought again; the outcome is only logged, never
     * posted.
     */
    fun handlePurchase(purchase: Purchase, billingClient: BillingClient) {

        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Handle Purchase Success : $purchase")
            } else {
                Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Handle Purchase Fail [Code :${billingResult.responseCode}]")
            }
        }
    }


    /**
     * Each call builds a new service and also stores it in apiService.
     */
    private fun initApiServiceOldVersion(): ApiService {
        return ApiService(RetrofitBuilder.defaultOldVersion()).also {
            apiService = it
        }
    }

    /**
     * Same as above, but against the v20 base.
     */
    private fun initApiServiceV20(): ApiService {
        return ApiService(RetrofitBuilder.defaultV20()).also {
            apiService = it
        }
    }

}
