/*
 * Holds a single comment total read from the JSON key total and parcels it as one int, which
 * createFromParcel reads back.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TotalCommentItemDao(
    @field:SerializedName("total") val total : Int
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The whole parcel format is this one int. Any added field needs a matching read in
        // createFromParcel at the same position.
        parcel.writeInt(total)
    }

    companion object CREATOR : Parcelable.Creator<TotalCommentItemDao> {
        override fun createFromParcel(parcel: Parcel): TotalCommentItemDao {
            return TotalCommentItemDao(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TotalCommentItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
