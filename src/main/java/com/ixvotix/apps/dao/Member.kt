/*
 * Holds one flag that Gson reads from the JSON key "voted".
 */
package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName

data class Member(
    @SerializedName("voted") val voted: Boolean
)
