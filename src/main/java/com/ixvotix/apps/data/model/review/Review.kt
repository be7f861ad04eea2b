/*
 * Holds a review's approval time, message and state, filled from JSON by Gson through the
 * serialized names, and passes through a Parcel. writeToParcel writes the three strings in a fixed
 * order, and Creator reads them back in that same order.
 */
package com.ixvotix.apps.data.model.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Review(
        @field:SerializedName("approvedAt") val approvedAt: String,
        @field:SerializedName("message") val message: String,
        @field:SerializedName("state") val state: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(approvedAt)
        parcel.writeString(message)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Review> {
        /**
         * A Parcel stores no field names, so the reads must follow the write order; a null string
         * read back throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): Review {
            return Review(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Review> = Creator()
    }
}
