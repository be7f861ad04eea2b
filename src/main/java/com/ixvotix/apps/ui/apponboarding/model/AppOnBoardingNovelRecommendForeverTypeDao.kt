/*
 * Gson-mapped, parcelable entry holding a category number, a title and a thumbnail string, each of
 * which may be null when the JSON lacks it.
 */
package com.ixvotix.apps.ui.apponboarding.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppOnBoardingNovelRecommendForeverTypeDao(
    @field:SerializedName("groupCategory")
    val groupCategory: Int?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("thumbnail")
    val thumbnail: String?,
) : Parcelable
