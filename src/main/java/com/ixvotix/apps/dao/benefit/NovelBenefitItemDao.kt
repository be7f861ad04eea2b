package com.ixvotix.apps.dao.benefit

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling from these constructor properties; none is nullable or
 * defaulted, so each must be supplied.
 */
@Parcelize
data class NovelBenefitItemDao(
    @c_2("badges")
    val badges: List<String>,

    @c_2("categoryMain")
    val categoryMain: Int,

    @c_2("categorySub")
    val categorySub: Int,

    @c_2("description")
    val description: String,

    @c_2("id")
    val id: Int,

    @c_2("imageUrl")
    val imageUrl: String,

    @c_2("ownerAlias")
    val ownerAlias: String,

    @c_2("title")
    val title: String
) : Parcelable
