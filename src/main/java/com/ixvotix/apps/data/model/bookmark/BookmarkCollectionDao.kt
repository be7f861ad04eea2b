/*
 * Holds one page of bookmarks with its paging info and makes it Parcelable. Each bookmark is
 * written inline through its own writeToParcel rather than writeParcelable, so no class name
 * precedes it. The reader must therefore rebuild each one directly with
 * BookmarkListItemDao.CREATOR.
 */
package com.ixvotix.apps.data.model.bookmark

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.google.gson.annotations.SerializedName

data class BookmarkCollectionDao(
    @SerializedName("pageInfo")
    val pageInfo: PageInfoItemDao,
    @SerializedName("list")
    val list: List<BookmarkListItemDao>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeParcelable(pageInfo, flags)
            writeInt(list.size)
            list.forEach {
                // Writes this bookmark's fields straight into the same parcel, right after the
                // count.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BookmarkCollectionDao> {
        override fun createFromParcel(parcel: Parcel): BookmarkCollectionDao {
            val pageInfo = parcel.readParcelable<PageInfoItemDao>(BookmarkCollectionDao::class.java.classLoader)
            val bookmarkDaoSize = parcel.readInt()
            val bookmarkDaoList: MutableList<BookmarkListItemDao> = mutableListOf()

            // With a count of 2, this loop reads two bookmarks back to back, and each one consumes
            // its whole field sequence, including the embedded owner, before the next begins.
            for (i in 0 until bookmarkDaoSize) {
                val bookmarkDao = BookmarkListItemDao.CREATOR.createFromParcel(parcel)
                bookmarkDao?.let { bookmarkDaoList.add(it) }
            }

            return BookmarkCollectionDao(pageInfo!!, bookmarkDaoList)
        }

        override fun newArray(size: Int): Array<BookmarkCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
