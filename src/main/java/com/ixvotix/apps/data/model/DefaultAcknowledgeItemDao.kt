package com.ixvotix.apps.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

/**
 * This is the result type of redeemCoupon. Both fields are non-nullable.
 */
@Parcelize
data class DefaultAcknowledgeItemDao(
    @field:c_2("acknowledged")
    val acknowledged: Boolean,
    @field:c_2("msg")
    val message: String,
) : Parcelable
