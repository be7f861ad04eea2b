/*
 * Holds two image path strings, normal and landscape, each defaulting to an empty string, and
 * parcels them as two strings in that order.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThumbnailItemDao(
    @SerializedName("normal") val normal: String = "",
    @SerializedName("landscape") val landscape: String = ""
) : Parcelable {
    class ThumbnailItemCreator : Parcelable.Creator<ThumbnailItemDao> {
        override fun createFromParcel(parcel: Parcel) =
            ThumbnailItemDao(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<ThumbnailItemDao?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThumbnailItemDao> = ThumbnailItemCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(normal)
            writeString(landscape)
        }
    }
}
