package com.ixvotix.apps.data.model.wallet

import com.google.gson.annotations.SerializedName as c_2

/**
 * Not Parcelable, unlike the other wallet models here, so it cannot go through a Parcel as is.
 */
data class GooglePlayPendingReasonItemDao(
        @field:c_2("description")
        val description: String
)
