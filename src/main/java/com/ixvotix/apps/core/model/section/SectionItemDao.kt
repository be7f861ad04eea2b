package com.ixvotix.apps.core.model.section

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

/**
 * deeplink is private, so it is parcelled but not readable from outside.
 */
@Parcelize
data class SectionItemDao(
    @c_2("type") val type: String,
    @c_2("title") val title: String?,
    @c_2("imageUrl") val imageUrl: String?,
    @c_2("path") val path: String,
    @c_2("query") val query: String,
    @c_2("deeplink") private val deeplink: String
) : Parcelable
