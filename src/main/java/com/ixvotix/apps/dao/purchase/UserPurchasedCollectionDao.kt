package com.ixvotix.apps.dao.purchase

import com.google.gson.annotations.SerializedName as c_2

/**
 * data is nullable, so callers must check it before reading it.
 */
data class UserPurchasedCollectionDao(
    @field:c_2("code")
    val code: Int,

    @field:c_2("data")
    val data: Data?,

    @field:c_2("message")
    val message: String,

    @field:c_2("status")
    val status: Boolean
)
