/*
 * Carries four string parameters, typeCard, algo, page and section, read by Gson from same-named
 * JSON keys and made Parcelable for Android Bundles.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParameterItemDao(
    @SerializedName("typeCard")
    val typeCard: String,
    @SerializedName("algo")
    val algo: String,
    @SerializedName("page")
    val page: String,
    @SerializedName("section")
    val section: String
) : Parcelable
