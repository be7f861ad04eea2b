/*
 * Carries a Gson-mapped story list and optional total, and flattens them into an Android Parcel;
 * writeToParcel and CREATOR must write and read size, flagged items, then flagged total in
 * identical order.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendNovelListItemDao(
    @SerializedName("list")
    val list: List<StoryItemDao?>,
    @SerializedName("total")
    val total: Int?
): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size tells the reader how many entries follow; an empty list writes just 0.
        parcel.writeInt(list.size)
        // Each element is preceded by a presence flag (1 = present, 0 = null)
        list.forEach {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        // Same flag scheme as the items: total 12 writes 1 then 12, while null writes a lone 0.
        if (total != null) {
            parcel.writeInt(1)
            parcel.writeInt(total)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendNovelListItemDao> {
        override fun createFromParcel(parcel: Parcel): RecommendNovelListItemDao {
            // A mismatch with writeToParcel's order shifts every later read onto wrong values.
            val size = parcel.readInt()
            val list = ArrayList<StoryItemDao?>(size)
            repeat(size) {
                list.add(
                    if (parcel.readInt() != 0) StoryItemDao.CREATOR.createFromParcel(parcel) as StoryItemDao
                    else null
                )
            }
            val total = if (parcel.readInt() != 0) parcel.readInt() else null
            return RecommendNovelListItemDao(list, total)
        }

        override fun newArray(size: Int): Array<RecommendNovelListItemDao?> {
            return arrayOfNulls(size)
        }
    }

}
