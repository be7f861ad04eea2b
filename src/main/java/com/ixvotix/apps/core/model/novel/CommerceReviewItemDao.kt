/*
 * Holds a review state and its timestamps and message as strings filled from JSON by Gson, and
 * carries them across Parcels as five strings in declaration order.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommerceReviewItemDao(
    @SerializedName("approvedAt") val approvedAt: String,
    @SerializedName("message") val message: String?,
    @SerializedName("rejectedAt") val rejectedAt: String?,
    @SerializedName("requestedAt") val requestedAt: String?,
    @SerializedName("state") val state: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommerceReviewItemDao> {
            // approvedAt and state are read with !!, so a parcel holding null in the first or last
            // string slot throws NullPointerException; message, rejectedAt and requestedAt keep
            // null as written.
            override fun createFromParcel(parcel: Parcel): CommerceReviewItemDao {
                return CommerceReviewItemDao(
                    approvedAt = parcel.readString()!!,
                    message = parcel.readString(),
                    rejectedAt = parcel.readString(),
                    requestedAt = parcel.readString(),
                    state = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<out CommerceReviewItemDao?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * This write order must match the five reads in createFromParcel exactly, because the parcel
     * stores bare strings with no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(approvedAt)
        out.writeString(message)
        out.writeString(rejectedAt)
        out.writeString(requestedAt)
        out.writeString(state)
    }
}
