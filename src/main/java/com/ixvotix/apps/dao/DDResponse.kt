package com.ixvotix.apps.dao

import android.os.Parcelable
import com.ixvotix.apps.core.model.common.ContextItemDao
import com.google.gson.annotations.SerializedName as JsonField
import kotlinx.parcelize.Parcelize

/**
 * Generic response envelope; T is Parcelable so the whole response can be parcelled. Context
 * defaults to null.
 */
@Parcelize
data class DDResponse<T : Parcelable?>(

        @JsonField("status")
        val status: Boolean,

        @JsonField("code")
        val code: Int,

        @JsonField("message")
        val message: String,

        @JsonField("data")
        val data: T,

        @JsonField("context")
        val context: ContextItemDao? = null

): Parcelable
