/*
 * Pairs a recommendation title with its type string, both mapped by Gson from JSON keys.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecommendItemDao(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String
) : Parcelable
