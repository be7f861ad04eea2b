package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Error envelope; unlike DDResponse, context and data are required and not Parcelable.
 */
data class DDResponseError(

        @JsonField("code")
        val code: Int,

        @JsonField("context")
        val context: Context,

        @JsonField("data")
        val errorData: ErrorData,

        @JsonField("message")
        val message: String,

        @JsonField("status")
        val status: Boolean
)
