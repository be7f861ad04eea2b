package com.ixvotix.apps.dao.purchase

import com.google.gson.annotations.SerializedName as c_2

/**
 * history is nullable, so callers must tell an absent list from an empty one.
 */
data class Data(
        @c_2("history") val history: List<History>?,
        @c_2("total") val total: Int
)
