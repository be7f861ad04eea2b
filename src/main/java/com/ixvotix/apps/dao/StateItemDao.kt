/*
 * Holds a ban state that Gson fills from the JSON keys banned, has_banned_history and updated_at,
 * and moves it through an Android Parcel. writeToParcel and Creator.createFromParcel must agree on
 * order: the two booleans as ints, then the timestamp string.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StateItemDao(
        @field:SerializedName("banned")
        val banned: Boolean,
        @field:SerializedName("has_banned_history")
        val hasBannedHistory: Boolean,
        @field:SerializedName("updated_at")
        val updateAt: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (banned) 1 else 0)
        out.writeInt(if (hasBannedHistory) 1 else 0)
        out.writeString(updateAt)
    }

    class Creator : Parcelable.Creator<StateItemDao> {
        override fun createFromParcel(parcel: Parcel): StateItemDao {
            return StateItemDao(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StateItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StateItemDao> = Creator()
    }
}
