package com.ixvotix.apps.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

/**
 * Carries an overall acknowledged flag and message, plus a list of item acknowledgements.
 */
@Parcelize
data class DeleteFavoriteAcknowledgeCollectionItemDao(
    @field:c_2("list")
    val list: List<DefaultAcknowledgeItemDao>,
    @field:c_2("acknowledged")
    val acknowledged: Boolean,
    @field:c_2("msg")
    val message: String,
) : Parcelable
