/*
 * Uses the same parcel layout as RecommendTrendCollectionDao, with a title between list and total.
 * The order is list size, each ResultRecommendTrendDao from its own writeToParcel, then title,
 * then total.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultRecommendTrendCollectionDao(
    @SerializedName("list")
    val list: List<ResultRecommendTrendDao>,
    @SerializedName("title")
    val title: String,
    @SerializedName("total")
    val total: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(list.size)
        list.forEach { it.writeToParcel(out, flags) }
        out.writeString(title)
        out.writeInt(total)
    }

    companion object CREATOR : Parcelable.Creator<ResultRecommendTrendCollectionDao> {
        override fun createFromParcel(parcel: Parcel): ResultRecommendTrendCollectionDao {
            return ResultRecommendTrendCollectionDao(
                List(parcel.readInt()) { ResultRecommendTrendDao.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ResultRecommendTrendCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
