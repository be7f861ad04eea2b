/*
 * Carries a package name, a nonce and a millisecond timestamp, filled from JSON by Gson field
 * names and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same field order: string, string, long.
 */
package com.ixvotix.apps.data.model.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestDetails(
    @field:SerializedName("requestPackageName")
    val requestPackageName: String = "",
    @field:SerializedName("nonce") val nonce: String = "",
    @field:SerializedName("timestampMillis")
    val timestampMillis: Long = 0L
) : Parcelable {

    /**
     * Writes in constructor order, so changing the order here without changing the Creator mixes
     * up fields on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(requestPackageName)
            writeString(nonce)
            writeLong(timestampMillis)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RequestDetails> {
        override fun createFromParcel(parcel: Parcel): RequestDetails {
            // The !! holds for parcels written above, since all three properties are non-null.
            return RequestDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RequestDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestDetails> = Creator()
    }
}
