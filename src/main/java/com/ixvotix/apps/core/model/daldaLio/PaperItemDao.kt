/*
 * Holds a page range, character count, page total and a size string for a product's paper form,
 * and parcels them as four ints followed by one string. The constructor reads them back in that
 * same order and is reached through CREATOR, including when NovelProductListItemDao is
 * unparcelled.
 */
package com.ixvotix.apps.core.model.daldaLio

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaperItemDao(
        @SerializedName("firstPage")
        val firstPage: Int = 0,
        @SerializedName("lastPage")
        val lastPage: Int = 0,
        @SerializedName("totalCharacter")
        val totalCharacter: Int = 0,
        @SerializedName("totalPage")
        val totalPage: Int = 0,
        @SerializedName("size")
        val size: String = ""
) : Parcelable {
    /**
     * size is non-null here, so a null string read from the parcel throws at the !! check instead
     * of producing an object.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(firstPage)
        parcel.writeInt(lastPage)
        parcel.writeInt(totalCharacter)
        parcel.writeInt(totalPage)
        parcel.writeString(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaperItemDao> {
        override fun createFromParcel(parcel: Parcel): PaperItemDao {
            return PaperItemDao(parcel)
        }

        override fun newArray(size: Int): Array<PaperItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
