/*
 * Uses the same page-plus-list layout as the book collection: a page-info block, an item count,
 * then each DonationItemDao. writeToParcel writes them, and the nested creator reads them back in
 * the identical order. Here pageInfo is private, so callers reach only the list, but the page info
 * still passes through Gson and the parcel.
 */
package com.ixvotix.apps.core.model.donation

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.google.gson.annotations.SerializedName

data class DonationProductCollectionDao(
        @field:SerializedName("pageInfo") private val pageInfo: PageInfoItemDao,
        @field:SerializedName("list") val list: List<DonationItemDao>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        pageInfo.writeToParcel(dest, flags)
        // An empty list writes only 0, and the creator then returns an empty list without reading
        // any items.
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class DonationProductCollectionCreator : Parcelable.Creator<DonationProductCollectionDao> {
        override fun createFromParcel(source: Parcel): DonationProductCollectionDao {
            return DonationProductCollectionDao(
                    PageInfoItemDao.CREATOR.createFromParcel(source),
                    with(source.readInt()) {
                        // The list is given the size read from the parcel. For example, a count of
                        // 2 reads two items in sequence, and each one consumes its thirteen
                        // fields.
                        val array: MutableList<DonationItemDao> = ArrayList(this)
                        var index = 0
                        while (index < this) {
                            array.add(DonationItemDao.CREATOR.createFromParcel(source))
                            index++
                        }
                        array
                    }
            )
        }

        override fun newArray(size: Int): Array<DonationProductCollectionDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationProductCollectionDao> = DonationProductCollectionCreator()
    }
}
