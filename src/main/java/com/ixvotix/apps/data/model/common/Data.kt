/*
 * Carries two strings, mapped by Gson from "description" and "error" (empty by default).
 * writeToParcel writes them in that order, and Creator reads them back in the same order.
 */
package com.ixvotix.apps.data.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
    @field:SerializedName("description")
    val description: String = "",
    @field:SerializedName("error")
    val error: String = "",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(description)
        writeString(error)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Data(
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Data>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = Creator()
    }
}
