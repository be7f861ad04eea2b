/*
 * Holds a sticker's package id, sticker id and image URL from JSON, and parcels them as two ints
 * followed by a string that Creator reads back in the same order.
 */
package com.ixvotix.apps.dao.comment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickerItemDao(
        @SerializedName("packageId") val packageId: Int,
        @SerializedName("stickerId") val stickerId: Int,
        @SerializedName("url") val url: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * url is non-null, so it is written without a presence marker, and Creator reads it back with
     * readString()!!.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(packageId)
            writeInt(stickerId)
            writeString(url)
        }
    }

    class Creator : Parcelable.Creator<StickerItemDao> {
        override fun createFromParcel(parcel: Parcel): StickerItemDao = with(parcel) {
            StickerItemDao(readInt(), readInt(), readString()!!)
        }

        override fun newArray(size: Int): Array<out StickerItemDao?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerItemDao> = Creator()
    }
}
