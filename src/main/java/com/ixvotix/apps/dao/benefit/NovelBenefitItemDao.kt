/*
 * Describes one benefit item parsed by Gson from camelCase JSON keys and made Parcelable through
 * @Parcelize, so it can travel in a Bundle or Intent.
 */
package com.ixvotix.apps.dao.benefit

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Properties have no defaults, so Gson finds no no-argument constructor and fills the fields by
 * reflection.
 */
@Parcelize
data class NovelBenefitItemDao(
    @SerializedName("badges")
    val badges: List<String>,

    @SerializedName("categoryMain")
    val categoryMain: Int,

    @SerializedName("categorySub")
    val categorySub: Int,

    @SerializedName("description")
    val description: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("imageUrl")
    val imageUrl: String,

    @SerializedName("ownerAlias")
    val ownerAlias: String,

    @SerializedName("title")
    val title: String
) : Parcelable
