/*
 * Describes a chapter by id, order, optional title and update time, mapped from JSON and parceled
 * as two ints followed by two strings.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LatestChapterItemDao(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("order")
    val order: Int,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("updatedAt")
    val updatedAt: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            writeInt(order)
            // title may be null; writeString records that, and readString returns null for it in
            // createFromParcel.
            writeString(title)
            writeString(updatedAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LatestChapterItemDao> {
        override fun createFromParcel(parcel: Parcel): LatestChapterItemDao {
            // updatedAt is non-null when written, so the !! holds. Named arguments do not change
            // the read order, which follows the order they are listed.
            return LatestChapterItemDao(
                id = parcel.readInt(),
                order = parcel.readInt(),
                title = parcel.readString(),
                updatedAt = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LatestChapterItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
