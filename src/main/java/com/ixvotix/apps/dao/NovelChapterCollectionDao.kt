/*
 * Response wrapper that Gson fills from the status, code, message and data keys, with the payload
 * held as a DataItem.
 */
package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName

data class NovelChapterCollectionDao(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: DataItem,
)
