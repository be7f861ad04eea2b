package com.ixvotix.apps.ui.apponboarding.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so consumers must handle entries that lack any of them.
 */
@Parcelize
data class AppOnBoardingNovelRecommendForeverTypeDao(
    @field:JsonField("groupCategory")
    val groupCategory: Int?,
    @field:JsonField("title")
    val title: String?,
    @field:JsonField("thumbnail")
    val thumbnail: String?,
) : Parcelable
