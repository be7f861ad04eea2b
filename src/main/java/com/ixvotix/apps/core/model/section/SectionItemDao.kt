/*
 * Describes a section by type, an optional title and image, a path, a query and a deeplink. The
 * deeplink is private, yet Gson and Parcelize still carry it.
 */
package com.ixvotix.apps.core.model.section

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionItemDao(
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("path") val path: String,
    @SerializedName("query") val query: String,
    @SerializedName("deeplink") private val deeplink: String
) : Parcelable
