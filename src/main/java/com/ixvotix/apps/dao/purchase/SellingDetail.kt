/*
 * Gson-mapped pair of a buy log id and its purchase time as a raw string.
 */
package com.ixvotix.apps.dao.purchase

import com.google.gson.annotations.SerializedName

data class SellingDetail(
    @field:SerializedName("buy_log_id")
    val buyLogId: Int,
    @field:SerializedName("datetime_buy")
    val buyDateTime: String
)
