package com.ixvotix.apps.dao.benefit

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

/**
 * The list can be parcelled only because NovelBenefitItemDao is itself Parcelable.
 */
@Parcelize
data class NovelBenefitListItemDao(
    @c_2("list")
    val novelBenefitItemDao: List<NovelBenefitItemDao>,
    @c_2("total")
    val total: Int
) : Parcelable
