/*
 * Holds nullable ip and location strings read by Gson, and is Parcelable so it can be passed
 * between components.
 */
package com.ixvotix.apps.data.model.info

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class IpInformationDao(
    @field:SerializedName("ip")
    val ip: String?,
    @field:SerializedName("location")
    val location: String?,
) : Parcelable
