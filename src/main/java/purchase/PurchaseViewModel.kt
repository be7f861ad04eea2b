/*
 * Runs one product purchase and reports the outcome. setDataPurchaseProduct stores the product
 * context. purchaseProduct then logs a per-type analytics event and sends the request
 * asynchronously. The reply is split across three single-event streams: a receipt, an error
 * message, or a request to open coin top-up. The purchase analytics result uses the stored
 * context, so setDataPurchaseProduct has to be called first.
 */
package purchase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import analytics3.AnalyticsLogger
import analytics3.PurchaseType
import analytics3.ResultStatus
import app.api2.ApiClient
import app.common.SingleLiveEvent
import com.ixvotix.apps.core.model.purchase.PurchaseReceiptItemDao
import com.ixvotix.apps.data.api.AppApiClient
class PurchaseViewModel(application: Application): AndroidViewModel(application) {
    /**
     * One client per view model, shared by every purchase call.
     */
    private val api: AppApiClient = AppApiClient(ApiClient.defaultV20())
    /**
     * Single-event streams deliver each value once, so a rotation does not replay a receipt or an
     * error.
     */
    private val purchaseReceiptLiveData = SingleLiveEvent<PurchaseReceiptItemDao>()
    /**
     * The first string is a title and the second a message; the title is empty for server
     * messages.
     */
    private val errorMessageData = SingleLiveEvent<Pair<String, String?>>()
    /**
     * The first value is always 0 in this code; the second is the server's message.
     */
    private val eventOpenTopUpCoinData = SingleLiveEvent<Pair<Int, String?>>()

    /**
     * The value -1 marks a field not yet set by setDataPurchaseProduct.
     */
    private var storyId = -1
    private var chapterId = -1
    private var productId = -1
    private var productType = -1
    private var priceCoin = -1
    private var mainCategory = 0
    private var subCategory = -1

    fun getErrorMessage(): LiveData<Pair<String, String?>> = errorMessageData
    fun getEventOpenTopUpCoinLiveData(): LiveData<Pair<Int, String?>> = eventOpenTopUpCoinData
    fun getEventPurchaseProduct(): LiveData<PurchaseReceiptItemDao> = purchaseReceiptLiveData
    fun getChapterId() = chapterId
    fun getPriceCoin() = priceCoin
    fun getProductId() = productId
    fun getProductType() = productType

    /**
     * Reports the stored fields, not the arguments passed to purchaseProduct.
     */
    private fun sendPurchaseEvent(isSuccess: Boolean) {
        val result = if (isSuccess) ResultStatus.SUCCESS else ResultStatus.FAIL
        AnalyticsLogger.instance.sendEventPurchaseProduct(productId, storyId, mainCategory, subCategory, productType, result, priceCoin)
    }

    /**
     * couponCode goes to the API, while amount only goes to the analytics events.
     */
    fun purchaseProduct(productType: Int, productId: Int, couponCode: String? = null, amount: Int? = null) {
        // EBOOK and any unknown type send no pre-purchase analytics event.
        if (productType == ProductType.PACKAGE.value) {
            AnalyticsLogger.instance.sendEventPackAnalytics(PurchaseType.PURCHASE, amount)
        } else if (productType == ProductType.CHAPTER_EA.value) {
            AnalyticsLogger.instance.sendEventEarlyAccessChapterAnalytics(PurchaseType.PURCHASE, amount)
        } else if (productType == ProductType.CHAPTER_LOCKED.value) {
            AnalyticsLogger.instance.sendEventLockedChapterAnalytics(PurchaseType.PURCHASE, amount)
        }

        api.purchaseProduct(productType, productId, couponCode, object : retrofit2.Callback<com.ixvotix.apps.dao.DDResponse<com.ixvotix.apps.dao.purchase.PurchaseItemDao>> {
            override fun onFailure(call: retrofit2.Call<com.ixvotix.apps.dao.DDResponse<com.ixvotix.apps.dao.purchase.PurchaseItemDao>>, t: Throwable) {
                // A network failure posts a fixed localized error only; it sends no receipt and no
                // purchase analytics.
                errorMessageData.postValue(Pair("เกิดข้อผิดพลาด", "กรุณาตรวจสอบการเชื่อมต่อ หรือถ้ายังพบปัญหา กรุณาลองอีกครั้งในภายหลัง"))
            }

            override fun onResponse(call: retrofit2.Call<com.ixvotix.apps.dao.DDResponse<com.ixvotix.apps.dao.purchase.PurchaseItemDao>>, response: retrofit2.Response<com.ixvotix.apps.dao.DDResponse<com.ixvotix.apps.dao.purchase.PurchaseItemDao>>) {
                if (response.isSuccessful) {
                    // A missing body, missing data or null result all count as failure.
                    val isPurchaseSuccess = response.body()?.data?.run {
                        result
                    } ?: false
                    if (isPurchaseSuccess) {
                        sendPurchaseEvent(true)
                        purchaseReceiptLiveData.postValue(PurchaseReceiptItemDao().apply {
                            this.acknowledge = true
                            // Keeps only the first transaction id; an empty list leaves it null.
                            this.transactionId = response.body()?.data?.transactionIds?.firstOrNull()?.toString()
                        })
                    } else {
                        sendPurchaseEvent(false)
                        // The failed receipt is posted before the error or top-up event, so
                        // observers see acknowledge set to false on every server-side failure.
                        purchaseReceiptLiveData.postValue(PurchaseReceiptItemDao().apply {
                            this.acknowledge = false
                            this.transactionId = null
                        })
                        // Error code 302 is treated as insufficient coins, which opens top-up
                        // instead of showing an error.
                        val isCoinInsufficient = response.body()?.data?.run { errCode == 302 } ?: false
                        if (isCoinInsufficient) {
                            eventOpenTopUpCoinData.postValue(Pair(0, response.body()?.data?.msg))
                        } else {
                            // setValue delivers at once and must run on the main thread, unlike
                            // the postValue calls around it.
                            errorMessageData.setValue(Pair("", response.body()?.data?.msg))
                        }
                    }
                } else {
                    // A non-2xx HTTP reply shows a fixed localized error with no receipt and no
                    // analytics.
                    errorMessageData.setValue(Pair("เกิดข้อผิดพลาด", "ไม่สามารถโหลดข้อมูลได้ กรุณาลองอีกครั้งในภายหลัง (901)"))
                }
            }

        })
    }

    /**
     * Stores the context that sendPurchaseEvent and the getters read; it needs to be called before
     * purchaseProduct for the analytics to match the product.
     */
    fun setDataPurchaseProduct(
            storyId: Int,
            chapterId: Int,
            productId: Int,
            productType: Int,
            priceCoin: Int,
            mainCategory: Int,
            subCategory: Int
    ) {
        this.storyId = storyId
        this.chapterId = chapterId
        this.productId = productId
        this.productType = productType
        this.priceCoin = priceCoin
        this.mainCategory = mainCategory
        this.subCategory = subCategory
    }
}
