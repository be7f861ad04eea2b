/*
 * Runs chapter and package purchases and wallet balance lookups for the purchase screen, and
 * exposes the outcomes through one-shot LiveData. Purchases go to one ApiService and wallet
 * lookups to another, each built from a different Retrofit setup. setDataPurchaseProduct stores
 * the current product, and the tap analytics read its productType, so it must be called before
 * them. Network failures and non-successful responses both end in errorMessage as a title and
 * message pair.
 */
package com.ixvotix.apps.ui.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixvotix.DDAL.api.core.RetrofitBuilder
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.purchase.PurchaseItemDao
import com.ixvotix.apps.dao.purchase.WalletCoinItemDao
import com.ixvotix.apps.data.api.ApiService
import com.ixvotix.apps.libraries.firebase.DDLogEvent
import com.ixvotix.apps.libraries.firebase.PurchaseState
import com.ixvotix.apps.util.SingleLiveEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class PurchaseProductViewModel : ViewModel() {
    /**
     * Purchase requests use this service; wallet lookups use the one below.
     */
    private val apiPurchaseServiceV2: ApiService =
        ApiService(RetrofitBuilder.defaultV20())
    private val apiPurchaseService: ApiService =
        ApiService(RetrofitBuilder.defaultOldVersion())
    private val _eventPurchaseProduct = SingleLiveEvent<Boolean>()
    /**
     * Emits true on a confirmed purchase and false when the server declines; nothing is emitted on
     * network or HTTP errors.
     */
    val eventPurchaseProduct: LiveData<Boolean> get() = _eventPurchaseProduct
    private val _responseWalletCoin = SingleLiveEvent<Int>()
    val responseWalletCoin: LiveData<Int> get() = _responseWalletCoin
    private val _errorMessage = SingleLiveEvent<Pair<String, String?>>()
    /**
     * First is a title and second a message that may be null; a declined purchase sends an empty
     * title with the server's msg.
     */
    val errorMessage: LiveData<Pair<String, String?>> get() = _errorMessage
    /**
     * Last coin balance from getWalletCoin, 0 until a successful reply arrives.
     */
    var userCoin = 0

    /**
     * -1 marks values not yet set by setDataPurchaseProduct.
     */
    var productId = -1
    var productType = -1
    var priceCoin = -1
    var chapterId = -1

    fun setDataPurchaseProduct(chapterId: Int,
                               productId : Int,
                               productType: Int,
                               priceCoin : Int,
    ) {
        this.chapterId = chapterId
        this.productId = productId
        this.productType = productType
        this.priceCoin = priceCoin
    }

    /**
     * Logs a PURCHASE analytics event for the given type, then posts the purchase. It uses its
     * arguments, not the stored fields, and amount only goes to analytics. An unknown type sends
     * no analytics but still calls the API.
     */
    fun purchaseProduct(productType: Int, productId: Int, amount: Int? = null) {
        Timber.tag("PURCHASE").d("purchaseProduct type: $productType")
        if (productType == ProductType.PACKAGE.value)
            DDLogEvent.instance.sendEventPackAnalytics(PurchaseState.PURCHASE, amount)
        else if (productType == ProductType.CHAPTER_EA.value)
            DDLogEvent.instance.sendEventEarlyAccessChapterAnalytics(PurchaseState.PURCHASE, amount)
        else if (productType == ProductType.CHAPTER_LOCKED.value)
            DDLogEvent.instance.sendEventLockedChapterAnalytics(PurchaseState.PURCHASE, amount)
        apiPurchaseServiceV2.purchaseProduct(
            productType = productType,
            productId = productId,
            object : Callback<DDResponse<PurchaseItemDao>> {
                override fun onFailure(call: Call<DDResponse<PurchaseItemDao>>, t: Throwable) {
                    // Transport failures post a fixed title and message pair through postValue.
                    _errorMessage.postValue(
                        Pair<String, String?>(
                            "เกิดข้อผิดพลาด",
                            "กรุณาตรวจสอบการเชื่อมต่อ หรือถ้ายังพบปัญหา กรุณาลองอีกครั้งในภายหลัง"
                        )
                    )
                }

                override fun onResponse(call: Call<DDResponse<PurchaseItemDao>>, response: Response<DDResponse<PurchaseItemDao>>) {
                    // A non-successful HTTP status only posts a fixed error and leaves
                    // eventPurchaseProduct untouched.
                    if (response.isSuccessful) {
                        // A null body, null data or a result other than true all count as
                        // declined.
                        if ((response.body() as DDResponse<PurchaseItemDao>?)?.data?.result == true) {
                            _eventPurchaseProduct.value = true
                        } else {
                            _eventPurchaseProduct.value = false
                            _errorMessage.value = Pair("", (response.body() as DDResponse<PurchaseItemDao>?)?.data?.msg)
                        }
                    } else _errorMessage.value = Pair(
                        "เกิดข้อผิดพลาด",
                        "ไม่สามารถโหลดข้อมูลได้ กรุณาลองอีกครั้งในภายหลัง (901)"
                    )
                }
            })
    }

    /**
     * Fetches the coin balance, stores it in userCoin and emits it on responseWalletCoin; errors
     * go to errorMessage as in purchaseProduct.
     */
    fun getWalletCoin() {
        apiPurchaseService.getWalletCoin(object : Callback<DDResponse<WalletCoinItemDao>> {
            override fun onFailure(call: Call<DDResponse<WalletCoinItemDao>>, t: Throwable) {
                _errorMessage.postValue(
                    Pair<String, String?>(
                        "เกิดข้อผิดพลาด",
                        "กรุณาตรวจสอบการเชื่อมต่อ หรือถ้ายังพบปัญหา กรุณาลองอีกครั้งในภายหลัง"
                    )
                )
            }

            override fun onResponse(call: Call<DDResponse<WalletCoinItemDao>>, response: Response<DDResponse<WalletCoinItemDao>>) {
                Timber.d("getWalletCoin onResponse")
                if (response.isSuccessful) {
                    // A missing body, data or coin field reads as 0 coins.
                    userCoin = (response.body() as DDResponse<WalletCoinItemDao>?)?.data?.coin ?: 0
                    _responseWalletCoin.value = userCoin
                } else _errorMessage.value = Pair(
                    "เกิดข้อผิดพลาด",
                    "ไม่สามารถโหลดข้อมูลได้ กรุณาลองอีกครั้งในภายหลัง (801)"
                )
            }
        })
    }

    /**
     * Sends CANCEL for chapter types only; PACKAGE or an unset type of -1 sends nothing.
     */
    fun sendEventTapCancel() {
        if (productType == ProductType.CHAPTER_EA.value)
            DDLogEvent.instance.sendEventEarlyAccessChapterAnalytics(PurchaseState.CANCEL)
        else if (productType == ProductType.CHAPTER_LOCKED.value)
            DDLogEvent.instance.sendEventLockedChapterAnalytics(PurchaseState.CANCEL)
    }

    /**
     * Follows the same type rule as sendEventTapCancel but sends SELECT.
     */
    fun sendEventTapChapter() {
        if (productType == ProductType.CHAPTER_EA.value)
            DDLogEvent.instance.sendEventEarlyAccessChapterAnalytics(PurchaseState.SELECT)
        else if (productType == ProductType.CHAPTER_LOCKED.value)
            DDLogEvent.instance.sendEventLockedChapterAnalytics(PurchaseState.SELECT)
    }
}
