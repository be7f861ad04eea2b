/*
 * Holds a category entry with a group name, a name and two integers mc and sc, filled by Gson from
 * matching keys and passed between Android components as a Parcelable.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NovelCategoryItemDao(
    @SerializedName("groupName") val groupName: String,
    @SerializedName("mc") val mc: Int,
    @SerializedName("name") val name: String,
    @SerializedName("sc") val sc: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * Writes string, int, string, int; the Parcel constructor reads the same sequence, so
     * reordering either side misaligns every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        parcel.writeInt(mc)
        parcel.writeString(name)
        parcel.writeInt(sc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NovelCategoryItemDao> {
        override fun createFromParcel(parcel: Parcel): NovelCategoryItemDao {
            return NovelCategoryItemDao(parcel)
        }

        override fun newArray(size: Int): Array<NovelCategoryItemDao?> {
            return arrayOfNulls(size)
        }
    }

}
