/*
 * Holds a lock-chapter record whose fields map to the JSON keys given in SerializedName, and can
 * be passed between Android components as a Parcelable.
 */
package com.ixvotix.apps.core.model.commerce

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property into the parcel, so private ones like createdAt and
 * message still travel even though no outside code can read them.
 */
@Parcelize
data class DefaultLockChapterItemDao(
    @SerializedName("createdAt")
    private val createdAt: String? = "",
    @SerializedName("freeDuration")
    val freeDuration: String? = "",
    @SerializedName("isScheduled")
    val isScheduled: Boolean? = false,
    @SerializedName("message")
    private val message: String? = "",
    @SerializedName("startedAt")
    private val startedAt: String? = "",
) : Parcelable
