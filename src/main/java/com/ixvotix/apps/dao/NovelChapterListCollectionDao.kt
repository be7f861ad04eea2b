/*
 * Chapter list with a short-story flag and a total, mapped by Gson from snake_case keys and
 * flattened into a Parcel. writeToParcel emits the list size, each chapter item through its own
 * writeToParcel, the flag as an int, then total. Creator reads the fields in the identical order,
 * so a field added on one side must be added at the same spot on the other.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NovelChapterListCollectionDao(
    @SerializedName("chapter_list")
    val chapterList: List<@JvmSuppressWildcards NovelChapterListItemDao>,
    @SerializedName("is_story_short")
    val isStoryShort: Boolean,
    @SerializedName("total")
    val total: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NovelChapterListCollectionDao> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeInt(chapterList.size)
        chapterList.forEach { it.writeToParcel(out, flags) }
        // The Boolean travels as an int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        out.writeInt(if (isStoryShort) 1 else 0)
        out.writeInt(total)
    }

    class Creator : Parcelable.Creator<NovelChapterListCollectionDao> {
        override fun createFromParcel(parcel: Parcel): NovelChapterListCollectionDao {
            val listSize = parcel.readInt()
            val list = ArrayList<NovelChapterListItemDao>(listSize)
            for (index in 0 until listSize) {
                list.add(NovelChapterListItemDao.CREATOR.createFromParcel(parcel))
            }
            val isShort = parcel.readInt() != 0
            val total = parcel.readInt()
            return NovelChapterListCollectionDao(list, isShort, total)
        }

        override fun newArray(length: Int): Array<NovelChapterListCollectionDao?> =
            arrayOfNulls(length)
    }
}
