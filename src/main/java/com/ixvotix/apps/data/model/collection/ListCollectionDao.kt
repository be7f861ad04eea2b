/*
 * Wraps a PageInfoItemDao and a list of CollectionItemDao records and parcels both. writeToParcel
 * writes the page info, then the item count, then each item's fields inline. The Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.ixvotix.apps.data.model.collection

import android.os.Parcel
import android.os.Parcelable

import com.ixvotix.apps.core.model.common.PageInfoItemDao

import com.google.gson.annotations.SerializedName

data class ListCollectionDao(
    @SerializedName("pageInfo") val pageInfo: PageInfoItemDao,
    @SerializedName("list") val list: List<CollectionItemDao>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<PageInfoItemDao>(ListCollectionDao::class.java.classLoader)!!,
        ArrayList<CollectionItemDao>().apply {
            // For a list of 3 items, writeToParcel writes 3 and then three item blocks, and this
            // loop calls createFromParcel three times. An empty list writes 0 and rebuilds as an
            // empty list.
            val size = parcel.readInt()
            repeat(size){
                add(CollectionItemDao.createFromParcel(parcel))
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pageInfo, flags)
        parcel.writeInt(list.size)
        list.forEach {
            // Items are written without a class name, so reading depends on every element being
            // decoded by CollectionItemDao's own creator.
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListCollectionDao> {
        override fun createFromParcel(parcel: Parcel): ListCollectionDao {
            return ListCollectionDao(parcel)
        }

        override fun newArray(size: Int): Array<ListCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
