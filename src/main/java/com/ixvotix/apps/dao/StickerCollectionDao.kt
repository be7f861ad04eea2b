/*
 * Gson-mapped response envelope: status, numeric code and message accompany the sticker list
 * payload in data.
 */
package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName

data class StickerCollectionDao(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: DataStickerListDao
)
