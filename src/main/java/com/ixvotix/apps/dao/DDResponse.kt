/*
 * Generic Gson response envelope with a typed payload and an optional context, passable between
 * Android components as a Parcelable.
 */
package com.ixvotix.apps.dao

import android.os.Parcelable
import com.ixvotix.apps.core.model.common.ContextItemDao
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * T may be nullable, so data can be null; context defaults to null when a caller omits it.
 */
@Parcelize
data class DDResponse<T : Parcelable?>(

        @SerializedName("status")
        val status: Boolean,

        @SerializedName("code")
        val code: Int,

        @SerializedName("message")
        val message: String,

        @SerializedName("data")
        val data: T,

        @SerializedName("context")
        val context: ContextItemDao? = null

): Parcelable
