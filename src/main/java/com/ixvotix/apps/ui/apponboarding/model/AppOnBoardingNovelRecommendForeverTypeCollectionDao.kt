/*
 * Gson-mapped, parcelable wrapper for the list read from the JSON key "preferences", each entry an
 * AppOnBoardingNovelRecommendForeverTypeDao.
 */
package com.ixvotix.apps.ui.apponboarding.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppOnBoardingNovelRecommendForeverTypeCollectionDao(
    @field:SerializedName("preferences")
    val preferences: ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>,
) : Parcelable
