/*
 * Holds two required view counts, month and overall, and parcels them as two ints with month
 * first.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ViewItemDao(
    @SerializedName("month") val month: Int,
    @SerializedName("overall") val overall: Int
) : Parcelable {
    class ViewItemCreator : Parcelable.Creator<ViewItemDao> {
        override fun createFromParcel(parcel: Parcel) =
            ViewItemDao(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<ViewItemDao?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewItemDao> = ViewItemCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(month)
            writeInt(overall)
        }
    }
}
