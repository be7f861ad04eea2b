package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class SellingItemDao(
    @c_2("accessibility")
    val accessibility: Boolean,
    @c_2("pack_id")
    val packId: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as 1 or 0 and restored by readInt() != 0. accessibility must stay
        // before packId on both sides.
        out.writeInt(if (accessibility) 1 else 0)
        out.writeInt(packId)
    }

    companion object CREATOR : Parcelable.Creator<SellingItemDao> {
        override fun createFromParcel(parcel: Parcel): SellingItemDao {
            return SellingItemDao(parcel.readInt() != 0, parcel.readInt())
        }

        override fun newArray(size: Int): Array<SellingItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
