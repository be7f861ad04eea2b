/*
 * Gson-mapped holder for one string read from the description key.
 */
package com.ixvotix.apps.data.model.wallet

import com.google.gson.annotations.SerializedName

data class GooglePlayPendingReasonItemDao(
        @field:SerializedName("description")
        val description: String
)
