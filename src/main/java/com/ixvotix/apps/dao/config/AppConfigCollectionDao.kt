package com.ixvotix.apps.dao.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Payment config has no default, so it must always be supplied.
 */
data class AppConfigCollectionDao(
    @c_2("paymentConfig")
    val paymentConfigItemDao: PaymentConfigItemDao
)
