/*
 * Holds a story owner's numeric id and three text fields, username, alias and role, each filled by
 * Gson from the matching JSON key.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OwnerItemDao(
    @SerializedName("id")
    val id: Int,
    @SerializedName("username")
    val username: String,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("role")
    val role: String,
) : Parcelable
