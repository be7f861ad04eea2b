package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the same hidden flag as Settings, but it has no @SerializedName key and it is Parcelable.
 */
data class SettingsItemDao(
    val hidden: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // true is written as 1 and false as 0.
        out.writeInt(if(hidden) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SettingsItemDao> {
        override fun createFromParcel(parcel: Parcel): SettingsItemDao {
            return SettingsItemDao(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SettingsItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
