/*
 * Holds an acknowledgement flag and message. redeemCoupon returns it, with JSON "msg" read into
 * message.
 */
package com.ixvotix.apps.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultAcknowledgeItemDao(
    @field:SerializedName("acknowledged")
    val acknowledged: Boolean,
    @field:SerializedName("msg")
    val message: String,
) : Parcelable
