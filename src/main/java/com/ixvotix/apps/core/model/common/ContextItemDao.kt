/*
 * Holds two integer viewer fields and four Boolean flags parsed by Gson, and flattens them into a
 * Parcel as six ints.
 */
package com.ixvotix.apps.core.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContextItemDao(
    @SerializedName("viewer")
    val viewer : Int = 0,
    @SerializedName("viewerId")
    val viewerId : Int = 0,
    @SerializedName("isFavorite")
    val isFavorite : Boolean = false,
    @SerializedName("isBookmark")
    val isBookmark : Boolean = false,
    @SerializedName("isVote")
    val isVote: Boolean = false,
    @SerializedName("purchased")
    val purchased: Boolean = false
) : Parcelable {
    /**
     * Turns each Boolean back from its int by testing != 0, so any non-zero value reads as true;
     * the read order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    /**
     * Writes viewer and viewerId, then isFavorite, isBookmark, isVote and purchased as 1 or 0;
     * with only purchased set, the output is viewer, viewerId, 0, 0, 0, 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(viewer)
        parcel.writeInt(viewerId)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isBookmark) 1 else 0)
        parcel.writeInt(if (isVote) 1 else 0)
        parcel.writeInt(if (purchased) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContextItemDao> {
        override fun createFromParcel(parcel: Parcel): ContextItemDao {
            return ContextItemDao(parcel)
        }

        override fun newArray(size: Int): Array<ContextItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
