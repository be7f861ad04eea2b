/*
 * Holds one sticker's package id, sticker id and image URL. Gson fills it using the serialized
 * field names, and it is passed between components as a Parcelable. Fields are written and read in
 * the order int, int, string.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. As a result,
 * fields missing from the JSON keep -1 or the empty string.
 */
data class StickerItemDao(
    @field:SerializedName("packageId")
    var packageId: Int = -1,
    @field:SerializedName("stickerId")
    var stickerId: Int = -1,
    @field:SerializedName("imageUrl")
    var imageUrl: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(packageId)
        parcel.writeInt(stickerId)
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<StickerItemDao> {
        override fun createFromParcel(parcel: Parcel): StickerItemDao {
            return StickerItemDao(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StickerItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
