/*
 * Holds one action parsed by Gson from the JSON keys title, type and url, each nullable.
 */
package com.ixvotix.apps.dao.announcement

import com.google.gson.annotations.SerializedName

data class ActionItemDao(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("url")
    val url: String? = null
)
