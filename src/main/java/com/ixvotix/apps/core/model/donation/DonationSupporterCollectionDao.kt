/*
 * Holds one page of donation supporters, pairing paging metadata with the supporter items, and
 * turns both into an Android Parcel. The parcel layout is the page info first, then an item count,
 * then each item in list order. The creator reads these back in exactly that order, so
 * writeToParcel and createFromParcel must change together.
 */
package com.ixvotix.apps.core.model.donation

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.google.gson.annotations.SerializedName

data class DonationSupporterCollectionDao(

    @SerializedName("pageInfo")
    val pageInfo: PageInfoItemDao,

    @SerializedName("list")
    val list: List<DonationSupporterItemDao>

): Parcelable {

    class DonationSupporterCollectionCreator: Parcelable.Creator<DonationSupporterCollectionDao> {
        override fun createFromParcel(parcel: Parcel): DonationSupporterCollectionDao {
            // The count written by writeToParcel sizes the list. A count of 0 gives an empty list
            // and reads no items, and each loop pass lets the item creator consume one item's
            // fields.
            return DonationSupporterCollectionDao(
                pageInfo = PageInfoItemDao.CREATOR.createFromParcel(parcel),
                list = parcel.readInt().let { size ->
                    ArrayList<DonationSupporterItemDao>(size).also { list ->
                        (0 until size).forEach { _ -> list.add(DonationSupporterItemDao.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DonationSupporterCollectionDao?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationSupporterCollectionDao> = DonationSupporterCollectionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        pageInfo.writeToParcel(out, flags)
        out.writeInt(list.size)
        list.forEach { it.writeToParcel(out, flags) }
    }
}
