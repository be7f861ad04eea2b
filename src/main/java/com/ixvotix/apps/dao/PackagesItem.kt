/*
 * Holds an optional, mutable package entry decoded by Gson and makes it Parcelable. The secondary
 * constructor reads fields in the order writeToParcel writes them, and the CREATOR companion hands
 * parcels to that constructor.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackagesItem(
    @SerializedName("valid_until") var validUntil: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("logo") var logo: String? = null,
    @SerializedName("id") var id: Int? = null,
    @SerializedName("version") var version: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(validUntil)
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeValue(id)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackagesItem> {
        override fun createFromParcel(parcel: Parcel): PackagesItem {
            return PackagesItem(parcel)
        }

        override fun newArray(size: Int): Array<PackagesItem?> {
            return arrayOfNulls(size)
        }
    }
}
