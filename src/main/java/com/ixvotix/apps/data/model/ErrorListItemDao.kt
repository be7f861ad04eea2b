/*
 * Holds one error entry, a numeric code and a message, read from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel must handle the fields in
 * the same order.
 */
package com.ixvotix.apps.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorListItemDao(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(code)
            writeString(message)
        }
    }

    companion object CREATOR : Parcelable.Creator<ErrorListItemDao> {
        override fun createFromParcel(parcel: Parcel): ErrorListItemDao {
            val code = parcel.readInt()
            val message = parcel.readString()

            // message is asserted non-null, so a parcel carrying a null string throws a
            // NullPointerException here.
            return ErrorListItemDao(code, message!!)
        }

        override fun newArray(size: Int): Array<ErrorListItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
