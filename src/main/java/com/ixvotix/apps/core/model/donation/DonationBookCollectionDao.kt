/*
 * Holds one page of donation items, read by Gson from the pageInfo and list keys, and converts it
 * to and from an Android Parcel. writeToParcel writes the page info, then the item count, then
 * each item in list order. The nested creator reads those same three parts in that same order, so
 * the two methods must always be changed together.
 */
package com.ixvotix.apps.core.model.donation

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.google.gson.annotations.SerializedName

data class DonationBookCollectionDao(
        @field:SerializedName("pageInfo") val pageInfo: PageInfoItemDao,
        @field:SerializedName("list") val list: List<DonationItemDao>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        pageInfo.writeToParcel(dest, flags)
        // The count goes before the items so that the creator knows how many DonationItemDao
        // records to read back. An empty list writes only 0.
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class DonationBookCollectionCreator : Parcelable.Creator<DonationBookCollectionDao> {
        override fun createFromParcel(source: Parcel): DonationBookCollectionDao {
            return DonationBookCollectionDao(
                    PageInfoItemDao.CREATOR.createFromParcel(source),
                    with(source.readInt()) {
                        // The list is given the size read from the parcel. For example, a count of
                        // 3 makes the loop call DonationItemDao.CREATOR three times, and each call
                        // consumes exactly one item's fields.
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

        override fun newArray(size: Int): Array<DonationBookCollectionDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is how the Parcelable mechanism
         * finds it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DonationBookCollectionDao> = DonationBookCollectionDao.DonationBookCollectionCreator()
    }
}
