/*
 * Holds a user's counts of novels, favorites, comments, collections and e-books, which Gson fills
 * from JSON and which are then parcelled for Android. Each nullable count is written as a presence
 * marker, 1 or 0, followed by the value only when present. The private constructor reads the five
 * fields back in the same order.
 */
package com.ixvotix.apps.core.model.writernovel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserStatCollectionDao(
    @field:SerializedName("totalNovel")
    val totalNovel: Int?,
    @field:SerializedName("totalFavorite")
    val totalFavorite: Int?,
    @field:SerializedName("totalComment")
    val totalComment: Int?,
    @field:SerializedName("totalCollection")
    private val totalCollection: Int?,
    @field:SerializedName("totalEBook")
    val totalEBook: Int?
) : Parcelable {
    /**
     * Each argument reads its marker and then, only if the marker is nonzero, the value, so the
     * ints 1, 5, 0, 1, 0, 0, 1, 3 yield totalNovel 5, totalFavorite null, totalComment 0,
     * totalCollection null and totalEBook 3.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * A null count takes one int and a present count takes two, so the written length varies from
     * 5 to 10 ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (totalNovel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalNovel)
        }
        if (totalFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalFavorite)
        }
        if (totalComment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalComment)
        }
        if (totalCollection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCollection)
        }
        if (totalEBook == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalEBook)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserStatCollectionDao> {
        override fun createFromParcel(parcel: Parcel): UserStatCollectionDao {
            return UserStatCollectionDao(parcel)
        }

        override fun newArray(size: Int): Array<UserStatCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
