package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

/**
 * One novel of a recommend-trend result (the items of ResultRecommendTrendCollectionDao.list).
 */
data class ResultRecommendTrendDao(
    @c_2("id")
    val id: Int,
    @c_2("title")
    val title: String?,
    @c_2("ownerAlias")
    val ownerAlias: String?,
    @c_2("categorySubLabel")
    val categorySubLabel: String?,
    @c_2("viewMonth")
    val viewMonth: Int?,
    @c_2("viewOverall")
    val viewOverall: Int?,
    @c_2("totalOverallComment")
    val totalOverallComment: Int?,
    @c_2("totalChapter")
    val totalChapter: Int?,
    @c_2("updatedAt")
    val updatedAt: String?,
    @c_2("isEnd")
    val isEnd: Boolean,
    @c_2("isHidden")
    val isHidden: Boolean,
    @c_2("tags")
    val tags: List<String>?,
    @c_2("thumbnail")
    val thumbnail: String?,
    @c_2("description")
    val description: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(ownerAlias)
        out.writeString(categorySubLabel)
        out.writeValue(viewMonth)
        out.writeValue(viewOverall)
        out.writeValue(totalOverallComment)
        out.writeValue(totalChapter)
        out.writeString(updatedAt)
        out.writeInt(if (isEnd) 1 else 0)
        out.writeInt(if (isHidden) 1 else 0)
        out.writeStringList(tags)
        out.writeString(thumbnail)
        out.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ResultRecommendTrendDao> {
        override fun createFromParcel(parcel: Parcel): ResultRecommendTrendDao {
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
