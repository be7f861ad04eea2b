/*
 * Holds an optional total and an optional list of ListItem values and carries them across a
 * Parcel. total goes through writeValue so a null survives, and the list is written with
 * writeTypedList and rebuilt through ListItem.CREATOR.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable

data class StickerData(val total: Int? = null,
                       val list: List<ListItem>? = null
) : Parcelable {
    /**
     * Reads follow the order of writeToParcel: total first, then the list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.createTypedArrayList(ListItem.CREATOR)) {
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(total)
        parcel.writeTypedList(list)
    }

    companion object CREATOR : Parcelable.Creator<StickerData> {
        override fun createFromParcel(parcel: Parcel): StickerData {
            return StickerData(parcel)
        }

        override fun newArray(size: Int): Array<StickerData?> {
            return arrayOfNulls(size)
        }
    }
}
