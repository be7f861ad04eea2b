/*
 * Gson maps the JSON history list, which may be null, and its total count.
 */
package com.ixvotix.apps.dao.purchase

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("history") val history: List<History>?,
        @SerializedName("total") val total: Int
)
