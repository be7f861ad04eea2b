/*
 * Holds the state, timestamps and messages of a gift request as strings from JSON, and copies all
 * seven into and out of a Parcel in a fixed order.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the compiler also emits a no-argument constructor, and a key
 * missing from the JSON keeps its empty-string default.
 */
data class GiftCollectionItemDao(
    @field:SerializedName("state")
    val state: String? = "",
    @field:SerializedName("requestedAt")
    private val requestedAt: String? = "",
    @field:SerializedName("approvedAt")
    private val approvedAt: String? = "",
    @field:SerializedName("rejectedAt")
    private val rejectedAt: String? = "",
    @field:SerializedName("revokedAt")
    private val revokedAt: String? = "",
    @field:SerializedName("adminMessage")
    private val adminMessage: String = "",
    @field:SerializedName("writerMessage")
    private val writerMessage: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // writeString accepts null, so the nullable state and timestamp fields come back as
            // null rather than failing.
            writeString(state)
            writeString(requestedAt)
            writeString(approvedAt)
            writeString(rejectedAt)
            writeString(revokedAt)
            writeString(adminMessage)
            writeString(writerMessage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCollectionItemDao> {
        override fun createFromParcel(parcel: Parcel): GiftCollectionItemDao {
            // The two message fields are non-null when written, so the !! on their reads holds for
            // parcels built by writeToParcel.
            return GiftCollectionItemDao(
                state = parcel.readString(),
                requestedAt = parcel.readString(),
                approvedAt = parcel.readString(),
                rejectedAt = parcel.readString(),
                revokedAt = parcel.readString(),
                adminMessage = parcel.readString()!!,
                writerMessage = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GiftCollectionItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
