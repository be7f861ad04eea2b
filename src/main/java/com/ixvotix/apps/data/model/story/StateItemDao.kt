/*
 * Holds the Gson-mapped state of a story collection and moves it across a Parcel. writeToParcel
 * writes the ban string and then three booleans as ints, and the Parcel constructor reads them
 * back in that order.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** DTO for the story-collection state block. */
data class StateItemDao(
    @SerializedName("ban")
    val ban: String,
    @SerializedName("end")
    val end: Boolean,
    @SerializedName("hasBanHistory")
    val hasBanHistory: Boolean,
    @SerializedName("published")
    val published: Boolean
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order. A null ban string throws here, and any nonzero
     * int reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ban)
        parcel.writeInt(if (end) 1 else 0)
        parcel.writeInt(if (hasBanHistory) 1 else 0)
        parcel.writeInt(if (published) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StateItemDao> {
        override fun createFromParcel(parcel: Parcel): StateItemDao = StateItemDao(parcel)
        override fun newArray(size: Int): Array<StateItemDao?> = arrayOfNulls(size)
    }
}
