/*
 * Carries one novel of a recommend-trend result, filled by Gson from the JSON keys and passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel walk the fourteen
 * fields in the same order, and that shared order is the only thing that lines up each read with
 * its write. Counts that may be absent go through writeValue so null stays distinct from 0, the
 * two flags travel as 1 or 0, and tags travels as a string list.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One novel of a recommend-trend result (the items of ResultRecommendTrendCollectionDao.list).
 */
data class ResultRecommendTrendDao(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("ownerAlias")
    val ownerAlias: String?,
    @SerializedName("categorySubLabel")
    val categorySubLabel: String?,
    @SerializedName("viewMonth")
    val viewMonth: Int?,
    @SerializedName("viewOverall")
    val viewOverall: Int?,
    @SerializedName("totalOverallComment")
    val totalOverallComment: Int?,
    @SerializedName("totalChapter")
    val totalChapter: Int?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("isEnd")
    val isEnd: Boolean,
    @SerializedName("isHidden")
    val isHidden: Boolean,
    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("description")
    val description: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A field added, removed or moved here but not in createFromParcel shifts every later read
     * onto the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(ownerAlias)
        out.writeString(categorySubLabel)
        // writeValue keeps a missing count as null instead of 0; all four counts use it.
        out.writeValue(viewMonth)
        out.writeValue(viewOverall)
        out.writeValue(totalOverallComment)
        out.writeValue(totalChapter)
        out.writeString(updatedAt)
        // isEnd and isHidden travel as ints, 1 for true and 0 for false.
        out.writeInt(if (isEnd) 1 else 0)
        out.writeInt(if (isHidden) 1 else 0)
        // A null tags list reads back as null through createStringArrayList, and an empty list
        // reads back empty.
        out.writeStringList(tags)
        out.writeString(thumbnail)
        out.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ResultRecommendTrendDao> {
        override fun createFromParcel(parcel: Parcel): ResultRecommendTrendDao {
            // Reads in write order; the flags turn any non-zero int into true, and each count is
            // cast back to Int? from the tagged value.
            return ResultRecommendTrendDao(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ResultRecommendTrendDao?> {
            return arrayOfNulls(size)
        }
    }
}
