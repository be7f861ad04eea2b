/*
 * Wraps the payment configuration that Gson reads from the "paymentConfig" JSON key.
 */
package com.ixvotix.apps.dao.config

import com.google.gson.annotations.SerializedName

data class AppConfigCollectionDao(
    @SerializedName("paymentConfig")
    val paymentConfigItemDao: PaymentConfigItemDao
)
