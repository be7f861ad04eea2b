/*
 * Sends a coupon code through an AppApiClient built on ApiClient.defaultV20(). It hands the
 * caller's Retrofit callback straight through and returns the Call so the caller can track or
 * cancel it.
 */
package com.ixvotix.apps.ui.redeem

import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import app.api2.ApiClient
import retrofit2.Call
import retrofit2.Callback

class RedeemCouponRepository {
    private val api = AppApiClient(ApiClient.defaultV20())

    fun redeemCouponByCode(code: String, callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>): Call<DDResponse<DefaultAcknowledgeItemDao>> {
        return api.redeemCoin(code, callback)
    }
}
