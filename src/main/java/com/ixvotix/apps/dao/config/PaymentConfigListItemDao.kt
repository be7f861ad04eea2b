/*
 * Describes one payment configuration entry that Gson reads. Every field has a default of zero,
 * null or false, and an entry may carry an optional badge.
 */
package com.ixvotix.apps.dao.config

import com.google.gson.annotations.SerializedName

data class PaymentConfigListItemDao(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("order")
    val order: Int = 0,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("enable")
    val enable: Boolean = false,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("badge")
    val badgeItemDao: BadgeItemDao? = null
)
