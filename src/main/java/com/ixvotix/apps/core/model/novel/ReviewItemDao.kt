/*
 * Holds a score as a Double and a voter count as an Int, both required, and parcels them as a
 * double followed by an int.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewItemDao(
    @SerializedName("score") val score: Double,
    @SerializedName("totalVotedUser") val totalVotedUser: Int
) : Parcelable {
    class ReviewItemCreator : Parcelable.Creator<ReviewItemDao> {
        override fun createFromParcel(parcel: Parcel) =
            ReviewItemDao(parcel.readDouble(), parcel.readInt())

        override fun newArray(size: Int): Array<ReviewItemDao?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewItemDao> = ReviewItemCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeDouble(score)
            writeInt(totalVotedUser)
        }
    }
}
