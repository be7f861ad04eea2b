/*
 * Holds a list of category items plus two totals, mapped by Gson from the "list", "totalMain" and
 * "totalSub" keys and flattened into an Android Parcel. writeToParcel writes the list length, then
 * each item through its own writeToParcel, then totalMain and totalSub. Creator.createFromParcel
 * reads in that same order, so any field change must be made on both sides at the same position.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NovelCategoryListCollectionDao(
    @SerializedName("list")
    val list: List<@JvmSuppressWildcards NovelCategoryItemDao>,
    @SerializedName("totalMain")
    val totalMain: Int,
    @SerializedName("totalSub")
    val totalSub: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NovelCategoryListCollectionDao> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeInt(list.size)
        list.forEach { it.writeToParcel(out, flags) }
        out.writeInt(totalMain)
        out.writeInt(totalSub)
    }

    class Creator : Parcelable.Creator<NovelCategoryListCollectionDao> {
        override fun createFromParcel(parcel: Parcel): NovelCategoryListCollectionDao {
            // The leading count says how many item records follow; an empty list writes only a 0
            // here and the loop is skipped.
            val listSize = parcel.readInt()
            val list = ArrayList<NovelCategoryItemDao>(listSize)
            for (index in 0 until listSize) {
                list.add(NovelCategoryItemDao.CREATOR.createFromParcel(parcel))
            }
            val totalMain = parcel.readInt()
            val totalSub = parcel.readInt()
            return NovelCategoryListCollectionDao(list, totalMain, totalSub)
        }

        override fun newArray(length: Int): Array<NovelCategoryListCollectionDao?> =
            arrayOfNulls(length)
    }
}
