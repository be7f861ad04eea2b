/*
 * Drives a purchase-summary screen: it fetches the summary for the products held in purchaseInfo,
 * then buys them all, reporting each outcome through one-shot LiveData events. Callers set
 * purchaseInfo, and optionally the two categories, before calling getDaldaLioInfo or daldaLio.
 * Both calls return without a request while purchaseInfo is null. Results from the repository's
 * Retrofit callbacks are posted into private SingleLiveEvent fields, which are exposed read-only
 * as LiveData. An acknowledged purchase also queues a WorkManager job to drop cached chapters for
 * the novel, and purchase outcomes are logged to analytics with the current category values.
 */
package com.ixvotix.apps.ui.daldaLio

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.work.Data
import app.common.SingleLiveEvent
import app.daldalio.DaldaLioRepository
import app.state.ErrorType
import analytics3.AnalyticsLogger
import timber.log.Timber
import purchase.PurchaseResult
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.purchase.PurchaseSummaryItemDao
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.libraries.RemoveCacheNovelChapterWorker
import com.ixvotix.apps.ui.daldaLio.model.PurchaseInfo
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class DaldaLioSummaryViewModel(
    application: Application,
    daldaLioListRepository: DaldaLioRepository
) : AndroidViewModel(application) {

    private val daldaLioRepository: DaldaLioRepository = daldaLioListRepository
    private val appContext: Context = application

    /**
     * Must be set before getDaldaLioInfo or daldaLio, which silently do nothing while it is null.
     */
    var purchaseInfo: PurchaseInfo? = null
    /**
     * If the setters are never called, analytics events carry these defaults: 0 for the main
     * category and -1 for the sub category.
     */
    private var mainCategory: Int = 0
    private var subCategory: Int = -1

    private val DETAILS_SUCCESS = SingleLiveEvent<PurchaseSummaryItemDao>()
    private val DETAILS_FAIL = SingleLiveEvent<ErrorType>()
    private val PURCHASE_SUCCESS = SingleLiveEvent<DefaultAcknowledgeItemDao>()
    private val PURCHASE_FAIL = SingleLiveEvent<Pair<String, String?>>() // Title, Description

    val eventGetDaldaLioDetailsSuccess: LiveData<PurchaseSummaryItemDao> = DETAILS_SUCCESS
    val eventGetDaldaLioDetailsFailed: LiveData<ErrorType> = DETAILS_FAIL
    val eventDaldaLioSuccess: LiveData<DefaultAcknowledgeItemDao> = PURCHASE_SUCCESS
    val eventDaldaLioFailed: LiveData<Pair<String, String?>> = PURCHASE_FAIL

    fun setMainCategory(mainCategory: Int) {
        this.mainCategory = mainCategory
    }

    fun setSubCategory(subCategory: Int) {
        this.subCategory = subCategory
    }

    /**
     * fetch purchase summary item
     */
    fun getDaldaLioInfo() {
        // A local snapshot is taken so that the request and its callbacks all use the same product
        // lists, even if purchaseInfo is replaced meanwhile.
        val currentPurchaseInfo = purchaseInfo ?: return

        daldaLioRepository.getDaldaLioSummaryDetails(
            currentPurchaseInfo.novelId,
            currentPurchaseInfo.packProductList,
            currentPurchaseInfo.eaProductList,
            currentPurchaseInfo.lockProductList,
            object : Callback<DDResponse<PurchaseSummaryItemDao>> {
                override fun onResponse(
                    call: Call<DDResponse<PurchaseSummaryItemDao>>,
                    response: Response<DDResponse<PurchaseSummaryItemDao>>
                ) {
                    if (response.isSuccessful) {
                        // A 2xx response whose body or data is null is reported as SERVER_FAILED,
                        // the same as a non-2xx status.
                        response.body()?.data?.let {
                            DETAILS_SUCCESS.postValue(it)
                        } ?: DETAILS_FAIL.postValue(ErrorType.SERVER_FAILED)
                    } else {
                        DETAILS_FAIL.postValue(ErrorType.SERVER_FAILED)
                    }
                }

                // No HTTP response was received at all, so this case is reported as a lost
                // connection rather than a server error.
                override fun onFailure(call: Call<DDResponse<PurchaseSummaryItemDao>>, t: Throwable) {
                    Timber.tag("TAG_NOVEL").d("getDaldaLioInformation onFailure: ${t.message}")
                    DETAILS_FAIL.postValue(ErrorType.INTERNET_LOST_CONNECTION)
                }
            }
        )
    }

    /**
     * purchase all products
     * @param totalCoinAmount coin amount use for send in analytics
     */
    fun daldaLio(totalCoinAmount: Int) {
        val currentPurchaseInfo = purchaseInfo ?: return

        // The callbacks use the snapshot's novelId, so the analytics and results refer to the
        // purchase that was actually sent.
        daldaLioRepository.daldaLio(currentPurchaseInfo.novelId, currentPurchaseInfo.packProductList, currentPurchaseInfo.eaProductList,currentPurchaseInfo.lockProductList, object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
            override fun onResponse(
                call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                response: Response<DDResponse<DefaultAcknowledgeItemDao>>
            ) {
                if (response.isSuccessful) {
                    response.body()?.data?.let {
                        // Only an explicit acknowledged == true counts as success. A false or null
                        // flag posts an empty title with the server's message, which may be null.
                        if (response.body()?.data?.acknowledged == true) {
                            // The cache job and the success analytics run before observers are
                            // told of success.
                            enqueueCacheRemoval()
                            sendEventPurchaseSuccess(currentPurchaseInfo.novelId, totalCoinAmount)
                            PURCHASE_SUCCESS.postValue(it)
                        } else {
                            sendEventPurchaseFail(currentPurchaseInfo.novelId, totalCoinAmount)
                            PURCHASE_FAIL.postValue(Pair("", response.body()?.data?.message))
                        }
                    } ?: PURCHASE_FAIL.postValue(
                        Pair(
                            "เกิดข้อผิดพลาด",
                            "ไม่สามารถโหลดข้อมูลได้ กรุณาลองอีกครั้งในภายหลัง (901)"
                        )
                    )
                } else if (response.code() == 400) {
                    // For a 400, the description is read from data.description in the error body.
                    // For example, {"data":{"description":"X"}} yields X. An empty body, invalid
                    // JSON or a missing field falls back to the generic message through
                    // runCatching.
                    sendEventPurchaseFail(currentPurchaseInfo.novelId, totalCoinAmount)
                    val errorResponse = response.errorBody()?.string() ?: ""
                    val description = runCatching {
                        JSONObject(errorResponse).getJSONObject("data")
                            .getString("description")
                    }.getOrDefault("ไม่สามารถโหลดข้อมูลได้ กรุณาลองอีกครั้งในภายหลัง (901)")
                    PURCHASE_FAIL.postValue(
                        Pair(
                            "เกิดข้อผิดพลาด",
                            description
                        )
                    )
                } else {
                    // Status codes other than 2xx and 400 post the generic message without sending
                    // an analytics event.
                    PURCHASE_FAIL.postValue(
                        Pair(
                            "เกิดข้อผิดพลาด",
                            "ไม่สามารถโหลดข้อมูลได้ กรุณาลองอีกครั้งในภายหลัง (901)"
                        )
                    )
                }
            }

            // Transport failures are logged, counted as a failed purchase in analytics, and shown
            // with a connection-check message.
            override fun onFailure(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, t: Throwable) {
                Timber.tag("TAG_NOVEL").d("daldaLio onFailure: ${t.message}")

                sendEventPurchaseFail(currentPurchaseInfo.novelId, totalCoinAmount)
                PURCHASE_FAIL.postValue(
                    Pair(
                        "เกิดข้อผิดพลาด",
                        "กรุณาตรวจสอบการเชื่อมต่อ หรือถ้ายังพบปัญหา กรุณาลองอีกครั้งในภายหลัง"
                    )
                )
            }
        })
    }

    /**
     * ลบแคชตอนของนิยายที่ซื้อแล้ว
     */
    private fun enqueueCacheRemoval() {
        // This reads purchaseInfo as it is now, not the snapshot from daldaLio. If it is null by
        // then, the input data has no DATA_STORY_ID key.
        val data = Data.Builder().apply {
            purchaseInfo?.let {
                putInt("DATA_STORY_ID", it.novelId)
            }
        }.build()

        val nameCacheRequestWorker = OneTimeWorkRequest.Builder(RemoveCacheNovelChapterWorker::class.java).apply {
            setInputData(data)
        }.build()

        // The work is enqueued without a unique name, so every acknowledged purchase queues its
        // own job.
        WorkManager.getInstance(appContext).enqueue(nameCacheRequestWorker)
    }

    /**
     * ส่ง data event ไป analytic
     */
    private fun sendEventPurchaseSuccess(novelId: Int, totalCoinAmount: Int) {
        // Categories are read when the event is sent, so any change after daldaLio starts is
        // reflected.
        AnalyticsLogger.instance.sendEventDaldaLioProduct(
            novelId, mainCategory, subCategory, totalCoinAmount,
            PurchaseResult.SUCCESS
        )
    }


    /**
     * ส่ง data event ไป analytic
     */
    fun sendEventPurchaseFail(novelId: Int, totalCoinAmount: Int) {
        // This is public, unlike the success logger, so callers outside the view model can also
        // record a failure with the same category values.
        AnalyticsLogger.instance.sendEventDaldaLioProduct(
            novelId, mainCategory, subCategory, totalCoinAmount,
            PurchaseResult.FAIL
        )
    }
}
