/*
 * Carries a path with an optional iv and key, read by Gson and passed as a Parcelable.
 */
package com.ixvotix.apps.data.model.ebook

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class EbookPathItemDao(
    @field:SerializedName("iv")
    val iv: String?,
    @field:SerializedName("key")
    val key: String?,
    @field:SerializedName("path")
    val path: String,
) : Parcelable
