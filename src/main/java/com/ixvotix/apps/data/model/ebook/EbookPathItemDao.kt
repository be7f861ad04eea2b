package com.ixvotix.apps.data.model.ebook

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

import kotlinx.parcelize.Parcelize

/**
 * Only path is non-null; iv and key may be absent.
 */
@Parcelize
data class EbookPathItemDao(
    @field:c_2("iv")
    val iv: String?,
    @field:c_2("key")
    val key: String?,
    @field:c_2("path")
    val path: String,
) : Parcelable
