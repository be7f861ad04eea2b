/*
 * Gson target for an error response body, mapping each field to the JSON key named in its
 * SerializedName.
 */
package com.ixvotix.apps.dao

import com.ixvotix.apps.data.model.ErrorListItemDao
import com.google.gson.annotations.SerializedName

/**
 * The defaults apply only when Kotlin code builds the object and leaves those arguments out.
 */
data class ErrorData(
    @SerializedName("acknowledged") val acknowledged: Boolean?,
    @SerializedName("msg") val msg: String?,
    @SerializedName("description") val description: String? = "",
    @SerializedName("error") val error: String? = "",
    @SerializedName("errors") val errors: List<ErrorListItemDao> = listOf(),
    @SerializedName("errorMessage") val errorMessage: String? = ""
)
