/*
 * Runs an in-app coin purchase flow. A rate list from the server becomes Play Billing product
 * queries. Product details that come back are merged into a display list, and bought purchases are
 * sent to a server deposit call. Every outcome reaches observers as a one-shot event.
 * getRateCoinList has to finish first, because it fills rateCoinList and seeds productDetailsMap.
 * createCoinItemList then supplies the details that makePurchaseDepositCoin reads for price
 * fields. Nothing in this class calls handlePurchase, so a purchase is consumed only when a caller
 * passes it back.
 */
package coin

import analytics3.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ApiClient
import app.common.SingleLiveEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.wallet.DepositCoinCollection
import com.ixvotix.apps.data.model.wallet.RateCoinItemDao
import com.ixvotix.apps.data.model.wallet.RateCoinListCollectionDao
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class GooglePlayCoinViewModel : ViewModel() {

    /**
     * Deposits default to oldVersionApi; getRateCoinList defaults to v20Api.
     */
    private val oldVersionApi = AppApiClient(ApiClient.defaultOldVersion())
    private val v20Api = AppApiClient(ApiClient.defaultV20())
    /**
     * Set from the size of the latest purchase batch and read only in depositGoogleCoin to decide
     * whether to stagger the request.
     */
    private var multiplePurchase: Boolean = false
    private val skuDetailList = ArrayList<QueryProductDetailsParams.Product>()
    /**
     * createSkuList seeds each id with null and createCoinItemList fills in the details, so a
     * lookup can still give null for an id Play did not return.
     */
    private val productDetailsMap = mutableMapOf<String, ProductDetails?>()
    /**
     * The private mutable events below are exposed as read-only LiveData, and all of them are
     * posted with postValue, which works from any thread.
     */
    private val depositSuccessEvent = SingleLiveEvent<Pair<Boolean, Purchase>>()
    /**
     * The third element is true for network failure, invalid-request codes and unknown codes, and
     * false for the two login-related codes.
     */
    private val depositFailEvent = SingleLiveEvent<Triple<String, String, Boolean>>()
    private val createSkuListEvent = SingleLiveEvent<Boolean>()
    private val coinListEvent = SingleLiveEvent<List<CoinListItem>>()
    private val fetchingPurchaseEvent = SingleLiveEvent<Boolean>()
    private val createPayloadFailEvent = SingleLiveEvent<Boolean>()
    private val purchaseStatePendingEvent = SingleLiveEvent<Boolean>()
    private val purchaseStateOtherEvent = SingleLiveEvent<Boolean>()
    private val handlePurchaseEvent = SingleLiveEvent<Triple<Purchase, String, String>>()
    private val handleRequestDepositEvent = SingleLiveEvent<String>()
    /**
     * Overwritten on every successful rate response, even with null when the body carries no list.
     */
    var rateCoinList: List<RateCoinItemDao>? = null
    val eventDepositCoinSuccess: LiveData<Pair<Boolean, Purchase>> get() = depositSuccessEvent
    val eventDepositCoinFail: LiveData<Triple<String, String, Boolean>> get() = depositFailEvent
    val eventCreateSkuList: LiveData<Boolean> get() = createSkuListEvent
    val eventCoinList: LiveData<List<CoinListItem>> get() = coinListEvent
    val eventFetchingPurchase: LiveData<Boolean> get() = fetchingPurchaseEvent
    val eventCreatePayloadFail: LiveData<Boolean> get() = createPayloadFailEvent
    val eventPurchaseStatePending: LiveData<Boolean> get() = purchaseStatePendingEvent
    val eventPurchaseStateOther: LiveData<Boolean> get() = purchaseStateOtherEvent
    val eventHandlePurchase: LiveData<Triple<Purchase, String, String>> get() = handlePurchaseEvent
    val eventHandleRequestDeposit: LiveData<String> get() = handleRequestDepositEvent

    /**
     * Returns the same list object, not a copy, so callers see it cleared and refilled by
     * createSkuList.
     */
    val skuList: ArrayList<QueryProductDetailsParams.Product>
        get() = skuDetailList

    /**
     * Binds one Purchase to a deposit request so that every resulting event carries that purchase.
     */
    private inner class DepositCallback(private val purchase: Purchase) :
        Callback<DDResponse<DepositCoinCollection>> {

        override fun onFailure(call: Call<DDResponse<DepositCoinCollection>>, t: Throwable) {
            Timber.tag("TAG_WALLET").d("Deposit Coin Fail : $t")
            depositFailEvent.postValue(
                Triple(
                    "การเชื่อมต่อขัดข้อง กรุณาลองใหม่อีกครั้ง \n" +
                            "โดยการกลับเข้ามาในหน้าเติม Coin ระบบจะดำเนินการต่อโดยอัตโนมัติ \n" +
                            "หรือติดต่อทีมงาน",
                    PurchaseErrorCode.DEPOSIT_COIN_FAIL.value,
                    true
                )
            )
        }

        override fun onResponse(
            call: Call<DDResponse<DepositCoinCollection>>,
            response: Response<DDResponse<DepositCoinCollection>>
        ) {
            // Success needs both an HTTP success status and non-null data; data.result then picks
            // the branch. The analytics event is sent only when infoCoin is present.
            if (response.isSuccessful && response.body()?.data != null) {
                if (response.body()?.data!!.result) {
                    response.body()?.data!!.infoCoin?.let {
                        AnalyticsLogger.instance.sendEventInAppPurchaseBuyCoin(it.coin)
                    }
                    handleDepositSuccess(response, purchase)
                } else {
                    handleDepositFailure(response, purchase)
                }
            }else{
                // A non-success status or missing body reaches handleDepositFailure with a null
                // errorCode, which lands in its last branch with "[null]" in the message.
                handleDepositFailure(response, purchase)
            }
        }

    }

    private fun updateMultiplePurchase(size: Int) {
        // Counts every purchase in the batch, not just bought ones: 1 gives false, 2 or more gives
        // true.
        multiplePurchase = size > 1
    }

    /**
     * A null or empty list returns early, leaving the previous skuDetailList in place and posting
     * no event.
     */
    private fun createSkuList(rateCoinList: List<RateCoinItemDao>?) {
        if (rateCoinList.isNullOrEmpty()) {
            Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Sku Example List Empty ")
            return
        }

        Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Create sku list")
        // Only the product list is cleared; ids from an earlier rate list stay in
        // productDetailsMap. A duplicate id adds two Product entries but one map key.
        skuDetailList.clear()

        for (rateCoinItem in rateCoinList) {
            val skuDetail = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(rateCoinItem.id)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            skuDetailList.add(skuDetail)
            productDetailsMap[rateCoinItem.id] = null
        }
        createSkuListEvent.postValue(true)
    }

    /**
     * Maps the server error code to one of three events: depositFailEvent with a final message,
     * handlePurchaseEvent returning the purchase, or handleRequestDepositEvent with a message that
     * offers a retry. The code string is the DEPOSIT_COIN_NOT_SUCCESS value with errorCode
     * appended.
     */
    private fun handleDepositFailure(response: Response<DDResponse<DepositCoinCollection>>, purchase: Purchase) {
        Timber.tag("TAG_WALLET").d("Fail : %s | Error Code : %d", response.body()?.data?.message, response.body()?.data?.errorCode)
        val errorCode = response.body()?.data?.errorCode
        if (errorCode == CoinErrorCode.ERROR_COIN_USER_NOT_EXIST.code) {
            depositFailEvent.postValue(Triple("เกิดปัญหาจากการเข้าสู่ระบบ ลองเข้าสู่ระบบใหม่อีกครั้ง และกลับเข้ามาในหน้าเติม Coin ระบบจะดำเนินการต่อโดยอัตโนมัติ[$errorCode]",
                PurchaseErrorCode.DEPOSIT_COIN_NOT_SUCCESS.value+errorCode, false))
        }
        else if (errorCode == CoinErrorCode.ERROR_USERID_NOT_MATCH.code) {
            depositFailEvent.postValue(Triple("บัญชีของผู้ใช้ที่ทำการซื้อ Coin ไม่ตรงกับบัญชีที่ใช้งานในปัจจุบัน รบกวนผู้ใช้เข้าสู่ระบบใหม่อีกครั้ง และกลับเข้ามาในหน้าเติม Coin ระบบจะดำเนินการต่อโดยอัตโนมัติ [$errorCode]",
            PurchaseErrorCode.DEPOSIT_COIN_NOT_SUCCESS.value+errorCode, false))
        }
        else if (errorCode == CoinErrorCode.ERROR_COIN_INVALID_ARGUMENT.code ||
            errorCode == CoinErrorCode.ERROR_INVALID_PAYLOAD.code ||
            errorCode == CoinErrorCode.ERROR_COIN_VALIDATE_DATA_FAIL.code) {
            depositFailEvent.postValue(Triple("คำขอซื้อเหรียญของคุณไม่ถูกต้อง กรุณาติดต่อทีมงาน [$errorCode]",
                PurchaseErrorCode.DEPOSIT_COIN_NOT_SUCCESS.value+errorCode, true))
        }
        // The purchase is handed back so that it can be consumed
        else if (errorCode == CoinErrorCode.ERROR_COIN_INVALID_SKU.code) {
            handlePurchaseEvent.postValue(Triple(purchase, "ขออภัยคะ ไม่สามารถตรวจสอบรายการที่ซื้อได้ \n" +
                    "รบกวนผู้ใช้ตรวจสอบจำนวน Coin อีกครั้ง ถ้าหากพบปัญหาอื่นๆ กรุณาติดต่อทีมงาน [$errorCode]",
                PurchaseErrorCode.DEPOSIT_COIN_NOT_SUCCESS.value+errorCode))
        }
        else if (errorCode == CoinErrorCode.ERROR_COIN_ALREADY_PROCESS.code){
            handlePurchaseEvent.postValue(Triple(purchase,
                "ระบบได้ทำการเติม Coin เรียบร้อยแล้ว รบกวนผู้ใช้ตรวจสอบจำนวน Coin โดยทำการรีเฟรชหน้านี้ใหม่อีกครั้ง\n" +
                        "ถ้าหากพบปัญหาอื่นๆ กรุณาติดต่อทีมงาน [$errorCode]", PurchaseErrorCode.DEPOSIT_COIN_NOT_SUCCESS.value+errorCode))
        }
        else if (errorCode == CoinErrorCode.ERROR_COIN_REQUEST_DIE.code || errorCode == CoinErrorCode.ERROR_COIN_GATEWAY_REJECTED.code
            || errorCode == CoinErrorCode.ERROR_CURRENCY_NOT_FOUND.code){
            // Only a message is posted here, so a retry has to obtain the still-unconsumed
            // purchase again, for example through queryPurchase.
            handleRequestDepositEvent.postValue("ไม่สามารถทำการเพิ่ม Coin กรุณากด \"ตกลง\" ระบบจะทำการเพิ่ม Coin ให้ใหม่อีกครั้ง \n" +
                "ถ้าหากพบปัญหาอยู่ กรุณาติดต่อทีมงาน [$errorCode]")
        }
        else{
            depositFailEvent.postValue(Triple("ไม่สามารถตรวจสอบรายการได้ รบกวนผู้ใช้ติดต่อทีมงาน [$errorCode]",
                PurchaseErrorCode.DEPOSIT_COIN_NOT_SUCCESS.value+errorCode, true))
        }
    }

    /**
     * Signals success only; the purchase is not consumed here.
     */
    private fun handleDepositSuccess(
        response: Response<DDResponse<DepositCoinCollection>>,
        purchase: Purchase
    ) {
        Timber.tag("TAG_WALLET").d("Success coin : %s", response.body()?.data?.infoCoin?.coin)
        depositSuccessEvent.postValue(Pair(true, purchase))
    }

    /**
     * Suspends only for the optional delay; the server result arrives later through
     * DepositCallback. method defaults to the Google store value.
     */
    private suspend fun depositGoogleCoin(skuId: String,
                                  data: String,
                                  method: String = StoreType.GOOGLE.value,
                                  signature: String,
                                  purchase: Purchase,
                                  price : String,
                                  priceCurrencyCode: String,
                                  httpService: AppApiClient = oldVersionApi
    ) {
        Timber.tag("TAG_WALLET").d("ProductId : %s", skuId)
        Timber.tag("TAG_WALLET").d("Method : %s", method)
        Timber.tag("TAG_WALLET").d("Signature : %s", signature)
        Timber.tag("TAG_WALLET").d("JSON Data : %s", data)
        Timber.tag("TAG_WALLET").d("Price : %s", price)
        Timber.tag("TAG_WALLET").d("Price Currency Code : %s", priceCurrencyCode)
        // Random wait of 1 to 4 seconds when several purchases are processed together
        if (multiplePurchase){
            // The range is inclusive, so the delay is 1000 to 4000 ms in steps of 10 ms.
            delay((100..400).random() * 10L)
        }
        httpService.depositCoin(skuId, data, method, signature,price,priceCurrencyCode, DepositCallback(purchase))
    }

    private fun notifyPurchaseStateOther() {
        purchaseStateOtherEvent.postValue(true)
    }

    private fun notifyPurchaseStatePending() {
        purchaseStatePendingEvent.postValue(true)
    }

    /**
     * Stores each returned detail under its productId, builds the coin rows from rateCoinList and
     * the map, and always appends the policy footer last. The posted list replaces the loading
     * item from setUpLoadingView.
     */
    fun createCoinItemList(productDetailsList: List<ProductDetails>){
        for (skuDetail in productDetailsList) {
            Timber.tag("TAG_GOOGLE_PLAY_BILL").d("SKU detail :$skuDetail")
            val skuId: String = skuDetail.productId
            productDetailsMap[skuId] = skuDetail
        }
        val coinList: MutableList<CoinListItem> = ArrayList()
        coinList.addAll(
            CoinListFactory
            .createGoogleCoinList(rateCoinList, productDetailsMap as Map<String, ProductDetails>))
        coinList.add(CoinListFactory.createFooterCoinPolicy())
        Timber.tag("TAG_GOOGLE_PLAY_BILL").d("createCoinItemList size: ${coinList.size}")
        coinListEvent.postValue(coinList)
    }

    /**
     * Consumes by purchase token; the result is only logged, so callers get no event on success or
     * failure.
     */
    fun handlePurchase(purchase: Purchase, billingClient: BillingClient) {
        val consumeParams: ConsumeParams = ConsumeParams
            .newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.consumeAsync(consumeParams) { result, _ ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Handle Purchase Success : $purchase")
            } else {
                Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Handle Purchase Fail [Code :${result.responseCode}]")
            }
        }
    }

    /**
     * Only the first product id of the purchase is deposited. Price and currency fall back to
     * empty strings when no details are stored for that id.
     */
    fun makePurchaseDepositCoin(purchase: Purchase) {
        Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Skus : ${purchase.products}\n" +
                "Purchase Original Json : ${purchase.originalJson}\n" +
                "Signature : ${purchase.signature}")
        val skuId = purchase.products.firstOrNull()
        if (skuId != null) {
            val skuDetail = productDetailsMap[skuId]
            viewModelScope.launch {
                depositGoogleCoin(skuId, purchase.originalJson, signature = purchase.signature, purchase = purchase,
                    price = skuDetail?.oneTimePurchaseOfferDetails?.formattedPrice ?: "",
                    priceCurrencyCode = skuDetail?.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "")
            }
        }else{
            // Without a product id there is nothing to deposit, so only the payload-fail event is
            // posted.
            createPayloadFailEvent.postValue(true)
        }
    }

    /**
     * Handles a fresh batch of purchases. The staggering flag counts pending purchases too, so one
     * bought item plus one pending item still delays the deposit.
     */
    fun preparePurchase(purchases: List<Purchase>) {
        updateMultiplePurchase(purchases.size)
        for (purchase in purchases) {
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    // fetchingPurchaseEvent is posted once per bought purchase, before its deposit
                    // starts.
                    fetchingPurchaseEvent.postValue(true)
                    makePurchaseDepositCoin(purchase)

                }
                Purchase.PurchaseState.PENDING -> notifyPurchaseStatePending()
                else -> notifyPurchaseStateOther()
            }
        }
    }

    /**
     * The billing result code is ignored. Only bought, unacknowledged purchases are deposited, but
     * the staggering flag is set from the size of the whole returned list.
     */
    fun queryPurchase(billingClient: BillingClient) {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )  { _, purchases ->
            if (purchases.isNotEmpty()) {
                updateMultiplePurchase(purchases.size)
                for (purchase in purchases) {
                    Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Purchase Owner List : ${purchase.products}")
                    Timber.tag("TAG_GOOGLE_PLAY_BILL")
                        .d("Purchase Order id ${purchase.orderId} State -> ${purchase.purchaseState}")
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        fetchingPurchaseEvent.postValue(true)
                        makePurchaseDepositCoin(purchase)
                    }
                }
            }
        }
    }

    fun setUpLoadingView() {
        coinListEvent.postValue(CoinListFactory.createLoadingItem())
    }

    /**
     * Failure and non-success responses are only logged and post no event. A successful response
     * with no list sets rateCoinList to null, and createSkuList then returns early.
     */
    fun getRateCoinList(httpService: AppApiClient = v20Api) {
        httpService.getRateCoinList(
            callback = object : Callback<DDResponse<RateCoinListCollectionDao>> {
                override fun onFailure(
                    call: Call<DDResponse<RateCoinListCollectionDao>>,
                    t: Throwable
                ) {
                    Timber.tag("TAG_WALLET").d("Load rate coin list fail : $t")
                }

                override fun onResponse(
                    call: Call<DDResponse<RateCoinListCollectionDao>>,
                    response: Response<DDResponse<RateCoinListCollectionDao>>
                ) {
                    if (response.isSuccessful) {
                        Timber.tag("TAG_WALLET").d("Load rate coin list success.")
                        rateCoinList = response.body()?.data?.list
                        createSkuList(rateCoinList)
                    } else {
                        Timber.tag("TAG_WALLET").d("Load rate coin list not success.")
                    }
                }
            }
        )
    }
}
