/*
 * Holds a status flag and an error list read by Gson. The list may contain null entries.
 */
package com.ixvotix.apps.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultAcknowledgeCollectionDao(
    @field:SerializedName("status")
    val status: Boolean,
    @field:SerializedName("errors")
    val errorsList: List<ErrorListItemDao?>,
) : Parcelable
