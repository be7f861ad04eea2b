/*
 * Holds one category entry with numeric main and sub codes and its titles, filled from JSON by
 * Gson through the serialized names, and flattens itself into an Android Parcel and back.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, because a Parcel
 * stores values by position, not by name.
 */
package com.ixvotix.apps.core.model.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NovelCategoryItemDao(
    @SerializedName("main")
    val main: Int,
    @SerializedName("sub")
    val sub: Int,
    @SerializedName("mainTitle")
    private val mainTitle: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("mainTitleEn")
    private val mainTitleEn: String,
    @SerializedName("subTitleEn")
    private val subTitleEn: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(main)
        out.writeInt(sub)
        out.writeString(mainTitle)
        out.writeString(subTitle)
        out.writeString(mainTitleEn)
        out.writeString(subTitleEn)
    }

    companion object CREATOR : Parcelable.Creator<NovelCategoryItemDao> {
        override fun createFromParcel(parcel: Parcel): NovelCategoryItemDao {
            // Reads in the order written: two ints, then four strings; a null string read here
            // throws at !!, so every title must be non-null when written.
            return NovelCategoryItemDao(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<NovelCategoryItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
