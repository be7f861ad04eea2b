package com.ixvotix.apps.data.model.ebook

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

import kotlinx.parcelize.Parcelize

/**
 * Counts may be null; hasNext and hasPrevious never are, so only counts need null checks.
 */
@Parcelize
data class EbookPageInfoDao(
    @field:c_2("currentPage")
    var currentPage: Int?,
    @field:c_2("hasNext")
    var hasNext: Boolean,
    @field:c_2("hasPrevious")
    var hasPrevious: Boolean,
    @field:c_2("itemsPerPage")
    var itemsPerPage: Int?,
    @field:c_2("totalItems")
    var totalItems: Int?,
) : Parcelable
