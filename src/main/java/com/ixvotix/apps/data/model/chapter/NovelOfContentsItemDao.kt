/*
 * Holds one table-of-contents row with id, order, title and the reading and visited markers, all
 * mutable, and copies it through an Android Parcel. The booleans travel as the ints 1 or 0. The
 * nullable ints travel as a presence flag followed by the value, and createFromParcel reads them
 * back in the same order.
 */
package com.ixvotix.apps.data.model.chapter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NovelOfContentsItemDao(
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("order")
    var order: Int? = 0,
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("reading")
    var reading: Boolean = false,
    @SerializedName("visited")
    var visited: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // id is a var property, so Kotlin cannot smart-cast it after the null check, and !! is
            // needed here.
            parcel.writeInt(id!!)
        }
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order!!)
        }
        parcel.writeString(title)
        parcel.writeInt(if (reading) 1 else 0)
        parcel.writeInt(if (visited) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NovelOfContentsItemDao> {
        override fun createFromParcel(parcel: Parcel): NovelOfContentsItemDao {
            // Any nonzero int reads back as true, so the reading and visited flags come back as
            // the 1 or 0 written above.
            return NovelOfContentsItemDao(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NovelOfContentsItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
