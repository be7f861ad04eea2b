package com.ixvotix.apps.dao.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field has a default, so a bare item is disabled with id and order 0.
 */
data class PaymentConfigListItemDao(
    @c_2("id")
    val id: Int = 0,

    @c_2("order")
    val order: Int = 0,

    @c_2("type")
    val type: String? = null,

    @c_2("enable")
    val enable: Boolean = false,

    @c_2("title")
    val title: String? = null,

    @c_2("badge")
    val badgeItemDao: BadgeItemDao? = null
)
