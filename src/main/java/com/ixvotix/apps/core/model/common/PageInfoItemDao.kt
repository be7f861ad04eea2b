/*
 * Describes one page of a paged result: the current page, which defaults to 1, whether the next
 * and previous pages exist, the page size and the total count. Because hasNext and hasPrevious are
 * nullable, the Parcel form keeps null apart from false with a presence flag, and the constructor
 * must read the ints in exactly the order writeToParcel writes them.
 */
package com.ixvotix.apps.core.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PageInfoItemDao(
    @SerializedName("currentPage")
    val currentPage : Int = 1,
    @SerializedName("hasNext")
    val hasNext : Boolean? = false,
    @SerializedName("hasPrevious")
    val hasPrevious : Boolean? = false,
    @SerializedName("itemsPerPage")
    val itemsPerPage : Int = 0,
    @SerializedName("totalItems")
    val totalItems : Int = 0
) : Parcelable {
    // Each nullable Boolean is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Writes currentPage, then each nullable flag as one or two ints, then itemsPerPage and
     * totalItems; a null hasNext gives [0], false gives [1, 0] and true gives [1, 1], so the
     * stream holds five to seven ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        if(hasNext != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNext) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        if(hasPrevious != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPrevious) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeInt(itemsPerPage)
        parcel.writeInt(totalItems)
    }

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
