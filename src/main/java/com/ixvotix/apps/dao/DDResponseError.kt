/*
 * Gson model for an error response body, with the same status, code and message keys as the
 * success envelopes.
 */
package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName

/**
 * errorData is read from the JSON "data" key under a different Kotlin name.
 */
data class DDResponseError(

        @SerializedName("code")
        val code: Int,

        @SerializedName("context")
        val context: Context,

        @SerializedName("data")
        val errorData: ErrorData,

        @SerializedName("message")
        val message: String,

        @SerializedName("status")
        val status: Boolean
)
