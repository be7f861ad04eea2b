package com.ixvotix.apps.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

/**
 * Entries in errorsList are nullable, so check each one before reading it.
 */
@Parcelize
data class DefaultAcknowledgeCollectionDao(
    @field:c_2("status")
    val status: Boolean,
    @field:c_2("errors")
    val errorsList: List<ErrorListItemDao?>,
) : Parcelable
