package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName as c_2

/**
 * The two flags come from separate keys, and neither one is derived from the other.
 */
data class State(
    @c_2("banned")
    val banned: Boolean,
    @c_2("has_banned_history")
    val hasBannedHistory: Boolean
)
