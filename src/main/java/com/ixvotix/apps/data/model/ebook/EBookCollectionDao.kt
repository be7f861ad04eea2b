/*
 * Wraps one page of e-book collection items together with its paging info, parsed from JSON by
 * Gson and passed as a Parcelable. The list is flattened into a count followed by each item, and
 * the Creator rebuilds it by reading that count and then exactly that many items.
 */
package com.ixvotix.apps.data.model.ebook

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.google.gson.annotations.SerializedName

data class EBookCollectionDao(
    @field:SerializedName("pageInfo")
    val pageInfo: PageInfoItemDao,
    @field:SerializedName("list")
    val list: List<EbookCollectionItemDao>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeParcelable(pageInfo, flags)
            // This size prefix tells createFromParcel how many items to read; an empty list writes
            // only 0.
            writeInt(list.size)
            for (item in list) {
                writeParcelable(item, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EBookCollectionDao> {
        override fun createFromParcel(parcel: Parcel): EBookCollectionDao {
            // This class's loader is used to resolve the parcelled classes when reading.
            val pageInfo = parcel.readParcelable<PageInfoItemDao>(EBookCollectionDao::class.java.classLoader)!!
            val size = parcel.readInt()
            val list = ArrayList<EbookCollectionItemDao?>(size)
            repeat(size) {
                list.add(parcel.readParcelable(EBookCollectionDao::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return EBookCollectionDao(pageInfo, list as List<EbookCollectionItemDao>)
        }

        override fun newArray(size: Int): Array<EBookCollectionDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EBookCollectionDao> = Creator()
    }
}
