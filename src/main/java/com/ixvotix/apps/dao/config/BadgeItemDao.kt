package com.ixvotix.apps.dao.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Title defaults to null, so a badge may carry no text.
 */
data class BadgeItemDao(
    @c_2("title")
    val title: String? = null
)
