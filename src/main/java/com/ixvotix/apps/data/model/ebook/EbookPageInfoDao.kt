/*
 * Holds one page of paging metadata that Gson reads from the named JSON keys; it is Parcelable so
 * it can pass between Android components.
 */
package com.ixvotix.apps.data.model.ebook

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The count fields may be null, but the next and previous flags are plain Booleans.
 */
@Parcelize
data class EbookPageInfoDao(
    @field:SerializedName("currentPage")
    var currentPage: Int?,
    @field:SerializedName("hasNext")
    var hasNext: Boolean,
    @field:SerializedName("hasPrevious")
    var hasPrevious: Boolean,
    @field:SerializedName("itemsPerPage")
    var itemsPerPage: Int?,
    @field:SerializedName("totalItems")
    var totalItems: Int?,
) : Parcelable
