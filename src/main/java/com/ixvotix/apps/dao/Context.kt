package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Maps the "context" object of an error response; only "viewer" is read.
 */
data class Context(
        @JsonField("viewer")
        val viewer: Int
)
