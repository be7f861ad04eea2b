/*
 * Holds a nonce, two expiry durations, skip and enable flags and a retry count, all with
 * constructor defaults (3600, true, true, 3600, 3) for an instance built without arguments. The
 * object moves through Parcels with one primitive write per field and a Creator that reads them
 * back in the same sequence.
 */
package com.ixvotix.apps.data.model.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppIntegrityInformationItemDao(
    @SerializedName("nonce")
    val nonce: String = "",
    @SerializedName("expireTime")
    val expireTime: Long = 3600,
    @SerializedName("skipTime")
    val skipTime: Boolean = true,
    @SerializedName("enable")
    val enable: Boolean = true,
    @SerializedName("expireTimeUnrecognized")
    val expireTimeUnrecognized: Long = 3600,
    @SerializedName("retryTotal")
    val retryTotal: Int = 3,
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nonce)
        out.writeLong(expireTime)
        // The Parcel holds each Boolean as an int, 1 for true and 0 for false. The Creator treats
        // any nonzero value as true.
        out.writeInt(if( skipTime ) 1 else 0)
        out.writeInt(if( enable ) 1 else 0)
        out.writeLong(expireTimeUnrecognized)
        out.writeInt(retryTotal)
    }

    class Creator : Parcelable.Creator<AppIntegrityInformationItemDao> {
        /**
         * The read sequence must match writeToParcel exactly: string, long, int, int, long, int.
         * Any mismatch shifts every later value, for example reading the enable flag as part of a
         * long. A null nonce becomes an empty string.
         */
        override fun createFromParcel(parcel: Parcel): AppIntegrityInformationItemDao =
            AppIntegrityInformationItemDao(
                parcel.readString().orEmpty(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt()
            )
        override fun newArray(size: Int): Array<AppIntegrityInformationItemDao?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppIntegrityInformationItemDao> =
            AppIntegrityInformationItemDao.Creator()
    }
}
