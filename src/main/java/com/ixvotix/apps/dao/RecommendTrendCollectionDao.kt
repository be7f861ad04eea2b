/*
 * Carries a Gson-mapped "list" and "total" and flattens them into an Android Parcel. It writes the
 * list's size, then each RecommendTrendListDao's own fields, then total. createFromParcel reads
 * them back in that same order.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendTrendCollectionDao(
    @SerializedName("list")
    val list: List<RecommendTrendListDao>,
    @SerializedName("total")
    val total: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many entries to read. An empty list writes
        // just 0 and reads back as an empty list.
        out.writeInt(list.size)
        list.forEach { it.writeToParcel(out, flags) }
        out.writeInt(total)
    }

    companion object CREATOR : Parcelable.Creator<RecommendTrendCollectionDao> {
        override fun createFromParcel(parcel: Parcel): RecommendTrendCollectionDao {
            return RecommendTrendCollectionDao(
                List(parcel.readInt()) { RecommendTrendListDao.CREATOR.createFromParcel(parcel) },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RecommendTrendCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
