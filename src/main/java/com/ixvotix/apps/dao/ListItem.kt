/*
 * Holds an optional name, id, tag and url, all defaulting to null, and round-trips them through a
 * Parcel in a fixed order.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable

data class ListItem(
    val name: String? = null,
    val id: Int? = null,
    val tag: String? = null,
    val url: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(id)
        parcel.writeString(tag)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListItem> {
        override fun createFromParcel(parcel: Parcel): ListItem {
            return ListItem(parcel)
        }

        override fun newArray(size: Int): Array<ListItem?> {
            return arrayOfNulls(size)
        }
    }

}
