/*
 * Holds payment configuration entries as a list, plus a total count read from JSON.
 */
package com.ixvotix.apps.dao.config

import com.google.gson.annotations.SerializedName

data class PaymentConfigItemDao(
    @SerializedName("list")
    val list: List<PaymentConfigListItemDao>,

    @SerializedName("total")
    val total: Int
)
