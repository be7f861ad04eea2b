package com.ixvotix.apps.dao

import com.ixvotix.apps.data.model.ErrorListItemDao
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only acknowledged and msg lack defaults. errors defaults to an empty list.
 */
data class ErrorData(
    @c_2("acknowledged") val acknowledged: Boolean?,
    @c_2("msg") val msg: String?,
    @c_2("description") val description: String? = "",
    @c_2("error") val error: String? = "",
    @c_2("errors") val errors: List<ErrorListItemDao> = listOf(),
    @c_2("errorMessage") val errorMessage: String? = ""
)
