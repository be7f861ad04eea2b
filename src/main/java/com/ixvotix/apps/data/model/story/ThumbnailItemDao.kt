/*
 * Carries one thumbnail string, normal, from Gson JSON and passes it across a Parcel as a single
 * string.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** DTO for a collection thumbnail. */
data class ThumbnailItemDao(
    @SerializedName("normal")
    val normal: String
) : Parcelable {
    /**
     * The non-null assertion throws if a null string was written for normal.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(normal)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ThumbnailItemDao> {
        override fun createFromParcel(parcel: Parcel): ThumbnailItemDao = ThumbnailItemDao(parcel)
        override fun newArray(size: Int): Array<ThumbnailItemDao?> = arrayOfNulls(size)
    }
}
