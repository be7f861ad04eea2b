package com.ixvotix.apps.dao

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField
import kotlinx.parcelize.Parcelize

/**
 * Same envelope as DDResponse but without context; data must itself be Parcelable.
 */
@Parcelize
data class DDHtmlContent<T: Parcelable>(

        @JsonField("status")
        val status: Boolean,

        @JsonField("code")
        val code: Int,

        @JsonField("message")
        val message: String,

        @JsonField("data")
        val data: T
):Parcelable
