/*
 * Wraps a nullable ban flag from JSON and parcels it as a presence marker followed by the value.
 * Null writes a single 0, true writes 1 then 1, and false writes 1 then 0. The private constructor
 * reads the marker first and reads the flag only when the marker is nonzero.
 */
package com.ixvotix.apps.core.model.writernovel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserProfileStateDao(
    @field:SerializedName("ban")
    private val ban: Boolean?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ban == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ban) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserProfileStateDao> {
        override fun createFromParcel(parcel: Parcel): UserProfileStateDao {
            return UserProfileStateDao(parcel)
        }

        override fun newArray(size: Int): Array<UserProfileStateDao?> {
            return arrayOfNulls(size)
        }
    }
}
