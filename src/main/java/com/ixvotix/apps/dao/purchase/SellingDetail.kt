package com.ixvotix.apps.dao.purchase

import com.google.gson.annotations.SerializedName as c_2

/**
 * buyDateTime stays a raw String and is not parsed here.
 */
data class SellingDetail(
    @field:c_2("buy_log_id")
    val buyLogId: Int,
    @field:c_2("datetime_buy")
    val buyDateTime: String
)
