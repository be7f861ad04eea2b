/*
 * Holds one rating reason as a numeric id and its text, read from JSON by Gson and parcelled as
 * the id followed by the text. RatingCollectionItemDao calls this creator and writeToParcel once
 * for each reason it holds.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingReasonItemDao(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("reason") val reason: String = ""
) : Parcelable {
    class RatingReasonItemCreator : Parcelable.Creator<RatingReasonItemDao> {
        override fun createFromParcel(parcel: Parcel) =
            RatingReasonItemDao(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int): Array<RatingReasonItemDao?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingReasonItemDao> = RatingReasonItemCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(reason)
        }
    }
}
