/*
 * Wraps one page of purchase history, a page info object plus its list of items, as parsed by
 * Gson, and makes it Parcelable. writeToParcel stores the page info, then the item count, then
 * each item's fields in turn; the Parcel constructor reads them back in that same order, so the
 * two must change together.
 */
package com.ixvotix.apps.data.model.purchaseHistory

import android.os.Parcel
import android.os.Parcelable

import com.ixvotix.apps.core.model.common.PageInfoItemDao

import com.google.gson.annotations.SerializedName

data class PurchaseHistoryCollectionDao(
    @SerializedName("pageInfo")
    val pageInfo: PageInfoItemDao,
    @SerializedName("list")
    val list: List<PurchaseHistoryListItemDao>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PurchaseHistoryCollectionDao::class.java.classLoader)!!,
        arrayListOf<PurchaseHistoryListItemDao>().apply {
            // The count is read once when the range is built, so the loop runs exactly that many
            // times; a count of 0 yields an empty list.
            for (i in 0 until parcel.readInt()) {
                this.add(PurchaseHistoryListItemDao.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pageInfo, flags)
        // Items are written inline with no per-item marker, so this count is the only thing
        // telling the reader where the list ends.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseHistoryCollectionDao> {
            override fun createFromParcel(parcel: Parcel): PurchaseHistoryCollectionDao {
                return PurchaseHistoryCollectionDao(parcel)
            }

            override fun newArray(size: Int): Array<PurchaseHistoryCollectionDao?> {
                return arrayOfNulls(size)
            }
        }
    }
}
