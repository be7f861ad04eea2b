/*
 * Holds paging metadata that Gson maps from the annotated JSON keys, and parcels it as five ints,
 * with both booleans stored as 1 or 0.
 */
package com.ixvotix.apps.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PageInfoItemDao(
    @field:SerializedName("currentPage")
    val currentPage: Int,
    @field:SerializedName("hasNext")
    val hasNext: Boolean,
    @field:SerializedName("hasPrevious")
    val hasPrevious: Boolean,
    @field:SerializedName("itemsPerPage")
    val itemsPerPage: Int,
    @field:SerializedName("totalItems")
    val totalItems: Int
) : Parcelable {
    /**
     * Reads the ints in the same order writeToParcel writes them, and any nonzero boolean slot
     * reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * The order is currentPage, hasNext, hasPrevious, itemsPerPage, totalItems; reordering here
     * without changing the constructor swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        parcel.writeInt(if (hasNext) 1 else 0)
        parcel.writeInt(if (hasPrevious) 1 else 0)
        parcel.writeInt(itemsPerPage)
        parcel.writeInt(totalItems)
    }

    /**
     * Returns 0 because only plain ints are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageInfoItemDao> {
        override fun createFromParcel(parcel: Parcel): PageInfoItemDao {
            return PageInfoItemDao(parcel)
        }

        override fun newArray(size: Int): Array<PageInfoItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
