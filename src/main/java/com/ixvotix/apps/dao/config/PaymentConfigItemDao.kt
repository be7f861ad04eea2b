package com.ixvotix.apps.dao.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Neither field has a default, and total is kept apart from list size.
 */
data class PaymentConfigItemDao(
    @c_2("list")
    val list: List<PaymentConfigListItemDao>,

    @c_2("total")
    val total: Int
)
