/*
 * Gson-mapped response envelope with a code, a message and a status flag. Data is nullable, so
 * callers must handle its absence.
 */
package com.ixvotix.apps.dao.purchase

import com.google.gson.annotations.SerializedName

data class UserPurchasedCollectionDao(
    @field:SerializedName("code")
    val code: Int,

    @field:SerializedName("data")
    val data: Data?,

    @field:SerializedName("message")
    val message: String,

    @field:SerializedName("status")
    val status: Boolean
)
