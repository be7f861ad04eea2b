/*
 * Holds an overall acknowledgement and message for a favorite deletion. It also carries a list of
 * per-item acknowledgements of the same shape.
 */
package com.ixvotix.apps.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeleteFavoriteAcknowledgeCollectionItemDao(
    @field:SerializedName("list")
    val list: List<DefaultAcknowledgeItemDao>,
    @field:SerializedName("acknowledged")
    val acknowledged: Boolean,
    @field:SerializedName("msg")
    val message: String,
) : Parcelable
