/*
 * Holds benefit items from the JSON key list, with total read from JSON rather than counted from
 * that list.
 */
package com.ixvotix.apps.dao.benefit

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NovelBenefitListItemDao(
    @SerializedName("list")
    val novelBenefitItemDao: List<NovelBenefitItemDao>,
    @SerializedName("total")
    val total: Int
) : Parcelable
