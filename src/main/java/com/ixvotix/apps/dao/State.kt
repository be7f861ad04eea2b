/*
 * Gson model for the "banned" and "has_banned_history" flags; not Parcelable.
 */
package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("banned")
    val banned: Boolean,
    @SerializedName("has_banned_history")
    val hasBannedHistory: Boolean
)
