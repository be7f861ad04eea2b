/*
 * Holds a Gson-mapped report result (an acknowledged flag, an error code and an optional message)
 * and parcels it as two ints followed by a nullable string.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultNovelReportItemDao(
    @SerializedName("acknowledged")
    val acknowledged: Boolean,
    @SerializedName("err_code")
    val errCode: Int,
    @SerializedName("msg")
    val msg: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as the int 1 or 0. createFromParcel treats any nonzero int as true.
        out.writeInt(if (acknowledged) 1 else 0)
        out.writeInt(errCode)
        out.writeString(msg)
    }

    companion object CREATOR : Parcelable.Creator<ResultNovelReportItemDao> {
        override fun createFromParcel(parcel: Parcel): ResultNovelReportItemDao {
            // msg is read without !!, so a null message comes back as null instead of failing.
            return ResultNovelReportItemDao(parcel.readInt() != 0, parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ResultNovelReportItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
