/*
 * Maps the Gson keys "accessibility" and "pack_id" and parcels them as two ints, with the boolean
 * written as 1 or 0. They are read back in the same order.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SellingItemDao(
    @SerializedName("accessibility")
    val accessibility: Boolean,
    @SerializedName("pack_id")
    val packId: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (accessibility) 1 else 0)
        out.writeInt(packId)
    }

    companion object CREATOR : Parcelable.Creator<SellingItemDao> {
        override fun createFromParcel(parcel: Parcel): SellingItemDao {
            // The first int becomes accessibility (nonzero is true) and the second becomes packId.
            // Swapping the two writes would silently swap these values.
            return SellingItemDao(parcel.readInt() != 0, parcel.readInt())
        }

        override fun newArray(size: Int): Array<SellingItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
