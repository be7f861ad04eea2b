/*
 * Wraps one page of novel collections together with its paging info, mapped from the JSON keys
 * pageInfo and list, and makes it Parcelable. writeToParcel writes pageInfo, then the item count,
 * then each item through writeParcelable. createFromParcel reads them back in exactly that order
 * and uses the count to know how many items follow.
 */
package com.ixvotix.apps.data.model

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.google.gson.annotations.SerializedName

data class NovelListCollectionDao(
    @SerializedName("pageInfo")
    val pageInfo: PageInfoItemDao,
    @SerializedName("list")
    val list: List<NovelCollectionDao>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeParcelable(pageInfo, flags)
            // The count prefix tells createFromParcel how many entries to read, because nothing
            // else marks where the list ends.
            writeInt(list.size)
            list.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<NovelListCollectionDao> {
        override fun createFromParcel(parcel: Parcel): NovelListCollectionDao {
            // This class's class loader is passed so that the nested Parcelable types can be found
            // while reading.
            val pageInfo = parcel.readParcelable<PageInfoItemDao>(NovelListCollectionDao::class.java.classLoader)
            val novelDaoSize = parcel.readInt()
            val novelDaoList = ArrayList<NovelCollectionDao?>(novelDaoSize)

            for (i in 0 until novelDaoSize) {
                val novelDao = parcel.readParcelable<NovelCollectionDao>(NovelListCollectionDao::class.java.classLoader)
                novelDaoList.add(novelDao)
            }

            @Suppress("UNCHECKED_CAST")
            return NovelListCollectionDao(pageInfo!!, novelDaoList as List<NovelCollectionDao>)
        }

        override fun newArray(size: Int): Array<NovelListCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
