/*
 * Gson model for a response context holding one integer from "viewer".
 */
package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName

data class Context(
        @SerializedName("viewer")
        val viewer: Int
)
