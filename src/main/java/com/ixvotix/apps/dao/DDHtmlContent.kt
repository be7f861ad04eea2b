/*
 * Generic Gson envelope pairing status, code and message with a typed payload, made Parcelable by
 * the Parcelize plugin.
 */
package com.ixvotix.apps.dao

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * T must be Parcelable so the generated parcel code can write the data field.
 */
@Parcelize
data class DDHtmlContent<T: Parcelable>(

        @SerializedName("status")
        val status: Boolean,

        @SerializedName("code")
        val code: Int,

        @SerializedName("message")
        val message: String,

        @SerializedName("data")
        val data: T
):Parcelable
