package com.ixvotix.apps.data.model.info

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

import kotlinx.parcelize.Parcelize

/**
 * Both ip and location may be null.
 */
@Parcelize
data class IpInformationDao(
    @field:c_2("ip")
    val ip: String?,
    @field:c_2("location")
    val location: String?,
) : Parcelable
